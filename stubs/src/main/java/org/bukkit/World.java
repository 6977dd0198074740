// Stand-in for Bukkit's World: no world is simulated; an explosion is printed.
package org.bukkit;

public class World {

	public void createExplosion(Location l, float power) {
		System.out.println("Explosion of power " + power + " at " + l.x + "," + l.y + "," + l.z);
	}

}
