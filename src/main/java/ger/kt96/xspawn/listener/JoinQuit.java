/*
 * Moves joining players according to Settings.SpawnOnJoin once a spawn is set. ALWAYS sends them
 * to a location saved when they were kicked for timing out, or else to the spawn. FIRST sends only
 * players new to the server to the spawn. The kick handler supplies those saved locations, and any
 * other setting value moves nobody.
 */
package ger.kt96.xspawn.listener;

import ger.kt96.xspawn.main.XSpawn;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;

public class JoinQuit implements Listener {
	
	public JoinQuit(XSpawn instance) {
		Bukkit.getPluginManager().registerEvents(this, instance);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (XSpawn.getInstance().getConfig().getBoolean("Update_Notification")) { 
			XSpawn.getInstance().checkForUpdates(p);
		} if (!(XSpawn.getInstance().getSpawnManager().isSet("Spawn"))) { 
			return;
		} switch (XSpawn.getInstance().getConfig().getString("Settings.SpawnOnJoin")) {
			case "ALWAYS":
				// A saved timeout location wins over the spawn and is removed after one use.
				if (XSpawn.getInstance().getTimedOut().containsKey(p.getUniqueId())) { 
					p.teleport(XSpawn.getInstance().getTimedOut().get(p.getUniqueId()));
					XSpawn.getInstance().getTimedOut().remove(p.getUniqueId());
					break;
				} p.teleport(XSpawn.getInstance().getSpawnManager().getSpawn(p));
				break;
			case "FIRST":
				if (!p.hasPlayedBefore()) { 
					p.teleport(XSpawn.getInstance().getSpawnManager().getSpawn(p));
				} 
				break;
		}  
	} 
	
	@EventHandler
	public static void onKick(PlayerKickEvent e) {
		if (e.getReason().contains("Timed out")) { 
			XSpawn.getInstance().getTimedOut().put(e.getPlayer().getUniqueId(), e.getPlayer().getLocation());
		} 
	} 

}
