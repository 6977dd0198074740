// Stand-in for Bukkit's EntityType: the only entities shot here are arrows.
package org.bukkit.entity;

public enum EntityType {
	ARROW
}
