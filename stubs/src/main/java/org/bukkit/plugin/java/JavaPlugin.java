// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public String name;
	public boolean enabled;
	FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	/**
	 * Bukkit also merges in the jar's default config.yml, and this does not.
	 */
	public FileConfiguration getConfig() { return config != null ? config : (config = new FileConfiguration(new java.io.File("plugins/" + name, "config.yml"))); }
	public void saveConfig() { getConfig().save(); }
}
