/*
 * Handles the buyarrows command: a player with arrows.buyarrow passes one non-negative integer and
 * is charged that count times settings.arrows.Price through Vault. After a successful withdrawal,
 * the count is added to their Drill total under arrows.<name>.Drill in the config, which is then
 * saved. Each rejection sends a message and still returns true, so Bukkit never shows usage text.
 */
package me.ironman_59.explosive_arrows.commands;

import me.ironman_59.explosive_arrows.Main;
import me.ironman_59.explosive_arrows.utils.Util;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BuyArrows implements CommandExecutor {

	private Main plugin ;

    public BuyArrows(Plugin pl) {
      this.plugin = ((Main)pl);
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You must be a player to use this command.")); return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("arrows.buyarrow"))) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You dont have permission to use this command.")); return true;
		}
		if(args.length != 1) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c Invalid arguments provided.")); return true;
		}
		// isInteger rejects both non-numeric and out-of-int-range input, so the parseInt below
		// cannot throw.
		if(!(Util.isInteger(args[0]))) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c Invalid number.")); return true;
		}
		int buyAmount = Integer.parseInt(args[0]);
		if (buyAmount < 0) {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c Invalid number.")); return true;
		}
		double configprice = plugin.getConfig().getDouble("settings.arrows.Price");
		double amountPrice = buyAmount*configprice;
		// This is the shortfall shown when the balance is too low; for example, 5 arrows at price
		// 2.0 with a balance of 4.0 gives 10.0 - 4.0 = 6.0.
		double neededMoney = amountPrice-Main.econ.getBalance(p.getName());
		int newArrow = plugin.getConfig().getInt("arrows." +p.getName() + "." +"Drill")+buyAmount;
		if (Main.econ.getBalance(p.getName()) >= amountPrice) {
				EconomyResponse ecr = Main.econ.withdrawPlayer(p.getName(), amountPrice);
				// The new total is stored only after Vault reports success, so a failed withdrawal
				// leaves the stored count unchanged.
				if(ecr.transactionSuccess()) {
					p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&a You purchased " + buyAmount +" Drill arrows.")); 
					plugin.getConfig().set("arrows." +p.getName() + "."+"Drill", newArrow);
					plugin.saveConfig();
				}
		} else {
			p.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You need $" +neededMoney+" to buy this.")); 
		}
		return true;
	}	
}
