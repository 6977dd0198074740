// Stand-in for Bukkit's Player: a named player whose permissions are plugin.yml's defaults.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name) {
		super(name);
	}

	public boolean hasPermission(String name) {
		Map<?, ?> permission = (Map<?, ?>) Bukkit.getServer().permissions.get(name);
		// Op status and attachments are ignored here.
		return permission != null && Boolean.TRUE.equals(permission.get("default"));
	}

}
