/*
 * Keeps player records in a copy-on-write list with case-insensitive linear lookup by name. It
 * also keeps the clicando map of pending shop picks, keyed by player name.
 */
package me.souls.manager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerManager {
	
	private CopyOnWriteArrayList<PlayerOBJ> po;
	private HashMap<String, ItemOBJ> clicando;
	
	public PlayerManager(){
		po = new CopyOnWriteArrayList<PlayerOBJ>();
		clicando = new HashMap<String, ItemOBJ>();
	}
	
	public void create(PlayerOBJ p){
		// A name already present, ignoring case, is not added again.
		if(exists(p.getPlayer()))return;
		po.add(p);
	}
	
	public PlayerOBJ get(String s){
		for(PlayerOBJ pb : po){
			if(pb.getPlayer().equalsIgnoreCase(s))return pb;
		}
		return null;
	}
	
	public boolean exists(String s){
		return get(s) != null;
	}
	
	public CopyOnWriteArrayList<PlayerOBJ> getLista(){
		return po;
	}
	
	public HashMap<String, ItemOBJ> getClicando(){
		return clicando;
	}
	
}
