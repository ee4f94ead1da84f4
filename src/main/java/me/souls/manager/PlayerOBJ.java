package me.souls.manager;

public class PlayerOBJ {

	private int souls;
	private String Player;
	
	public PlayerOBJ(String player, int souls){
		setPlayer(player);
		setSouls(souls);
	}
	
	
	public String getPlayer() {
		return Player;
	}
	public void setPlayer(String player) {
		Player = player;
	}
	public int getSouls() {
		return souls;
	}
	public void setSouls(int souls) {
		this.souls = souls;
	}
	
	
}
