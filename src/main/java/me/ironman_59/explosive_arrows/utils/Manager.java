package me.ironman_59.explosive_arrows.utils;

import java.util.ArrayList;

/**
 * Shared state: the players who currently have explosive arrows switched on.
 */
public class Manager {
	
	/**
	 * Stores player names, so the state holds when a player logs in again; contains is a linear
	 * scan.
	 */
	public static ArrayList<String> arrows_on = new ArrayList<String>();
	
}
