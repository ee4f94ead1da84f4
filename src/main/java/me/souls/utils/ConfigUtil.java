/*
 * Reads plugin config values: message strings and lists under the Mensagens section, with & turned
 * into §, and integers at any path.
 */
package me.souls.utils;

import java.util.List;

import me.souls.Souls;

public class ConfigUtil {
	public String getString(String msg) {
		return Souls.getInstance().getConfig().getString("Mensagens." + msg).replace("&", "§");
	}
	
	public List<String> getStringList(String string){
		return Souls.getInstance().getConfig().getStringList("Mensagens." + string);
	}
	
	/**
	 * Joins path and key with a dot, so getInt("Options", "Salvar") reads Options.Salvar.
	 */
	public int getInt(String path, String chave) {
		return Souls.getInstance().getConfig().getInt(path + "." + chave);
	}
}
