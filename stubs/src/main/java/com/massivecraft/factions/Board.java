// Stand-in for Factions' Board: the chunks that are safezone.
package com.massivecraft.factions;

import java.util.HashSet;
import java.util.Set;

public class Board {

	private static Board instance = new Board();
	public Set<String> safeZones = new HashSet<>();

	public static Board getInstance() {
		return instance;
	}

	public Faction getFactionAt(FLocation location) {
		return new Faction(safeZones.contains(location.chunk));
	}

}
