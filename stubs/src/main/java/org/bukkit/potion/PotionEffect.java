// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final String text;

	/**
	 * Space-separated text here, unlike Bukkit's own toString format.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { text = type + " " + duration + " " + amplifier; }
	public String toString() { return text; }
}
