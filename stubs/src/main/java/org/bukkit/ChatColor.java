// A stand-in for the Bukkit server API: colour codes in chat.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** Turns each alt-char that stands before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
