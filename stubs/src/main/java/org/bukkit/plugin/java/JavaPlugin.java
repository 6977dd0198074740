// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, with its server, config and commands.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {

	public FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		// Write errors throw; Bukkit logs them.
		config.save();
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

}
