// Stand-in for the Bukkit API.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit

fun resource(name: String) = JavaPlugin::class.java.getResource("/$name")!!.readText()

/**
 * Keeps only flat "key: value" lines, dropping nesting, lists and any line with a second ": ".
 */
fun yaml(text: String) = text.lines().map { it.split(": ") }.filter { it.size == 2 }.associate { it[0] to it[1] }

// Its own config: config.yml, then the plugin folder's over it.
open class JavaPlugin {
	val file = File("plugins/" + yaml(resource("plugin.yml"))["name"] + "/config.yml")
	val defaults = yaml(resource("config.yml"))
	val values = yaml(if (file.exists()) file.readText() else "")
	var copy = false
	open fun onEnable() {}
	open fun onDisable() {}
	fun getServer() = Bukkit.server
	fun getConfig() = this
	fun options() = this
	fun copyDefaults(copyDefaults: Boolean) { copy = copyDefaults }
	fun getString(key: String) = values[key] ?: defaults[key]
	fun saveConfig() {
		file.parentFile.mkdirs()
		file.writeText(((if (copy) defaults else mapOf()) + values).entries.joinToString("\n") { "${it.key}: ${it.value}" })
	}
}
