// Stand-in for Bukkit's base class of plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

public class JavaPlugin {
	public File dataFolder;

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public void onEnable() {
	}
}
