/*
 * When an arrow shot by a player listed in Manager.arrows_on lands, it spends one stored Drill
 * arrow, creates an explosion at the impact point and removes the arrow. The hit is refused with a
 * message when the count is already zero, when Factions is installed and the spot is a safezone,
 * or when WorldGuard denies the shooter building there. In every refused case the stored count
 * stays unchanged.
 */
package me.ironman_59.explosive_arrows.events;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import me.ironman_59.explosive_arrows.Main;
import me.ironman_59.explosive_arrows.utils.Manager;
import me.ironman_59.explosive_arrows.utils.Util;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.Plugin;

public class Projectiles implements Listener {
	
	private Main plugin ;

    public Projectiles(Plugin pl) {
      this.plugin = ((Main)pl);
    }
	
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
    	Projectile p = e.getEntity();
    	if  (p.getType() != EntityType.ARROW) return;
    	if (!(p.getShooter() instanceof Player)) return;
    	Player player = (Player) p.getShooter();
    	if (!(Manager.arrows_on.contains(player.getName()))) return;
    	// The decremented value is written back only after the explosion, so a stored count of 0
    	// becomes -1 here and is rejected.
    	int amount = plugin.getConfig().getInt("arrows." +player.getName() + "."+"Drill")-1;
    	if  (amount < 0) {
    		player.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c You dont have enough arrows."));
    		return;
    	}
		if (plugin.getServer().getPluginManager().getPlugin("Factions") != null) {
			FLocation loc = new FLocation(p.getLocation());
			if ((Board.getInstance().getFactionAt(loc)).isSafeZone()) {
				player.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c The arrow landed in a safezone.")); return;
			}
		}
		
		
		
    	Location l = e.getEntity().getLocation();
		if  (Main.getWorldGuard() != null) {
			if (!(Main.getWorldGuard().canBuild(player, l))) {
				player.sendMessage(Util.translateMessage("&b[Explosive Arrows]&c The arrow landed in a safezone.")); return;
			}
		}
		p.getWorld().createExplosion(p.getLocation(), 7);
		p.remove();
		
		plugin.getConfig().set("arrows." +player.getName() + "."+"Drill", amount);
		plugin.saveConfig();
	}    
}
