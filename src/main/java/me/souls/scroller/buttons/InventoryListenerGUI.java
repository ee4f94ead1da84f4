/*
 * Handles clicks in inventories held by a PaginatedGUI: it cancels each such click so nothing
 * moves, then runs the listener of the clicked slot's button if there is one.
 */
package me.souls.scroller.buttons;

import me.souls.scroller.types.PaginatedGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryListenerGUI implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!(e.getInventory().getHolder() instanceof PaginatedGUI)) return;
		e.setCancelled(true);
		GUIButton b = ((PaginatedGUI) e.getInventory().getHolder()).getButton(e.getRawSlot());
		if (b != null && b.getListener() != null) {
			b.getListener().onClick(e);
		}
	}

}
