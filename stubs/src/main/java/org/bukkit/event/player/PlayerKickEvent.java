// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable and without setReason, unlike Bukkit's.
 */
public class PlayerKickEvent extends PlayerEvent {
	private final String reason;

	public PlayerKickEvent(Player player, String reason) {
		super(player);
		this.reason = reason;
	}

	public String getReason() { return reason; }
}
