// Stand-in for the Bukkit API.
package org.bukkit.event

/**
 * No priority or ignoreCancelled options, unlike Bukkit's.
 */
annotation class EventHandler
interface Listener
