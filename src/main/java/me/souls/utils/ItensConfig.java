/*
 * Loads itens.yml from the plugin data folder as YAML on first use and caches it. On first load it
 * makes sure the file has an Itens section. saveConfig and reloadConfig read the fields directly,
 * so getConfig must run before either.
 */
package me.souls.utils;

import java.io.File;
import java.io.IOException;

import me.souls.Souls;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ItensConfig {
	File file;
	FileConfiguration configuration;

	public FileConfiguration getConfig() {
		if (this.configuration == null) {
			// On the first call getFile runs create, which calls getConfig again. Because file is
			// already set by then, the inner call loads the file without recursing, and the outer
			// call then loads it again.
			this.configuration = YamlConfiguration.loadConfiguration(getFile());
			return this.configuration;
		}
		return this.configuration;
	}

	// Makes sure the "Itens" section exists in the file
	private void create() {
		if (getConfig().getConfigurationSection("Itens") == null) {
			this.getConfig().createSection("Itens");
			saveConfig();
		}
	}

	public File getFile() {
		if (file == null) {
			// Assigned before create() so the nested getConfig call sees a non-null file.
			file = new File(Souls.getInstance().getDataFolder(), "itens.yml");
			create();
			return file;
		}
		return file;
	}

	public void saveConfig() {
		try {
			this.configuration.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadConfig() {
		this.configuration = YamlConfiguration.loadConfiguration(file);
	}
}
