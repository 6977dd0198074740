// Stand-in for Bukkit's PluginCommand: a command of plugin.yml that holds its executor.
package org.bukkit.command;

public class Command {

	/**
	 * Null until set, unlike Bukkit, which defaults to the plug-in.
	 */
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
