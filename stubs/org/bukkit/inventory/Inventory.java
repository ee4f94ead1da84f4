// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	String getName();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
