// Stand-in for Bukkit's Plugin: an installed plug-in, enabled until it is disabled.
package org.bukkit.plugin;

public class Plugin {

	boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

}
