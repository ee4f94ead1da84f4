/*
 * Pairs a displayed item with an optional click listener, which stays null until setListener, and
 * setListener returns the button for chaining.
 */
package me.souls.scroller.buttons;

import org.bukkit.inventory.ItemStack;

public class GUIButton {

	private ItemStack item;
	private ButtonListener listener;

	public GUIButton(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public ButtonListener getListener() {
		return listener;
	}

	public GUIButton setListener(ButtonListener listener) {
		this.listener = listener;
		return this;
	}

}
