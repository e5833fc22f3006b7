/*
 * Drives the FunPoke plugin through the stub Server: each test writes a config file, starts a
 * server with four players, sends command lines as "sender command args" and checks the last
 * message the sender got. The config file is deleted right after startup, so it exists only while
 * the plugin enables.
 */
package fr.peldaza.funpoke;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/FunPoke/config.yml");
	Server server;

	void start(String config) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		// Each argument is name:permission,...; the stub's hasPermission skips the name, so bob
		// has no permissions.
		server = new Server("alice:funpoke.send,funpoke.help,funpoke.perm,funpoke.reload", "bob", "carol:funpoke.noreceive", "dan:funpoke.admin");
		Files.delete(CONFIG);
	}

	String last(String line) {
		server.dispatch(line);
		// Throws for "console" or for a sender with no messages, which is why the console reload
		// goes through dispatch instead.
		List<String> received = server.getPlayer(line.split(" ")[0]).received;
		return received.get(received.size() - 1);
	}

	@Test
	public void enableAndReload() throws Exception {
		start("send: Old");
		assertTrue(last("alice pokereload").endsWith("reloaded !"));
		assertTrue(Files.exists(CONFIG));
		assertTrue(last("alice poke bob").endsWith("You poked bob !"));
		server.dispatch("console pokereload");
	}

	@Test
	public void pokeAndCooldown() throws Exception {
		start("cooldown: 4");
		assertTrue(last("alice poke bob").endsWith("You poked bob !"));
		assertEquals(List.of("§a§lFunPoke §r> alice poked you !", "sound entity.experience_orb.pickup"), server.getPlayer("bob").received);
		assertTrue(last("alice p bob").endsWith("Wait a bit !"));
		// Server.dispatch runs due scheduler tasks first, and a stub tick is 50 ms, so if the
		// cooldown counts ticks, 300 ms outlasts 4 ticks (200 ms).
		Thread.sleep(300);
		assertTrue(last("alice p bob").endsWith("You poked bob !"));
	}

	@Test
	public void helpAndPerm() throws Exception {
		start("{}");
		assertTrue(last("alice poke-help").endsWith("Send a poke to a player"));
		assertTrue(last("alice poke-perm").endsWith("noreceive perm"));
	}

	@Test
	public void rules() throws Exception {
		start("allow-sound: 2");
		assertTrue(last("bob poke alice").endsWith("No permission."));
		assertTrue(last("alice poke").endsWith("/poke <player>"));
		assertTrue(last("alice poke alice").endsWith("You can't poke yourself !"));
		assertTrue(last("alice poke erin").endsWith("Player offline !"));
		assertTrue(last("alice poke carol").endsWith("carol takes no pokes."));
		assertTrue(last("bob poke-help").startsWith("This commands does not exist !"));
		last("dan poke carol");
		assertTrue(last("dan poke carol").endsWith("You poked carol !"));
		assertEquals(2, server.getPlayer("carol").received.size());
	}
}
