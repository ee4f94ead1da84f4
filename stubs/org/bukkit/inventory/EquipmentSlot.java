// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
