/*
 * Callback type that receives the Bukkit inventory click event for a button.
 */
package me.souls.scroller.buttons;

import org.bukkit.event.inventory.InventoryClickEvent;

public interface ButtonListener {
	
	public void onClick(InventoryClickEvent event);
	
}
