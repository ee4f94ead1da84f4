// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import servidor.Meta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		// This never returns null, whereas Bukkit returns null for AIR, and every material gets
		// the same Meta kind.
		return meta == null ? new Meta() : new Meta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : new Meta((Meta) itemMeta);
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return ((Meta) getItemMeta()).enchants;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		Integer level = getEnchantments().get(enchantment);
		return level == null ? 0 : level;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (meta == null) meta = new Meta();
		meta.enchants.put(enchantment, level);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && amount == i.amount && durability == i.durability && getItemMeta().equals(i.getItemMeta());
	}

	@Override
	public int hashCode() {
		// Meta is left out of the hash, whereas Bukkit's hash includes it.
		return Objects.hash(type, amount, durability);
	}
}
