/*
 * Shows a list of buttons as pages of a 54-slot inventory whose holder is this object. Slots 0–44
 * show the current page, and slots 45 and 53 hold arrows to the previous and next page when those
 * pages exist. getInventory rebuilds the slot-to-button map on every call, and
 * InventoryListenerGUI resolves clicks through that map, so it matches the inventory built last.
 * The arrows set the page index and reopen a newly built inventory.
 */
package me.souls.scroller.types;

import java.util.ArrayList;
import java.util.HashMap;

import me.souls.scroller.buttons.GUIButton;
import me.souls.utils.Item;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class PaginatedGUI implements InventoryHolder {

	private static final int POR_PAGINA = 45;

	private String displayName;
	private int pagina;
	private ArrayList<GUIButton> buttons = new ArrayList<GUIButton>();
	private HashMap<Integer, GUIButton> slots = new HashMap<Integer, GUIButton>();

	public PaginatedGUI(String name) {
		this.displayName = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void addButton(GUIButton button) {
		buttons.add(button);
	}

	public GUIButton getButton(int slot) {
		return slots.get(slot);
	}

	@Override
	public Inventory getInventory() {
		Inventory inv = Bukkit.createInventory(this, POR_PAGINA + 9, displayName);
		slots.clear();
		for (int i = 0; i < POR_PAGINA && pagina * POR_PAGINA + i < buttons.size(); i++) {
			slots.put(i, buttons.get(pagina * POR_PAGINA + i));
		}
		if (pagina > 0) {
			slots.put(POR_PAGINA, pageButton("§aPágina anterior", pagina - 1));
		}
		// With 90 buttons on page 1, buttons 45–89 fill the page, and (1+1)*45 = 90 is not below
		// 90, so no next arrow appears.
		if ((pagina + 1) * POR_PAGINA < buttons.size()) {
			slots.put(POR_PAGINA + 8, pageButton("§aPróxima página", pagina + 1));
		}
		for (Integer slot : slots.keySet()) {
			inv.setItem(slot, slots.get(slot).getItem());
		}
		return inv;
	}

	private GUIButton pageButton(String nome, final int destino) {
		return new GUIButton(new Item(Material.ARROW, 1, (short) 0).setName(nome).getItem()).setListener(e -> {
			pagina = destino;
			e.getWhoClicked().openInventory(getInventory());
		});
	}

}
