// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	private final String name = (String) resource("/plugin.yml").get("name");
	private final Path configFile = Path.of("plugins", name, "config.yml");
	private FileConfiguration config;

	private Map<String, Object> resource(String path) { return new Yaml().load(getClass().getResourceAsStream(path)); }
	public String getName() { return name; }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		Map<String, Object> values = resource("/config.yml");
		try {
			// File values overwrite the bundled map; Bukkit keeps bundled values as defaults and
			// logs bad YAML instead of throwing.
			if (Files.exists(configFile)) values.putAll(new Yaml().load(Files.readString(configFile)));
		} catch (IOException e) { throw new UncheckedIOException(e); }
		config = new FileConfiguration(values);
	}

	public void saveDefaultConfig() {
		if (Files.notExists(configFile)) try {
			Files.createDirectories(configFile.getParent());
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
