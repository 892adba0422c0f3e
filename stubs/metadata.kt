// Stand-in for the Bukkit API.
package org.bukkit.metadata

import org.bukkit.plugin.java.JavaPlugin

class FixedMetadataValue(val plugin: JavaPlugin, val value: Any?)
