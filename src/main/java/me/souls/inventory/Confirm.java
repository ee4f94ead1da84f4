/*
 * Builds a 27-slot confirmation menu for the item a player has just clicked, as recorded by the
 * player manager under the player's name, with a confirm and a cancel wool button whose names and
 * lore come from the config. createInventory must run before createItens, since createItens fills
 * the inventory it made.
 */
package me.souls.inventory;

import java.util.ArrayList;
import java.util.List;

import me.souls.Souls;
import me.souls.manager.ItemOBJ;
import me.souls.utils.Item;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Confirm {

	private Inventory inv;

	public Confirm createInventory() {
		inv = Bukkit.createInventory(null, 27, Souls.getInstance().getConfig().getString("Options.NameConfirmar").replace("&", "§"));

		return this;
	}

	public Confirm createItens(Player p) {
		ArrayList<String> lore = new ArrayList<String>();
		String nameco = Souls.getConfigUtil().getString("confirmarname");
		List<String> loreco = Souls.getConfigUtil().getStringList("confirmarlore");
		List<String> loreca = Souls.getConfigUtil().getStringList("cancelarlore");
		String nameca = Souls.getConfigUtil().getString("cancelarname");

		// Expects an entry for this player; the clicked offer's value and item feed the confirm
		// lore.
		ItemOBJ io = Souls.getPlayerManager().getClicando().get(p.getName());

		int valor = io.getValor();

		String nome;

		// Without a custom display name, fall back to the material name in title case
		if (io.getItem().hasItemMeta()) {
			if (io.getItem().getItemMeta().hasDisplayName()) {
				nome = io.getItem().getItemMeta().getDisplayName();
			} else {
				// For example, DIAMOND_SWORD becomes "Diamond Sword".
				nome = "§r§f" + WordUtils.capitalizeFully(io.getItem().getType().name().replace("_", " "));
			}
		} else {
			nome = "§r§f" + WordUtils.capitalizeFully(io.getItem().getType().name().replace("_", " "));
		}
		for (String lc : loreco) {
			lore.add(lc.replace("{item}", nome).replace("{valor}", "" + valor).replace("&", "§"));
		}
		ItemStack i = new Item(Material.WOOL, 1, (short) 13).setName(nameco).setLore(lore).getItem();
		lore.clear();
		for (String lca : loreca) {
			lore.add(lca.replace("&", "§"));
		}
		ItemStack i2 = new Item(Material.WOOL, 1, (short) 14).setName(nameca).setLore(lore).getItem();
		lore.clear();
		// In three rows of nine, slots 12 and 14 sit in the middle row on either side of the
		// centre slot 13.
		inv.setItem(12, i);
		inv.setItem(14, i2);

		return this;
	}

	public Inventory getInventory() {
		return inv;
	}

}
