// Stand-in for Bukkit's scheduler; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(long due, Runnable runnable) {}
	private final List<Task> tasks = new ArrayList<>();
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long ticks) {
		tasks.add(new Task(System.currentTimeMillis() + ticks * 50, runnable));
		return ++lastId;
	}

	/**
	 * Tasks run only when called; Bukkit runs them each tick.
	 */
	public void runDueTasks() {
		long now = System.currentTimeMillis();
		for (Task task : List.copyOf(tasks))
			if (task.due <= now && tasks.remove(task)) task.runnable.run();
	}
}
