// Stand-in for the Bukkit API.
package org.bukkit.event.player

import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

/**
 * Unlike Bukkit's, it carries no item.
 */
class PlayerInteractEvent(val player: Player, val action: Action)
class PlayerPickupItemEvent(val player: Player, val item: Item) { var isCancelled = false }
