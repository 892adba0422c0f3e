// Stand-in for the Bukkit API.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

interface BukkitScheduler {
	/**
	 * Returns nothing, where Bukkit returns a BukkitTask.
	 */
	fun runTaskLater(plugin: JavaPlugin, task: Runnable, delay: Long)
}
