// Stand-in for the Spigot 1.12.2 API.
package org.bukkit;

public enum Material {
	AIR, ARROW, DIAMOND, DIAMOND_SWORD, ENDER_CHEST, GOLDEN_APPLE, SKULL_ITEM, STONE_SWORD, WOOL;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) return m;
		}
		return null;
	}
}
