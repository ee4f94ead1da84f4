// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	World getWorld();

	Location getLocation();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	void setFireTicks(int ticks);

	void setVelocity(Vector velocity);
}
