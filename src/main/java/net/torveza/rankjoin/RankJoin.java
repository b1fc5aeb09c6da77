package net.torveza.rankjoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts: writes Settings.yml and registers the listeners.
 */
public class RankJoin extends JavaPlugin {
	static RankJoin plugin;
	static boolean placeholderAPI;

	@Override
	public void onEnable() {
		plugin = this;
		Settings.getInstance().loadConfig();
		placeholderAPI = Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;
		Bukkit.getPluginManager().registerEvents(new OnJoin(), this);
		Bukkit.getPluginManager().registerEvents(new OnQuit(), this);
	}
}
