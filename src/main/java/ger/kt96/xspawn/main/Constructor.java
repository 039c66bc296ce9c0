/*
 * Writes the default config if absent, then registers listeners and commands; each created object
 * registers itself with the server, so no reference is kept.
 */
package ger.kt96.xspawn.main;

import ger.kt96.xspawn.commands.SpawnCMD;
import ger.kt96.xspawn.commands.SpawnReload;
import ger.kt96.xspawn.listener.JoinQuit;
import ger.kt96.xspawn.listener.TeleportCancler;

public class Constructor {
	
	public Constructor(XSpawn plugin) {
		plugin.saveDefaultConfig();
		loadListener(plugin);
		loadCommands(plugin);
	}
	
	private void loadCommands(XSpawn plugin) {
		new SpawnCMD(plugin);
		new SpawnReload(plugin);
	}
	
	private void loadListener(XSpawn plugin) {
		new JoinQuit(plugin);
		new TeleportCancler(plugin);
	}
}
