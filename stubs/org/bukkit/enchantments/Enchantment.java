// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();

	static {
		// Only these nine names resolve; any other Bukkit enchantment name gives null.
		for (String name : new String[] { "DAMAGE_ALL", "DURABILITY", "FIRE_ASPECT", "KNOCKBACK", "LOOT_BONUS_MOBS", "DIG_SPEED", "PROTECTION_ENVIRONMENTAL", "ARROW_DAMAGE", "MENDING" }) {
			byName.put(name, new Enchantment(name) {
			});
		}
	}

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	public String getName() {
		return name;
	}
}
