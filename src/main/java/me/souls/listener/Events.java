/*
 * Keeps soul counts in step with play and protects the shop NPC. A joining player gets an
 * in-memory record with 0 souls if none exists. Each player-versus-player kill moves up to one
 * soul to the killer. Damage to or from the entity whose custom name matches "Options.NPC", and
 * fire damage to it, is cancelled.
 */
package me.souls.listener;

import me.souls.Souls;
import me.souls.manager.PlayerOBJ;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// An existing record is kept, so a rejoining player keeps the count held in memory.
		if(Souls.getPlayerManager().exists(p.getName()))return;
		Souls.getPlayerManager().create(new PlayerOBJ(p.getName(), 0));
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// Deaths without a killing player change nothing.
		if(!(e.getEntity().getKiller() instanceof Player))return;
		Player p = e.getEntity();
		Player k = e.getEntity().getKiller();
		// Both players need a record; without one the kill is not counted.
		if(!Souls.getPlayerManager().exists(p.getName()) || !Souls.getPlayerManager().exists(k.getName()))return;
		PlayerOBJ po = Souls.getPlayerManager().get(p.getName());
		PlayerOBJ pk = Souls.getPlayerManager().get(k.getName());
		// The victim never drops below 0, but the killer always gains 1: victim 0 and killer 5 end
		// as 0 and 6.
		if(po.getSouls() > 0)
		po.setSouls(po.getSouls() - 1);
		pk.setSouls(pk.getSouls() + 1);
		p.sendMessage(Souls.getConfigUtil().getString("death").replace("{player}", k.getName()));
		k.sendMessage(Souls.getConfigUtil().getString("kill").replace("{player}", p.getName()));
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		// A Monster carrying the NPC name deals no damage to anything.
		if(e.getDamager() instanceof Monster && e.getDamager().getCustomName() != null &&
				e.getDamager().getCustomName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.NPC").replace("&", "§")))
			e.setCancelled(true);
		// Players and projectiles cannot hurt the NPC; other damage sources are not blocked here.
		if((e.getDamager() instanceof Player || e.getDamager() instanceof Projectile) && e.getEntity().getCustomName() != null &&
				e.getEntity().getCustomName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.NPC").replace("&", "§")))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onFire(EntityDamageEvent e){
		if(e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK || e.getCause() == EntityDamageEvent.DamageCause.FIRE)
			if(e.getEntity() instanceof LivingEntity){
				if(e.getEntity().getCustomName() != null && e.getEntity().getCustomName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.NPC").replace("&", "§"))){
					// Clearing fire ticks stops the burn itself, not just this one damage event.
					e.getEntity().setFireTicks(0);
					e.setCancelled(true);
				}
			}
	}
	
}
