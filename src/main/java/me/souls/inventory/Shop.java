/*
 * Fills a paginated menu, titled from config, with one button for each item the item manager
 * lists; createGui must run first so createItens has a menu.
 */
package me.souls.inventory;

import me.souls.Souls;
import me.souls.manager.ItemOBJ;
import me.souls.scroller.buttons.GUIButton;
import me.souls.scroller.types.PaginatedGUI;

import org.bukkit.entity.Player;

public class Shop {
	PaginatedGUI menu;

	public Shop createGui() {

		menu = new PaginatedGUI("GUI");
		menu.setDisplayName(Souls.getInstance().getConfig().getString("Options.Name").replace("&", "§"));
		return this;
	}

	public Shop createItens(Player p) {
		for (ItemOBJ io : Souls.getItemManager().getLista()) {
			// Each button displays that entry's item.
			GUIButton but = new GUIButton(io.getItem());
			menu.addButton(but);
		}
		return this;
	}

	public PaginatedGUI getInventory() {
		return menu;
	}
}
