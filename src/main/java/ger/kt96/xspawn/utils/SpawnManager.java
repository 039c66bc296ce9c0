/*
 * Keeps one spawn point in spawn.yml in the plugin data folder, loaded once into memory when the
 * manager is built. setSpawn writes the world name, coordinates, yaw and pitch under the Spawn
 * section and saves at once, while getSpawn rebuilds a Location from those in-memory values.
 */
package ger.kt96.xspawn.utils;

import ger.kt96.xspawn.main.XSpawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnManager {

    public File spawn = new File(XSpawn.getPlugin(XSpawn.class).getDataFolder(),
	    "spawn.yml");
    public FileConfiguration cfgspawn = YamlConfiguration
	    .loadConfiguration(spawn);

    public void setSpawn(Location loc) {
	cfgspawn.set("Spawn.World", loc.getWorld().getName());
	cfgspawn.set("Spawn.X", loc.getX());
	cfgspawn.set("Spawn.Y", loc.getY());
	cfgspawn.set("Spawn.Z", loc.getZ());
	cfgspawn.set("Spawn.YAW", loc.getYaw());
	cfgspawn.set("Spawn.PITCH", loc.getPitch());
	saveSpawn();
    }

    public Location getSpawn(CommandSender cs) {
	try {

	    World world = Bukkit.getWorld(this.cfgspawn
		    .getString("Spawn.World"));
	    // Missing numeric keys read as 0, so an unset spawn yields coordinates 0, 0, 0.
	    double x = this.cfgspawn.getDouble("Spawn.X");
	    double y = this.cfgspawn.getDouble("Spawn.Y");
	    double z = this.cfgspawn.getDouble("Spawn.Z");

	    Location loc = new Location(world, x, y, z);
	    loc.setPitch((float) this.cfgspawn.getDouble("Spawn.PITCH"));
	    loc.setYaw((float) this.cfgspawn.getDouble("Spawn.YAW"));

	    return loc;
	} catch (IllegalArgumentException ex) {
	    cs.sendMessage(Vars.prefixMSG("NoSpawn"));
	    return null;
	}

    }

    public boolean isSet(String name) {
	if (cfgspawn.get(name) != null) {
	    return true;
	} else {
	    return false;
	}
    }

    public void saveSpawn() {
	try {
	    cfgspawn.save(spawn);
	} catch (IOException ex) {
	    // Failures are only printed, and the in-memory values stay changed.
	    ex.printStackTrace();
	}
    }
}
