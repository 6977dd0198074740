package me.ironman_59.explosive_arrows.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Shared state: the players who currently have explosive arrows switched on.
 */
public class Manager {
	
	/**
	 * Stores Player objects, so lookups depend on the same Player instance; contains is a linear
	 * scan.
	 */
	public static ArrayList<Player> arrows_on = new ArrayList<Player>();
	
}
