// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	/**
	 * Flat keys; Bukkit splits dotted paths.
	 */
	private final Map<String, Object> values;
	public FileConfiguration(Map<String, Object> values) { this.values = values; }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }
}
