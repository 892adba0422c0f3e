/*
 * Runs the stub host's main, which enables the plugin, throws one grenade from a stack of two,
 * ticks the server and disables the plugin, and then checks both the printed log and the saved
 * config text. The file under plugins is deleted before each test, so the first test sees only the
 * bundled defaults and the second sees only the line it writes itself.
 */
package me.vellerel.grenade;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.BukkitKt;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MainTest extends Assert{
	
	File config = new File("plugins/EasyGrenade/config.yml");
	
	@Before
	public void deleteConfig(){
		config.delete();
	}
	
	@Test
	public void startPlaysOneThrow() throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		BukkitKt.main();
		String message = new Main().Prefix + "\u00a77\u00a7lhas been ", grenade = "1 SLIME_BALL " + Main.ITEM_NAME, thrown = "item 1 SLIME_BALL Grenade\u00a7c#\n";
		// Any digits after a §c code become #, so the expected log does not depend on the number
		// printed there.
		assertEquals(message + "enabled\nrecipe [ M ,  S ,  B ] {M=SLIME_BALL, S=SULPHUR, B=BLAZE_POWDER} makes " + grenade + "\nspawned " + thrown + "in hand: " + grenade + "\npickup cancelled: true\nblock set to FIRE\nspawned falling FIRE\nspawned falling FIRE\nspawned falling FIRE\nremoved " + thrown + "sound ENTITY_GENERIC_EXPLODE\nsound BLOCK_FIRE_AMBIENT\neffect MOBSPAWNER_FLAMES\n" + message + "disabled\n", out.toString("UTF-8").replaceAll("\u00a7c\\d+", "\u00a7c#"));
		assertEquals("Sound: ENTITY_GENERIC_EXPLODE\nSound2: BLOCK_FIRE_AMBIENT\nEffect1: MOBSPAWNER_FLAMES", new String(Files.readAllBytes(config.toPath())));
	}
	
	@Test
	public void configEditedInThePluginFolderIsUsed() throws Exception{
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Sound2: ENTITY_GENERIC_EXPLODE".getBytes());
		// Sound2 is read from the written file because the stub JavaPlugin lets the plugin
		// folder's values win over config.yml.
		assertEquals("ENTITY_GENERIC_EXPLODE", new Main().Noise2);
	}
}
