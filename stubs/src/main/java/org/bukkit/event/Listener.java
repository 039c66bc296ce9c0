// A stand-in for the Bukkit server API: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
