/*
 * Opens a shop flow from a right-click on the named NPC and handles clicks in the three windows it
 * shows: menu, shop and confirmation. Each window is recognised only by its title, compared with a
 * config string after "&" is turned into "§". The item picked in the shop is stored in
 * PlayerManager's clicando map under the player's name. The confirmation window reads it from
 * there to charge souls and hand over the item.
 */
package me.souls.listener;

import me.souls.Souls;
import me.souls.inventory.Confirm;
import me.souls.inventory.Menu;
import me.souls.inventory.Shop;
import me.souls.manager.ItemOBJ;
import me.souls.manager.PlayerOBJ;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Click implements Listener {

	@EventHandler
	public void click(PlayerInteractAtEntityEvent e){
		// Only the main-hand interaction is handled, so the menu opens once per click rather than
		// once per hand.
		if(e.getHand() == EquipmentSlot.HAND){
			Entity en = e.getRightClicked();
			if(en != null && en instanceof Skeleton || en instanceof WitherSkeleton || en instanceof Witch){
				// The config name gets the same "&" to "§" conversion that SoulsManager.createNPC
				// applies, so a spawned NPC's custom name matches, ignoring case.
				if(en.getCustomName() != null && en.getCustomName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.NPC").replace("&", "§"))){
					e.getPlayer().openInventory(new Menu().createGui().createItens(e.getPlayer()).getInventory());
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		ItemStack i = e.getCurrentItem();
		Player p = (Player) e.getWhoClicked();
		// Cancelling keeps items from being moved out of the GUI; the menu title is compared
		// case-sensitively, the other two ignoring case.
		if(e.getInventory().getName().equals(Souls.getInstance().getConfig().getString("Options.Menu").replace("&", "§"))){
			e.setCancelled(true);
			if(i != null){
				if(i.getType() == Material.ENDER_CHEST){
					p.closeInventory();
					p.openInventory(new Shop().createGui().createItens(p).getInventory().getInventory());
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.Name").replace("&", "§"))){
			e.setCancelled(true);
			// A click counts only when the clicked stack equals a cached ItemOBJ stack, name and
			// lore included, so the price line added in ItemManager.cache takes part in the match.
			for(ItemOBJ io : Souls.getItemManager().getLista()){
				if(i != null){
					if(i.equals(io.getItem())){
						// The pick is keyed by player name; choosing again overwrites it until a
						// cancel removes it.
						Souls.getPlayerManager().getClicando().put(p.getName(), io);
						p.closeInventory();
						p.openInventory(new Confirm().createInventory().createItens(p).getInventory());
					}
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase(Souls.getInstance().getConfig().getString("Options.NameConfirmar").replace("&", "§"))){
			e.setCancelled(true);
			if(i != null){
				// Wool with data value 13 confirms the purchase; data value 14 (below) cancels
				// back to the shop.
				if(i.getType() == Material.WOOL && i.getDurability() == 13){
					PlayerOBJ po = Souls.getPlayerManager().get(p.getName());
					ItemOBJ io = Souls.getPlayerManager().getClicando().get(p.getName());
					// Example: 10 souls and price 7 leaves 3 and gives the item; with price 12
					// only the "saldo" message is sent and the window stays open.
					if(po.getSouls() >= io.getValor()){
						po.setSouls(po.getSouls() - io.getValor());
						p.closeInventory();
						// The cached stack itself, with its price lore, is what the player
						// receives.
						p.getInventory().addItem(io.getItem());
						p.updateInventory();
						String nome;
						// Without a display name the material name is used, e.g. DIAMOND_SWORD
						// becomes "§r§fDiamond Sword".
						if(io.getItem().hasItemMeta() && io.getItem().getItemMeta().hasDisplayName()){
							nome = io.getItem().getItemMeta().getDisplayName();
						}else{
							nome = "§r§f"+WordUtils.capitalizeFully(io.getItem().getType().name().replace("_", " "));
						}
						System.out.println(nome);
						// {saldo} is the balance after the deduction, {valor} the price and {item}
						// the name worked out above.
						p.sendMessage(Souls.getConfigUtil().getString("comprou").replace("{saldo}", ""+po.getSouls()).replace("{valor}", ""+io.getValor()).replace("{item}", nome));
						return;
					}else{
						p.sendMessage(Souls.getConfigUtil().getString("saldo").replace("{valor}", ""+io.getValor()));
					}
				}else if(i.getType() == Material.WOOL && i.getDurability() == 14){
					// Cancelling drops the stored pick before going back to the shop.
					Souls.getPlayerManager().getClicando().remove(p.getName());
					p.closeInventory();
					p.openInventory(new Shop().createGui().createItens(p).getInventory().getInventory());
				}
			}
		}
	}
	
}
