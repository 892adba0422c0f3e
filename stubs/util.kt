// Stand-in for the Bukkit API.
package org.bukkit.util

/**
 * Immutable here; Bukkit's Vector is mutable.
 */
data class Vector(val x: Double, val y: Double, val z: Double)
