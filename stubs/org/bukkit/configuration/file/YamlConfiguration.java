// Stand-in for Bukkit's YamlConfiguration, handing the YAML to the yamlconfiguration library's.
package org.bukkit.configuration.file;

import java.io.File;

import org.bspfsystems.yamlconfiguration.configuration.Configuration;
import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;
import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {
			Bukkit.getServer().getLogger().severe("Cannot load " + file + ": " + e);
		}
		return config;
	}

	@Override
	public String saveToString() {
		// Only values reach the library object, so options set here, such as indent, do not shape
		// the output.
		return copy(this, new org.bspfsystems.yamlconfiguration.file.YamlConfiguration()).saveToString();
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
		yaml.loadFromString(contents);
		copy(yaml, this);
	}

	static <T extends Configuration> T copy(Configuration from, T to) {
		from.getValues(false).forEach(to::set);
		return to;
	}
}
