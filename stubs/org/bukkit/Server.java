// Stand-in for the Bukkit server, run from the console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(String... players) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		pluginManager.enablePlugin(plugin);
		for (String argument : players) {
			Player player = new Player(argument, this);
			this.players.put(player.getName(), player);
		}
	}

	public Player getPlayer(String name) { return players.get(name); }

	public void dispatch(String line) {
		scheduler.runDueTasks();
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? System.out::println : getPlayer(words[0]);
		// Any word reaches onCommand as label, with no plugin.yml command lookup, and a false
		// result sends no usage.
		if (sender != null && words.length > 1)
			plugin.onCommand(sender, new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
	}

	public static void main(String[] args) throws Exception {
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Server(args)::dispatch);
	}
}
