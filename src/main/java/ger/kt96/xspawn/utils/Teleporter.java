/*
 * Tracks each player's pending teleport by storing the location where it started.
 */
package ger.kt96.xspawn.utils;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Teleporter {
    private HashMap<Player, Location> activeTP = new HashMap<Player, Location>();

    public boolean hasActiveTP(Player p) {
	return activeTP.containsKey(p);
    }

    public Location getActiveTP(Player p) {
	return activeTP.get(p);
    }

    public Location setActiveTP(Player p) {
	// Overwrites any earlier entry and returns it, or null if there was none.
	return activeTP.put(p, p.getLocation());
    }

    public Location removeActiveTP(Player p) {
	return activeTP.remove(p);
    }
}
