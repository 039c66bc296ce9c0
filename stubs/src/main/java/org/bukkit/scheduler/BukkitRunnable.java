// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public static final List<BukkitRunnable> TASKS = new ArrayList<BukkitRunnable>();
	private static long now;
	private long next, period;

	/** A delay of 0 runs on the next tick; a period of 0 runs once. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		next = now + Math.max(1, delay);
		TASKS.add(this);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }
	public void cancel() { TASKS.remove(this); }

	/** One server tick. */
	public static void tick() {
		now++;
		for (BukkitRunnable task : new ArrayList<BukkitRunnable>(TASKS)) {
			if (task.next == now && TASKS.contains(task)) {
				task.next += task.period;
				if (task.period == 0) TASKS.remove(task);
				try {
					task.run();
				} catch (RuntimeException ex) {
					System.out.println("A task threw " + ex);
				}
			}
		}
	}
}
