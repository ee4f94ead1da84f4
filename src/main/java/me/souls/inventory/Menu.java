/*
 * Builds a 27-slot inventory showing a market ender chest and the player's head, with text from
 * config; call createGui before createItens, then getInventory.
 */
package me.souls.inventory;

import java.util.ArrayList;

import me.souls.Souls;
import me.souls.manager.SoulsManager;
import me.souls.utils.Item;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu {
	private Inventory i;
	private ArrayList<String> lore = new ArrayList<String>();

	public Menu createGui() {
		// Three rows of nine slots; ampersand color codes are turned into section signs.
		i = Bukkit.createInventory(null, 27, Souls.getInstance().getConfig().getString("Options.Menu").replace("&", "§"));
		return this;
	}

	public Menu createItens(Player p) {
		String mercado = Souls.getConfigUtil().getString("mercado");
		for (String s : Souls.getConfigUtil().getStringList("mlore")) {
			lore.add(s.replace("&", "§"));
		}
		ItemStack m = new Item(Material.ENDER_CHEST, 1, (short) 0).setName(mercado).setLore(lore).getItem();
		// Lore is a reused field, so clearing it stops entries piling up on later calls.
		lore.clear();

		i.setItem(12, m);
		i.setItem(14, new SoulsManager().createHead(p.getName()));

		return this;
	}

	public Inventory getInventory() {
		return i;
	}
}
