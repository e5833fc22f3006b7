// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	/**
	 * Empty: listeners never receive events here.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {}
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void disablePlugin(Plugin plugin) { plugin.onDisable(); }
	public void enablePlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); plugin.onEnable(); }
}
