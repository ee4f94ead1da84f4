// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

public interface EntityEquipment {
	void setItemInMainHand(ItemStack item);
}
