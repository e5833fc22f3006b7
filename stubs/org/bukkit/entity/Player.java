// Stand-in for Bukkit's Player, given as name:permission,permission.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> received = new ArrayList<>();
	private final List<String> words;
	private final Server server;

	public Player(String argument, Server server) {
		words = List.of(argument.split("[:,]"));
		this.server = server;
	}

	public String getName() { return words.get(0); }
	public Server getServer() { return server; }
	public Location getLocation() { return new Location(); }
	/**
	 * Only listed nodes count; Bukkit also applies plugin.yml defaults and child permissions.
	 */
	public boolean hasPermission(String permission) { return words.indexOf(permission) > 0; }
	public void playSound(Location location, String sound, float volume, float pitch) { sendMessage("sound " + sound); }

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(getName() + " < " + message);
	}
}
