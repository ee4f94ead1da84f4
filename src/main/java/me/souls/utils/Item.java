/*
 * Wraps one ItemStack and its ItemMeta in a fluent builder. Each setter edits the cached meta,
 * writes it back onto the stack and returns the builder so calls chain. getItem hands out the
 * stack itself.
 */
package me.souls.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	
	private ItemStack i;
	private ItemMeta im;
	
	public Item(Material material, int quantidade, short data) {
		i = new ItemStack(material, quantidade, data);
		im = i.getItemMeta();
	}
	public Item setName(String s) {
		// Turns & colour codes into § before the name is set.
		im.setDisplayName(s.replace("&", "§"));
		i.setItemMeta(im);
		return this;
	}
	public Item setLore(List<String> lore) {
		im.setLore(lore);
		i.setItemMeta(im);
		return this;
	}
	public Item addEnchant(Enchantment e, int strength) {
		// Goes onto the stack directly and skips level limits, so any strength is accepted.
		i.addUnsafeEnchantment(e, strength);
		return this;
	}
	public Item hideAttributes() {
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		i.setItemMeta(im);
		return this;
	}
	public Item unbreak(Boolean b) {
		// Uses the Spigot meta extension to set the unbreakable flag.
		im.spigot().setUnbreakable(b);
		i.setItemMeta(im);
		return this;
	}
	
	public ItemStack getItem() {
		return i;
	}

}
