// Stand-in for the Bukkit API.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.inventory.ItemStack
import org.bukkit.metadata.FixedMetadataValue
import org.bukkit.util.Vector

open class Entity(val location: Location) {
	/**
	 * Starts as null here, whereas Bukkit's getVelocity gives a zero vector for an entity at rest.
	 */
	var velocity: Vector? = null
	fun getWorld() = location.world
	fun remove() { location.world.entities -= this; println("removed $this") }
}

// Stands in a world of its own, looking along z.
class Player(vararg val permissions: String) : Entity(Location(World(), Vector(0.0, 0.0, 1.0))) {
	var itemInHand: ItemStack? = null
	fun hasPermission(permission: String) = permission in permissions
	fun getEyeLocation() = location
}

class Item(location: Location, val itemStack: ItemStack) : Entity(location) {
	val metadata = mutableMapOf<String, FixedMetadataValue>()
	fun setMetadata(key: String, value: FixedMetadataValue) = metadata.put(key, value)
	fun hasMetadata(key: String) = key in metadata
	override fun toString() = "item $itemStack"
}

class FallingBlock(location: Location, val material: Material) : Entity(location) {
	var dropItem = true
	override fun toString() = "falling $material"
}
