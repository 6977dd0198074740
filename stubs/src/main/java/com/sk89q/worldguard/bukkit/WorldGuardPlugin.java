// Stand-in for WorldGuard's plug-in: building is denied inside the block regions given to it, at all heights.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldGuardPlugin extends Plugin {

	// Each region is {x1, z1, x2, z2}, corners in either order.
	public List<int[]> regions = new ArrayList<>();

	/**
	 * The player is ignored, unlike WorldGuard.
	 */
	public boolean canBuild(Player player, Location l) {
		for (int[] r : regions) {
			if ((l.x - r[0]) * (l.x - r[2]) <= 0 && (l.z - r[1]) * (l.z - r[3]) <= 0) {
				return false;
			}
		}
		return true;
	}

}
