// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/** Set by StandInServer when it starts. */
	public static PluginManager pluginManager;
	private static final World WORLD = new World("world");

	public static PluginManager getPluginManager() { return pluginManager; }

	public static World getWorld(String name) {
		if (name == null) throw new IllegalArgumentException("Name cannot be null");
		return name.equals(WORLD.getName()) ? WORLD : null;
	}
}
