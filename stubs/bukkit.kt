// Stand-in for the Bukkit API, and the start doing the host's part.
package org.bukkit

import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.block.Action
import org.bukkit.event.player.*
import org.bukkit.inventory.*
import org.bukkit.plugin.java.*
import org.bukkit.scheduler.BukkitScheduler
import org.bukkit.util.Vector

fun main() {
	val server = Server().also { Bukkit.server = it }
	val plugin = Class.forName(yaml(resource("plugin.yml"))["main"]).getDeclaredConstructor().newInstance() as JavaPlugin
	plugin.onEnable()
	val player = Player("grenade.use")
	player.itemInHand = server.recipes[0].result.apply { amount = 2 }
	server.callEvent(PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR))
	println("in hand: ${player.itemInHand}")
	repeat(34) { server.tick() }
	val item = player.getWorld().entities[0] as Item
	println("pickup cancelled: " + server.callEvent(PlayerPickupItemEvent(player, item)).isCancelled)
	server.tick()
	plugin.onDisable()
}

object Bukkit {
	@JvmStatic var server = Server()
	@JvmStatic fun getConsoleSender() = server
	@JvmStatic fun addRecipe(recipe: ShapedRecipe) = server.addRecipe(recipe)
}

// Also its own plugin manager, scheduler and console.
class Server : BukkitScheduler {
	val listeners = mutableListOf<Listener>()
	val recipes = mutableListOf<ShapedRecipe>()
	val tasks = mutableMapOf<Runnable, Long>()
	var ticks = 0L
	fun getPluginManager() = this
	fun getScheduler() = this
	fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)
	fun sendMessage(message: String) = println(message)
	fun addRecipe(recipe: ShapedRecipe) = recipes.add(recipe).also { println("recipe $recipe") }
	/**
	 * The map is keyed by the Runnable, so scheduling the same one twice keeps only the later
	 * time, whereas Bukkit would run both and return a BukkitTask.
	 */
	override fun runTaskLater(plugin: JavaPlugin, task: Runnable, delay: Long) { tasks[task] = ticks + delay }
	fun tick() { ticks++; tasks.filterValues { it <= ticks }.keys.forEach { tasks.remove(it); it.run() } }
	/**
	 * Calls each handler whose first parameter matches, ignoring priority and ignoreCancelled, and
	 * returns the event, whereas Bukkit's callEvent returns nothing.
	 */
	fun <T : Any> callEvent(event: T) = event.also {
		for (listener in listeners) for (method in listener.javaClass.methods)
			if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
	}
}

enum class ChatColor(val code: Char) {
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GRAY('7'), RED('c'), BOLD('l'), ITALIC('o');
	override fun toString() = "\u00a7$code"
}

enum class Material { SLIME_BALL, SULPHUR, BLAZE_POWDER, FIRE }
enum class Sound { ENTITY_GENERIC_EXPLODE, BLOCK_FIRE_AMBIENT }
enum class Effect { MOBSPAWNER_FLAMES }

// Also its own block.
class Location(val world: World, val direction: Vector) {
	fun getBlock() = this
	fun setType(type: Material) = println("block set to $type")
}

class World {
	val entities = mutableListOf<Entity>()
	fun <T : Entity> spawn(entity: T) = entity.also { entities += it; println("spawned $it") }
	fun dropItem(location: Location, item: ItemStack) = spawn(Item(location, item))
	fun spawnFallingBlock(location: Location, material: Material, data: Byte) = spawn(FallingBlock(location, material))
	fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float) = println("sound $sound")
	fun playEffect(location: Location, effect: Effect, data: Int) = println("effect $effect")
}
