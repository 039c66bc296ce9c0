package ger.kt96.xspawn.commands;

import ger.kt96.xspawn.main.XSpawn;
import ger.kt96.xspawn.utils.Vars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SpawnReload implements CommandExecutor {
	
	public SpawnReload(XSpawn instance) {
		instance.getCommand("spawnsystem").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) { 
		if (!(cs.hasPermission(Vars.getPermission("reload")))) { 
			cs.sendMessage(Vars.prefixMSG("NoPerm"));
			return true;
		}
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			// Recreates config.yml if it was deleted, then re-reads it from disk.
			XSpawn.getInstance().saveDefaultConfig();
			XSpawn.getInstance().reloadConfig();
			// The prefix and the countdown text are cached in static fields. Without this they
			// would keep the text from before the reload.
			Vars.prefix = Vars.formatString("Messages.Prefix");
			Vars.onTeleport = Vars.formatString("Messages.OnTeleport");
			cs.sendMessage(Vars.prefixMSG("Reload"));
		} else { 
			cs.sendMessage(Vars.prefixMSG("CommandUse").replaceAll("%command%", cmd.getName()+" reload"));
			return true;
		} 
		return true;
	} 
}
