// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
