// Stand-in for the Bukkit API: a player prints what they receive on a line led by their name.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final String name;
	/** Set by StandInServer: where the player stands, whether they are op and have joined before. */
	public Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5);
	public boolean op, playedBefore;

	public Player(String name) { this.name = name; }
	private void receive(String what) { System.out.println(name + " " + what); }
	public void sendMessage(String message) { receive("chat " + message); }
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public boolean hasPlayedBefore() { return playedBefore; }
	public void playSound(Location at, Sound sound, float volume, float pitch) { receive("sound " + sound); }
	public void setVelocity(Vector velocity) { receive("velocity " + velocity); }
	public void addPotionEffect(PotionEffect effect) { receive("effect " + effect); }
	public Spigot spigot() { return new Spigot(); }

	public void teleport(Location to) {
		if (to == null) throw new IllegalArgumentException("location cannot be null");
		location = to;
		receive("teleport " + to);
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, TextComponent text) { receive(type + " " + text.getText()); }
	}
}
