// Stand-in for the Bukkit API.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class ItemStack(val type: Material) {
	var amount = 1
	/**
	 * The same object is returned on each read, not a copy as in Bukkit, so edits stick without
	 * being set back.
	 */
	var itemMeta = ItemMeta()
	fun hasItemMeta() = itemMeta.hasDisplayName()
	override fun toString() = "$amount $type ${itemMeta.displayName}"
}

class ShapedRecipe(val result: ItemStack) {
	var rows = listOf<String>()
	val ingredients = mutableMapOf<Char, Material>()
	fun shape(vararg shape: String) { rows = shape.toList() }
	fun setIngredient(key: Char, material: Material) = ingredients.put(key, material)
	override fun toString() = "$rows $ingredients makes $result"
}
