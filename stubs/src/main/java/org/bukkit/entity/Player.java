// A stand-in for the Bukkit server API: a player, who prints all that they receive on a line that
// starts with their name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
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
	/** The server's part: where the player stands, whether they are op, whether they joined before. */
	public Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5);
	public boolean op, playedBefore;

	public Player(String name) {
		this.name = name;
	}

	private void receive(String what) {
		System.out.println(name + " " + what);
	}

	@Override
	public void sendMessage(String message) {
		receive("chat " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		if (to == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		location = to.clone();
		receive("teleport " + to);
		return true;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public void setVelocity(Vector velocity) {
		receive("velocity " + velocity);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		receive("effect " + effect);
		return true;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(ChatMessageType type, TextComponent component) {
			receive(type + " " + component.getText());
		}
	}
}
