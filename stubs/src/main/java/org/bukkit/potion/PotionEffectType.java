// A stand-in for the Bukkit server API: the kind of a potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS
}
