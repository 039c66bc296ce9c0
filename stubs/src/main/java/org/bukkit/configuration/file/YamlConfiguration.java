// A stand-in for the Bukkit server API: settings read from a YAML file by loadConfiguration(File).
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {}
