// Stand-in for the server's item meta: one kind for every item, skulls included.
package servidor;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

public class Meta implements SkullMeta {
	public final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private String displayName;
	private List<String> lore;
	private String owner;
	private Spigot spigot = new Spigot();

	public Meta() {
	}

	public Meta(Meta m) {
		enchants.putAll(m.enchants);
		flags.addAll(m.flags);
		displayName = m.displayName;
		setLore(m.lore);
		owner = m.owner;
		spigot = m.spigot;
	}

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public List<String> getLore() {
		return hasLore() ? new ArrayList<String>(lore) : null;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag f : itemFlags) {
			flags.add(f);
		}
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}

	@Override
	public boolean setOwner(String owner) {
		// Any name is accepted with true, whereas Bukkit returns false for names over 16
		// characters.
		this.owner = owner;
		return true;
	}

	@Override
	public boolean equals(Object o) {
		// Only name, lore and enchantments are compared, whereas Bukkit also compares item flags
		// and skull owner.
		return o instanceof Meta && Objects.equals(displayName, ((Meta) o).displayName) && Objects.equals(getLore(), ((Meta) o).getLore())
				&& enchants.equals(((Meta) o).enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, getLore(), enchants);
	}

	@Override
	public String toString() {
		String texto = displayName == null ? "" : " \"" + displayName + "\"";
		if (hasLore()) texto += " " + lore;
		for (Enchantment e : enchants.keySet()) {
			texto += " " + e.getName() + ":" + enchants.get(e);
		}
		return owner == null ? texto : texto + " (cabeça de " + owner + ")";
	}
}
