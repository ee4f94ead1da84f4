/*
 * Builds the player-head item that shows a soul count, and spawns the shop NPC that the listeners
 * recognise by its custom name.
 */
package me.souls.manager;

import java.util.ArrayList;

import me.souls.Souls;
import me.souls.utils.Item;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class SoulsManager {

	/**
	 * Shared lore buffer, cleared at the end of each call so the next head starts empty.
	 */
	private ArrayList<String> lore = new ArrayList<String>();
	
	public ItemStack createHead(String name){
		// The name must have a PlayerManager record; its soul count fills the {almas} placeholder.
		int valor = Souls.getPlayerManager().get(name).getSouls();
		for(String s : Souls.getConfigUtil().getStringList("headlore")){
			lore.add(s.replace("{almas}", ""+valor).replace("{player}", name).replace("&", "§"));
		}
		String display = Souls.getConfigUtil().getString("head").replace("{player}", name);
		// The ordinal of SkullType.PLAYER is used as the data value that makes the skull a player
		// head.
		ItemStack i = new Item(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal()).setName(display).setLore(lore).getItem();
		SkullMeta sm = (SkullMeta) i.getItemMeta();
		sm.setOwner(name);
		i.setItemMeta(sm);
		lore.clear();
		return i;
	}
	
	public void createNPC(Player p, String name){
		// name must be an EntityType constant name such as "WITCH", and the spawned entity must be
		// living for the cast.
		LivingEntity wi = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.valueOf(name));
		wi.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
		wi.setCustomNameVisible(true);
		// This is the custom name that the Click and Events listeners compare against.
		wi.setCustomName(Souls.getInstance().getConfig().getString("Options.NPC").replace("&", "§"));
		wi.setAI(false);
		wi.setVelocity(new Vector(0, 0, 0));
		wi.setCollidable(false);
		wi.setFireTicks(0);
		wi.setCanPickupItems(false);
		// Maximum-level slowness for a very long duration, together with disabled AI and zero
		// velocity, keeps the NPC in place.
		wi.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 255));
	}
}
