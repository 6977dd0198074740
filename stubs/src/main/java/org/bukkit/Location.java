// Stand-in for Bukkit's Location: a block in the one world.
package org.bukkit;

public class Location {

	public final int x, y, z;

	public Location(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

}
