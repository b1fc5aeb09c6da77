/*
 * Holds the plugin's Settings.yml through one shared instance, loading it on the first getConfig
 * and writing it back with saveInfo. loadConfig needs RankJoin.plugin to be available, since every
 * path is built from its data folder. It creates the folder and the file, then fills in each
 * missing top-level key with a default and saves. The listeners read their settings from this
 * instance each time they fire.
 */
package net.torveza.rankjoin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {
	String fileName = "Settings.yml";
	FileConfiguration config;
	File file;
	private static Settings instance = new Settings();

	public static Settings getInstance() {
		return instance;
	}

	public void loadConfig() {
		createIfNotExist();
		// Each default is written only when its key is absent, so values an admin has edited
		// survive a reload.
		if (!getConfig().contains("Disable-Default-Messages")) {
			getConfig().set("Disable-Default-Messages", true);
			saveInfo();
		}
		if (!getConfig().contains("Message-Cooldown")) {
			// Seconds; the listeners multiply it by 20 to get ticks.
			getConfig().set("Message-Cooldown", 300);
			saveInfo();
		}
		if(!getConfig().contains("Ranks")){
			List<String> join = new ArrayList<String>();
			join.add("");
			join.add("&4&lGOD &8| &6%player% #ed8c05has joined the server!");
			join.add("");
			// The dotted path creates the nested section Ranks > testgroup, so this example rank
			// matches the permission rankjoin.rank.testgroup.
			getConfig().set("Ranks.testgroup.Join-Message", join);
			List<String> leave = new ArrayList<String>();
			leave.add("");
			leave.add("&4&lGOD &8| &6%player% #b84639has left the server!");
			leave.add("");
			getConfig().set("Ranks.testgroup.Quit-Message", leave);
			saveInfo();
		}
		if(!getConfig().contains("New-Player-Message")){
			List<String> join = new ArrayList<String>();
			join.add("");
			join.add("&a&lWelcome new player &e&l%player%&a&l!");
			join.add("");
			getConfig().set("New-Player-Message", join);
			saveInfo();
		}
		saveInfo();
		YamlConfiguration.loadConfiguration(file);

	}

	public void saveInfo() {
		File configSettingsFile = new File(RankJoin.plugin.getDataFolder(), fileName);
		// A null config means nothing has been loaded yet, so there is nothing to write; a failed
		// write is only logged.
		if ((config == null) || (configSettingsFile == null)) {
			return;
		}
		try {
			getConfig().save(configSettingsFile);
		} catch (IOException ex) {
			RankJoin.plugin.getLogger().log(Level.SEVERE, "Could not save config to " + configSettingsFile, ex);
		}
	}

	public void reloadInfo() {
		File file = new File(RankJoin.plugin.getDataFolder(), fileName);
		config = YamlConfiguration.loadConfiguration(file);
		if (file != null) {
			YamlConfiguration defSettingsConfig = YamlConfiguration.loadConfiguration(file);
			config.setDefaults(defSettingsConfig);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadInfo();
		}
		return this.config;
	}

	public void createIfNotExist() {
		if (!RankJoin.plugin.getDataFolder().exists()) {
			RankJoin.plugin.getDataFolder().mkdir();
		}
		file = new File(RankJoin.plugin.getDataFolder(), fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create " + fileName);
			}
		}
	}
}
