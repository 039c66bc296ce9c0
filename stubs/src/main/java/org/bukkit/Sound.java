// A stand-in for the Bukkit server API: the sound that config.yml's SoundOnTP names.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMAN_TELEPORT
}
