/*
 * On each login, seeds the player with 10 Drill arrows in the config and saves it, but only when
 * no arrows.<name> section exists yet, so returning players keep their count.
 */
package me.ironman_59.explosive_arrows.events;

import me.ironman_59.explosive_arrows.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;

public class LoginEvent implements Listener {
	
	private Main plugin ;

    public LoginEvent(Plugin pl) {
      this.plugin = ((Main)pl);
    }
	
    @EventHandler
    public void onLogin(PlayerLoginEvent e) {
    	if (!(plugin.getConfig().contains("arrows." +e.getPlayer().getName()))) {
    		//create their section
    		plugin.getConfig().set("arrows." +e.getPlayer().getName() + "."+"Drill", 10);
    		plugin.saveConfig();
    	}
    }

}
