/*
 * Handles the arrows command for players with arrows.cmd, taking exactly one argument. help prints
 * usage, and toggle adds or removes the player's name in the shared Manager.arrows_on list that
 * the projectile listener checks. amount shows the Drill count read from the config. Any other
 * argument returns true without sending a message.
 */
package me.ironman_59.explosive_arrows.commands;

import me.ironman_59.explosive_arrows.Main;
import me.ironman_59.explosive_arrows.utils.Manager;
import me.ironman_59.explosive_arrows.utils.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ExplosiveArrow implements CommandExecutor {

	private Main plugin ;

    public ExplosiveArrow(Plugin pl) {
      this.plugin = ((Main)pl);
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You must be a player to use this command.")); return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("arrows.cmd"))) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You dont have permission to use this command.")); return true;
		}
		// The argument count is checked before args[0] is read, so the subcommand branches never
		// see an empty array.
		if (args.length == 0) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You didnt enter enough arguments.")); return true;
		}
		if (args.length > 1) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You entered too many arguments.")); return true;
			
		}
		if (args[0].equalsIgnoreCase("help")) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&a /explosivearrows [help/amount/toggle]")); 
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&a /buyarrows[amount]")); 
			return true;
		}
		if (args[0].equalsIgnoreCase("toggle")) {
			// Names are matched with equals, so case must agree; toggling twice returns the list
			// to its earlier state.
			if  (Manager.arrows_on.contains(p.getName())) {
				p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&a You have toggled explosive arrows off."));
				Manager.arrows_on.remove(p.getName());
				return true;
			} else {
				p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&a You have toggled explosive arrows on."));
				Manager.arrows_on.add(p.getName());
				return true;
			}
		}
		if (args[0].equalsIgnoreCase("amount")) {
			p.sendMessage(Util.translateMessage("&f--------&b[Explosive Arrows]&f--------"));
			// getInt yields 0 when the path is absent, for example before the login listener has
			// created the player's section.
			p.sendMessage(Util.translateMessage("&bDrill: " + plugin.getConfig().getInt("arrows." +p.getName() + "." +"Drill")));
			return true;
		}
		return true;
	}
}
