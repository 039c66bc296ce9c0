package ger.kt96.xspawn.utils;

import ger.kt96.xspawn.main.XSpawn;

import org.bukkit.ChatColor;

public class Vars {

	/**
	 * Read at class load, so the plugin config must exist by then, and again by
	 * /spawnsystem reload.
	 */
	public static String prefix = formatString("Messages.Prefix");
	public static String onTeleport = formatString("Messages.OnTeleport");

	public static String formatString(String config) {
		return ChatColor.translateAlternateColorCodes('&', XSpawn.getInstance().getConfig().getString(config));
	}

	/**
	 * A missing Settings.PrefixOn counts as false.
	 */
	public static String prefixMSG(String msg) {
		return XSpawn.getInstance().getConfig().getBoolean("Settings.PrefixOn")
				? prefix + formatString("Messages." + msg)
				: formatString("Messages." + msg);

	}

	public static String getPermission(String perm) {
		return XSpawn.getInstance().getConfig().getString("Permissions." + perm);
	}
}
