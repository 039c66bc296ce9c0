// A stand-in for the Bukkit server API.
package org.bukkit;

public enum Sound { ENTITY_ENDERMAN_TELEPORT }
