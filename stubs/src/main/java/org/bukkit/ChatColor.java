// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {
	/** Turns alt before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote("" + alt) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
