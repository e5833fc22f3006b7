/*
 * Handles players' chat commands: reloading the plugin, help and permission listings, and a poke
 * that sends configured messages between two online players. Message texts come from the plugin
 * configuration, with placeholders such as {error}, {success}, {info}, {sender} and {receiver}
 * filled in before sending. After a delivered poke, a sender without funpoke.admin goes into a
 * shared cooldown list. A scheduled task later removes them, and while they are listed their
 * further pokes are refused.
 */
package fr.peldaza.funpoke;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Cached configuration that every message lookup reads; the reload branch replaces it so later
	 * messages use the new values.
	 */
	FileConfiguration config = getConfig();
	/**
	 * Holds the id of the most recently scheduled cooldown task; each new poke overwrites it.
	 */
	int task;
	
	public void onEnable(){
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable(){
		// Emptying the list on disable means a reload, which disables and re-enables the plugin,
		// lets every player poke again at once.
		cooldown.clear();
	}
	
	/**
	 * Players currently blocked from poking; an entry is added after a delivered non-admin poke
	 * and removed by a delayed task.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
	if(!(sender instanceof Player)) {
		sender.sendMessage("This command is for players only !");
		return true;
	}
	Player SPlayer = (Player)sender;
		// Each label is matched case-insensitively. If a permission check fails here, control
		// moves on to the later branches, and for these labels it ends at the unknown-command
		// message.
		if(label.equalsIgnoreCase("pokereload") && SPlayer.hasPermission("funpoke.reload")) {
				reloadConfig();
				config = getConfig();
				// Disabling and then enabling the plugin runs onDisable and onEnable again, which
				// clears cooldowns and registers the listener anew.
				Plugin pl = Bukkit.getPluginManager().getPlugin("FunPoke");
				Bukkit.getPluginManager().disablePlugin(pl);
				Bukkit.getPluginManager().enablePlugin(pl);
				SPlayer.sendMessage("§6§lFunPoke §r> reloaded !");
		}
		else if(label.equalsIgnoreCase("poke-help") && SPlayer.hasPermission("funpoke.help")) {
				SPlayer.sendMessage("§6§l[----- §r§lFunPoke§6§l -----]");
				SPlayer.sendMessage("");
				SPlayer.sendMessage("§l§6/poke §r<player>");
				SPlayer.sendMessage("   §oSend a poke to a player");
				SPlayer.sendMessage("§l§6/p §r<player>");
				SPlayer.sendMessage("   §oSend a poke to a player");
		}
		else if(label.equalsIgnoreCase("poke-perm") && SPlayer.hasPermission("funpoke.perm")) {
				SPlayer.sendMessage("§6§l[----- §r§lFunPoke§6§l -----]");
				SPlayer.sendMessage("");
				SPlayer.sendMessage("§l§6funpoke.send");
				SPlayer.sendMessage("   §oSend a poke to a player");
				SPlayer.sendMessage("§l§6funpoke.help");
				SPlayer.sendMessage("   §oSee the /poke-help");
				SPlayer.sendMessage("§l§6funpoke.noreceive");
				SPlayer.sendMessage("   §oDon't received the poke from player");
				SPlayer.sendMessage("§l§6funpoke.perm");
				SPlayer.sendMessage("   §oSee the /poke-perm");
				SPlayer.sendMessage("§l§6funpoke.admin");
				SPlayer.sendMessage("   §oByPass the Cooldown");
				SPlayer.sendMessage("   §oCan send poke to player with noreceive perm");
		}
		else if (label.equalsIgnoreCase("poke") || label.equalsIgnoreCase("p")) {
			if(SPlayer.hasPermission("funpoke.send") || SPlayer.hasPermission("funpoke.admin")) {
				if(args.length == 1) {
					// getPlayer gives null when no online player matches, and the offline check
					// below catches that.
					final Player RPlayer = SPlayer.getServer().getPlayer(args[0]);
					// The cooldown is checked first, so a blocked sender gets the spam message
					// even for an invalid target.
					if(cooldown.contains(SPlayer)) {
						// With spam set to "{error} wait" and error set to "[!]", the sender sees
						// "[!] wait".
						SPlayer.sendMessage(config.getString("spam").replace("{error}", config.getString("error")));
					}
					//ne peut pas se poke lui meme
					else if(RPlayer == SPlayer) {
						SPlayer.sendMessage(config.getString("himself").replace("{error}", config.getString("error")));
					}
					else
						if(Bukkit.getPlayer(args[0]) == null){
							SPlayer.sendMessage(config.getString("offline").replace("{error}", config.getString("error")));
					}
						else
						if(SPlayer.hasPermission("funpoke.admin")){
								SPlayer.sendMessage(config.getString("send").replace("{success}", config.getString("success")).replace("{receiver}", RPlayer.getName()));
								RPlayer.sendMessage(config.getString("receive").replace("{success}", config.getString("success")).replace("{sender}", SPlayer.getName()));
								// Only the value 1 enables the sound; any other number, including
								// a missing key read as 0, turns it off.
								if(config.getInt("allow-sound") == 1){			
									RPlayer.playSound(RPlayer.getLocation(), config.getString("sound"), 2, 3);
								}
								
							}
					else {
						if(RPlayer.hasPermission("funpoke.noreceive")) {
							SPlayer.sendMessage(config.getString("noreceive").replace("{info}", config.getString("info")).replace("{receiver}", RPlayer.getName()));
						}
						else {
								SPlayer.sendMessage(config.getString("send").replace("{success}", config.getString("success")).replace("{receiver}", RPlayer.getName()));
								RPlayer.sendMessage(config.getString("receive").replace("{success}", config.getString("success")).replace("{sender}", SPlayer.getName()));
								if(config.getInt("allow-sound") == 1){			
									RPlayer.playSound(RPlayer.getLocation(), config.getString("sound"), 2, 3);
								}
										
							if(SPlayer.hasPermission("funpoke.admin")) {}
							else {
								cooldown.add(SPlayer);
									// The delay is counted in server ticks, so a cooldown of 40
									// lifts the block after about two seconds at 20 ticks per
									// second.
									task = Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("FunPoke"), new Runnable() {
								        public void run() {
								    		cooldown.remove(SPlayer);
								        }
								    }, config.getInt("cooldown"));

										}
									}
								}
							}
						else {
								// Reached when the argument count is not exactly one, for example
								// no name or two names.
								SPlayer.sendMessage(config.getString("pseudo").replace("{error}", config.getString("error")));					
						}
			}
			else {
				// Reached when the sender has neither funpoke.send nor funpoke.admin.
				SPlayer.sendMessage(config.getString("noperm").replace("{info}", config.getString("info")));
			}
		}
		//Commands does not exteit
		else {
			SPlayer.sendMessage("This commands does not exist ! do /poke-help to see the full list commands");
		}
		return true;
	}
}
