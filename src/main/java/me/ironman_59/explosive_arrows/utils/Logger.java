/*
 * Prints a prefixed, color-translated message to standard output and flushes it.
 */
package me.ironman_59.explosive_arrows.utils;

public class Logger {
	
	public void info(String log) {
		System.out.println(Util.translateMessage("&b[Explosive Arrows]&f " +log));
		System.out.flush();
	}

}
