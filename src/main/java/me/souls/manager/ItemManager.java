/*
 * Holds the shop's item list in memory and mirrors it to the "Itens" section of ItensConfig. The
 * constructor empties the list and rebuilds it from the file. Each entry stores "Data" as
 * "MATERIAL:durability:amount", plus optional "Nome" and "Lore" with "&" colour codes, "Encantos"
 * as "NAME:level" strings, and "Valor" as the price. saveItem and removeItem write single entries
 * back to the file; the list is static, so every instance shares it.
 */
package me.souls.manager;

import java.util.ArrayList;
import java.util.List;

import me.souls.Souls;
import me.souls.utils.Item;
import me.souls.utils.ItensConfig;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemManager {

	/**
	 * Static, so each new ItemManager replaces the list every other instance sees.
	 */
	private static ArrayList<ItemOBJ> io;
	
	public ItemManager(){
		io = new ArrayList<ItemOBJ>();
		cache();
	}
	
	public ArrayList<ItemOBJ> getLista(){
		return io;
	}
	
	public void createItem(ItemOBJ i){
		io.add(i);
	}
	
	/**
	 * Linear search, case-sensitive on the name; returns null when absent.
	 */
	public ItemOBJ get(String itemname){
		for(ItemOBJ i : io){
			if(i.getNome().equals(itemname))return i;
		}
		return null;
	}
	
	public boolean exists(String item){
		return get(item) != null;
	}
	
	public void saveItem(ItemOBJ i){
		ItensConfig ic = new ItensConfig();
		ArrayList<String> enchants = new ArrayList<String>();
		ArrayList<String> lore = new ArrayList<String>(); 
		// Example: a single unenchanted diamond sword is stored as "DIAMOND_SWORD:0:1".
		String value = i.getItem().getType()+":"+i.getItem().getDurability()+":"+i.getItem().getAmount(); 
		ic.getConfig().createSection("Itens."+i.getNome());
		ic.getConfig().set("Itens."+i.getNome()+".Data", value);
		if(i.getItem().hasItemMeta()){
			if(i.getItem().getItemMeta().hasDisplayName()){
				// "§" becomes "&" in the file; cache reverses it when loading.
				ic.getConfig().set("Itens."+i.getNome()+".Nome", i.getItem().getItemMeta().getDisplayName().replace("§", "&"));
			}
			if(i.getItem().getItemMeta().hasLore()){
				for(String s : i.getItem().getItemMeta().getLore()){
					lore.add(s.replace("§", "&"));
				}
				ic.getConfig().set("Itens."+i.getNome()+".Lore", lore);
			}
		}
		if(i.getItem().getItemMeta().hasEnchants()){
			for(Enchantment e : i.getItem().getEnchantments().keySet()){
				// Each enchantment becomes "NAME:level", e.g. "DAMAGE_ALL:5".
				String enchant = e.getName()+":"+i.getItem().getEnchantmentLevel(e);
				enchants.add(enchant);
			}
			ic.getConfig().set("Itens."+i.getNome()+".Encantos", enchants);
		}
		ic.getConfig().set("Itens."+i.getNome()+".Valor", i.getValor());
		ic.saveConfig();
		lore.clear();
		enchants.clear();
	}
	
	private void cache(){
		ItensConfig ic = new ItensConfig();
		ArrayList<String> lorea = new ArrayList<String>();
		// Each key under "Itens" becomes one ItemOBJ named after that key.
		for(String s : ic.getConfig().getConfigurationSection("Itens").getKeys(false)){
			String value = ic.getConfig().getString("Itens."+s+".Data");
			int valor = ic.getConfig().getInt("Itens."+s+".Valor");
			// "DIAMOND_SWORD:0:1" splits into material DIAMOND_SWORD, durability 0 and amount 1.
			String id = value.split(":")[0];
			String durability = value.split(":")[1];
			String amount = value.split(":")[2];
			Item i = new Item(Material.valueOf(id), Integer.parseInt(amount), (short) Integer.parseInt(durability));
			String nome;
			if(ic.getConfig().getString("Itens."+s+".Nome") != null){
				nome = ic.getConfig().getString("Itens."+s+".Nome");
			}else{
				Material material = Material.getMaterial(id);
				// Without a stored name the material name is title-cased with a white reset
				// prefix.
				nome = "§r§f"+WordUtils.capitalizeFully(material.name().replace("_", " "));
			}
			if(ic.getConfig().getStringList("Itens."+s+".Lore") != null){
				List<String> lore = ic.getConfig().getStringList("Itens."+s+".Lore");
				for(String l : lore){
					// lorea is reused for every item and cleared at the end of each pass, so lines
					// never carry over to the next item.
					lorea.add(l.replace("&", "§"));
				}
			}
			// A blank line and the formatted price follow the stored lore, so the cached stack
			// shows its price.
			lorea.add(" ");
			lorea.add(Souls.getConfigUtil().getString("value").replace("{valor}", ""+valor));
			i.setName(nome);
			i.setLore(lorea);
			if(ic.getConfig().getStringList("Itens."+s+".Encantos") != null){
				for(String encanto : ic.getConfig().getStringList("Itens."+s+".Encantos")){
					i.addEnchant(Enchantment.getByName(encanto.split(":")[0]), Integer.parseInt(encanto.split(":")[1]));
				}
			}
			createItem(new ItemOBJ(s, valor, i.getItem()));
			lorea.clear();
		}
	}
	
	public void removeItem(ItemOBJ i){
		if(!exists(i.getNome()))return;
		// Removes the entry from the list, then deletes its whole section from the file by setting
		// it to null.
		io.remove(i);
		ItensConfig ic = new ItensConfig();
		ic.getConfig().set("Itens."+i.getNome(), null);
		ic.saveConfig();
	}
	
}
