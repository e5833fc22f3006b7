// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	/**
	 * Exact name only; Bukkit also matches prefixes.
	 */
	public static Player getPlayer(String name) { return server.getPlayer(name); }
}
