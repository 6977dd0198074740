/*
 * Provides static helpers: translateMessage turns & color codes into chat colors, and isInteger
 * reports whether parseInt accepts the string.
 */
package me.ironman_59.explosive_arrows.utils;

import org.bukkit.ChatColor;

public class Util {
	
	public static String translateMessage(String toTranslate) {
		return ChatColor.translateAlternateColorCodes('&', toTranslate);
	}

	public static boolean isInteger(String toTest) {
		try {
			Integer.parseInt(toTest);
		} catch(NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	
}
