/*
 * Cancels a pending /spawn countdown when a marked player moves while Settings.MoveCancler is on,
 * by clearing the player's mark, which the countdown timer sees on its next run.
 */
package ger.kt96.xspawn.listener;

import ger.kt96.xspawn.main.XSpawn;
import ger.kt96.xspawn.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class TeleportCancler implements Listener {
	
	public TeleportCancler(XSpawn instance) {
		Bukkit.getPluginManager().registerEvents(this, instance);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (XSpawn.getInstance().getConfig().getBoolean("Settings.MoveCancler")) {
			if (XSpawn.getInstance().getTeleport().hasActiveTP(e.getPlayer())) { 
				// Only a change of block column counts, so turning, jumping or walking within one
				// block, such as x 10.2 to 10.8, keeps the countdown going.
				if (!(e.getFrom().getBlockX() == e.getTo().getBlockX() && e.getFrom().getBlockZ() == e.getTo().getBlockZ())) { 
					XSpawn.getInstance().getTeleport().removeActiveTP(e.getPlayer());
					e.getPlayer().sendMessage(Vars.prefixMSG("FailureTP"));
				}
			}
		}
	}
}
