// Stand-in for Factions' Faction: only whether it is the safezone.
package com.massivecraft.factions;

public class Faction {

	private boolean safeZone;

	Faction(boolean safeZone) {
		this.safeZone = safeZone;
	}

	public boolean isSafeZone() {
		return safeZone;
	}

}
