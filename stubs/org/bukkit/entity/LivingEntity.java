// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	EntityEquipment getEquipment();

	void setAI(boolean ai);

	void setCollidable(boolean collidable);

	void setCanPickupItems(boolean pickup);

	boolean addPotionEffect(PotionEffect effect);

	Player getKiller();
}
