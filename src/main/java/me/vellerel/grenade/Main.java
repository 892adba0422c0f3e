/*
 * Registers a crafting recipe for a named slime ball and lets players with the grenade.use
 * permission throw it by right-clicking air. The interact handler drops a tagged item entity at
 * eye level and takes one grenade from the hand. It then schedules a task 35 ticks later that sets
 * fire at the landing spot, flings three falling fire blocks, removes the item, and plays the
 * configured sounds and effect. The pickup handler cancels pickups of tagged items, so a thrown
 * grenade stays where it lands until the task removes it.
 */
package me.vellerel.grenade;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public final class Main extends JavaPlugin implements Listener{
	
	public static final String ITEM_IDENTIFIER = "Grenade";
	/**
	 * A held item counts as a grenade only if its display name equals this string exactly, colour
	 * codes included.
	 */
	public static final String ITEM_NAME = ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "" + ChatColor.ITALIC + "Grenade";
	public static final Material ITEM_MATERIAL = Material.SLIME_BALL;
	
	private Random random;
	/**
	 * These config values are read once, when the plugin instance is constructed.
	 */
	String Noise = getConfig().getString("Sound");
	String Noise2 = getConfig().getString("Sound2");
	String Effect1 = getConfig().getString("Effect1");
	String Prefix = ChatColor.DARK_AQUA + "[" + ChatColor.DARK_GREEN + ChatColor.BOLD + "Easy" + ChatColor.DARK_RED + ChatColor.BOLD + "Grenade" + ChatColor.DARK_AQUA + "] ";
		
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		random = new Random(System.currentTimeMillis());
		Bukkit.getConsoleSender().sendMessage(Prefix + ChatColor.GRAY + ChatColor.BOLD + "has been enabled");
		// Copies the default values into the loaded config and writes it to disk.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		addRecipe();
	}
	
	public void addRecipe(){
		ItemStack is = new ItemStack(ITEM_MATERIAL);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ITEM_NAME);
		is.setItemMeta(im);
		// The result is one slime ball named ITEM_NAME, which is exactly what onGrenade accepts.
		ShapedRecipe Grenade = new ShapedRecipe(is);
		Grenade.shape(new String[]{
				" M ",
				" S ",
				" B "
		});
		Grenade.setIngredient('M', Material.SLIME_BALL);
		Grenade.setIngredient('S', Material.SULPHUR);
		Grenade.setIngredient('B', Material.BLAZE_POWDER);
		Bukkit.addRecipe(Grenade);
	}
	
	public void onDisable(){
	Bukkit.getConsoleSender().sendMessage(Prefix + ChatColor.GRAY + ChatColor.BOLD + "has been disabled");
	
	}
	
	@EventHandler
	public void onGrenade (final PlayerInteractEvent e) {
		
		final Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}
		if (!p.hasPermission("grenade.use")){
			return;
		}
		
		final ItemStack item = p.getItemInHand();
		if (item == null){
			return;
		}
		if (item.getType() != ITEM_MATERIAL){
			return;
		}
		 
		// The whole throw is nested inside these checks, so a slime ball without meta or without a
		// display name does nothing.
		if (item.hasItemMeta()){
			if (item.getItemMeta().hasDisplayName()){
				if (!p.getItemInHand().getItemMeta().getDisplayName().equals(ITEM_NAME)){
					return;
				}
		World w = p.getWorld();
		final ItemStack is = new ItemStack(ITEM_MATERIAL);	    	      
		ItemMeta im = is.getItemMeta();
		// Random suffix gives each thrown grenade its own display name
		im.setDisplayName(ITEM_IDENTIFIER + ChatColor.RED + random.nextInt(10000));
		is.setItemMeta(im);
		final Item i = w.dropItem(p.getEyeLocation(), is);
		// This metadata tag is what onItemPickup checks to block pickup.
		i.setMetadata(ITEM_IDENTIFIER, new FixedMetadataValue(this, 0));
		// The eye direction is a unit vector, so the throw speed is one block per tick.
		i.setVelocity(p.getEyeLocation().getDirection());
		int anzahl = item.getAmount();
		// With a stack of 3 the hand keeps 2; with a stack of 1 the hand is emptied.
		if(anzahl >= 2){
			item.setAmount(item.getAmount() -1);
		}else{
			p.setItemInHand(null);
		}
		// Detonate the thrown grenade after 35 ticks
		BukkitScheduler scheduler = getServer().getScheduler();
		scheduler.runTaskLater(this, new Runnable(){
			public void run(){
				i.getLocation().getBlock().setType(Material.FIRE);
				FallingBlock fb = i.getWorld().spawnFallingBlock(i.getLocation(), Material.FIRE, (byte) 0);
		        FallingBlock fb1 = i.getWorld().spawnFallingBlock(i.getLocation(), Material.FIRE, (byte) 0);
		        FallingBlock fb2 = i.getWorld().spawnFallingBlock(i.getLocation(), Material.FIRE, (byte) 0);
		        // Each component lies in [-0.1, 0.4); for example, a random value of 0.3 gives
		        // -0.1 + 0.15 = 0.05.
		        float x = -0.1f + (float) (Math.random() * 0.5);
		        float y = -0.1f + (float) (Math.random() * 0.5);
		        float z = -0.1f + (float) (Math.random() * 0.5);
		        float x1 = -0.1f + (float) (Math.random() * 0.5);
		        float y1 = -0.1f + (float) (Math.random() * 0.5);
		        float z1 = -0.1f + (float) (Math.random() * 0.5);   
		        float x2 = -0.1f + (float) (Math.random() * 0.5);
		        float y2 = -0.1f + (float) (Math.random() * 0.5);
		        float z2 = -0.1f + (float) (Math.random() * 0.5);   
		        fb.setVelocity(new Vector (x, y, z));
		        fb1.setVelocity(new Vector(x1,y1,z1));
		        fb2.setVelocity(new Vector(x2,y2,z2));
		        // Prevents the fire blocks from dropping as items if they fail to place.
		        fb.setDropItem(false);
		        fb1.setDropItem(false);
		        fb2.setDropItem(false);
		        i.remove();
		        // Sound.valueOf and Effect.valueOf throw IllegalArgumentException for a name that
		        // is not a constant of the enum.
		        i.getLocation().getWorld().playSound(i.getLocation(), Sound.valueOf(Noise), 10, 1);
		        i.getLocation().getWorld().playSound(i.getLocation(), Sound.valueOf(Noise2), 10, 1);
		        i.getLocation().getWorld().playEffect(i.getLocation(), Effect.valueOf(Effect1), 6);
			}
		}, 35L);
			}
		} 
		
      
	}
	
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event) {
		// Untagged items fall through and are picked up normally.
		if (event.getItem().hasMetadata(ITEM_IDENTIFIER)){
			event.setCancelled(true);
			}
		else{
			return;
		}
	}
	
}
