/*
 * Bootstraps the plugin by resolving a Vault economy provider into the static econ field, and
 * stops the plugin if none is found. Otherwise it registers the login and projectile listeners and
 * the arrows and buyarrows command executors, then copies config defaults to disk. The Factions
 * check only decides whether a warning is logged and never blocks startup. The command and
 * listener classes read the static econ and getWorldGuard members, so econ is set before start
 * registers them.
 */
package me.ironman_59.explosive_arrows;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import me.ironman_59.explosive_arrows.commands.BuyArrows;
import me.ironman_59.explosive_arrows.commands.ExplosiveArrow;
import me.ironman_59.explosive_arrows.events.LoginEvent;
import me.ironman_59.explosive_arrows.events.Projectiles;
import me.ironman_59.explosive_arrows.utils.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Economy econ = null;
	
	@Override
	public void onEnable() {
		// Economy setup runs first because the buy command reads Main.econ directly; without a
		// provider the plugin disables itself and skips all registration.
		if (!(setupEconomy())) {
			Logger l = new Logger();
			PluginManager pm = this.getServer().getPluginManager();
			l.info("Vault Dependency Not Found");
			l.info("Disabling...");
			pm.disablePlugin(this);	
		} else {
			if (!(setupFactions())) {
				Logger l = new Logger();
				l.info("Factions Dependency Not Found, Arrow Safezones May Not Work");
			}
			Logger l = new Logger();
			l.info("Enabled");
			start();
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
	
	/**
	 * Returns null when WorldGuard is absent, of another type, or disabled, so each caller must
	 * null-check before using it.
	 */
	static public WorldGuardPlugin getWorldGuard() {
        Plugin wg = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

        if (wg == null || !(wg instanceof WorldGuardPlugin))
            return null;

        if (!wg.isEnabled()) {
        	return null;
        }
        return (WorldGuardPlugin) wg;
    }
	
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
    public void start() {
    	PluginManager pm = this.getServer().getPluginManager();
    	pm.registerEvents(new LoginEvent(this), this);
    	pm.registerEvents(new Projectiles(this), this);
    	this.getCommand("arrows").setExecutor(new ExplosiveArrow(this));
    	this.getCommand("buyarrows").setExecutor(new BuyArrows(this));
    }
    
    private boolean setupFactions() {
        if (getServer().getPluginManager().getPlugin("Factions") == null) {
            return false;
        }
        return true;
    }
	
}
