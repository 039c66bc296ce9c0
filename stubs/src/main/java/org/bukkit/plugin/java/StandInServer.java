// Stand-in for a Bukkit server: it loads each jar in plugins/, ticks 20 times a second and
// plays each line typed on standard input (the README lists them).
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final File plugins;
	private final List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println("console " + message); }
		public boolean hasPermission(String permission) { return true; }
	};

	public StandInServer(File plugins) {
		this.plugins = plugins;
		Bukkit.pluginManager = new PluginManager();
		BukkitRunnable.TASKS.clear();
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		JavaPlugin.LOADED.put(plugin.getClass(), plugin);
		plugin.description = new PluginDescriptionFile(String.valueOf(yml.get("version")));
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name));
		}
		loaded.add(plugin);
		plugin.onEnable();
	}

	public void play(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		PluginManager events = Bukkit.getPluginManager();
		if (words[0].equals("join")) {
			if (player == null) players.put(words[1], player = new Player(words[1]));
			events.callEvent(new PlayerJoinEvent(player));
			player.playedBefore = true;
		} else if (words[0].equals("op")) {
			player.op = true;
		} else if (words[0].equals("move")) {
			Location to = new Location(Bukkit.getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]));
			to.setYaw(words.length > 5 ? Float.parseFloat(words[5]) : player.location.getYaw());
			to.setPitch(words.length > 6 ? Float.parseFloat(words[6]) : player.location.getPitch());
			events.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
			player.location = to;
		} else if (words[0].equals("kick")) {
			// Only the event fires; unlike a real server, the player is not disconnected and stays
			// in the map.
			events.callEvent(new PlayerKickEvent(player, line.trim().split("\\s+", 3)[2]));
		} else {
			int at = words[0].startsWith("/") ? 0 : 1;
			String label = words[at].substring(1);
			// A label no plug-in declares is ignored silently, where a real server answers with an
			// unknown-command message.
			for (JavaPlugin plugin : loaded) {
				Command command = plugin.getCommand(label);
				if (command != null) {
					CommandSender sender = at == 0 ? console : players.get(words[0]);
					if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) sender.sendMessage("/" + label);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		for (File jar : server.plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
		}
		System.out.println("Loaded " + server.loaded.size() + " plug-in(s)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			while (in.ready()) {
				String line = in.readLine();
				if (line.trim().equals("stop")) return;
				try {
					server.play(line);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			BukkitRunnable.tick();
			Thread.sleep(50);
		}
	}
}
