// Stand-in for Bukkit's FileConfiguration, on the yamlconfiguration library's.
package org.bukkit.configuration.file;

public abstract class FileConfiguration extends org.bspfsystems.yamlconfiguration.file.FileConfiguration {
}
