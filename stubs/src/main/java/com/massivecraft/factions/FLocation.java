// Stand-in for Factions' FLocation: the 16x16 chunk that holds a location.
package com.massivecraft.factions;

import org.bukkit.Location;

public class FLocation {

	public final String chunk;

	public FLocation(Location location) {
		chunk = (location.x >> 4) + "," + (location.z >> 4);
	}

}
