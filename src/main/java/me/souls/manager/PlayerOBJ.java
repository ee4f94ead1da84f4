package me.souls.manager;

/**
 * Holds one player's name and soul count; the setter accepts any int, so callers check balances
 * before subtracting.
 */
public class PlayerOBJ {

	private int souls;
	private String player;
	
	public PlayerOBJ(String player, int souls){
		setPlayer(player);
		setSouls(souls);
	}
	
	
	public String getPlayer() {
		return player;
	}
	public void setPlayer(String player) {
		this.player = player;
	}
	public int getSouls() {
		return souls;
	}
	public void setSouls(int souls) {
		this.souls = souls;
	}
	
	
}
