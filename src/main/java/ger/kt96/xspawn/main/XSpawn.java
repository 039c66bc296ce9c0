/*
 * Main plug-in class: onEnable stores the instance statically, builds the spawn manager and
 * teleporter, then hands itself to Constructor, so code run from there can already reach both. It
 * also shares a per-UUID location map and checks a configured page for a newer version.
 */
package ger.kt96.xspawn.main;

import ger.kt96.xspawn.utils.SpawnManager;
import ger.kt96.xspawn.utils.Teleporter;
import ger.kt96.xspawn.utils.Vars;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class XSpawn extends JavaPlugin {
	
	private static XSpawn instance;
	private SpawnManager spawnManager;
	private Teleporter teleport;
	private HashMap<UUID, Location> timedOut = new HashMap<UUID, Location>();

	@Override
	public void onEnable() {
		instance = this;
		spawnManager = new SpawnManager();
		teleport = new Teleporter();
		new Constructor(this);
	}

	public static XSpawn getInstance() {
		return instance;
	}

	public SpawnManager getSpawnManager() {
		return spawnManager;
	}

	public Teleporter getTeleport() {
		return teleport;
	}

	public HashMap<UUID, Location> getTimedOut() {
		return timedOut;
	}

	/**
	 * Tells the player when the first line of the page at Update_URL is another version.
	 */
	public void checkForUpdates(Player p) {
		// A malformed Update_URL throws MalformedURLException, which is an IOException, so it is
		// skipped just like an unreachable page.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(getConfig().getString("Update_URL")).openStream()))) {
			String version = in.readLine();
			// Any first line unlike the plug-in's version, older ones included, is announced; an
			// empty page gives null and sends nothing.
			if (version != null && !version.equals(getDescription().getVersion())) {
				p.sendMessage(Vars.prefixMSG("Update").replaceAll("%version%", version));
			}
		} catch (IOException ex) { }
	}
}
