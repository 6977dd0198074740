// Stand-in for Bukkit's Arrow: a player's arrow that has landed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Projectile {

	private Player shooter;
	private Location location;
	public boolean removed;

	public Projectile(Player shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	public EntityType getType() {
		return EntityType.ARROW;
	}

	public Object getShooter() {
		return shooter;
	}

	public World getWorld() {
		return new World();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Only sets a flag, where Bukkit removes the arrow entity.
	 */
	public void remove() {
		removed = true;
	}

}
