// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
	private final String name;
	/** StandInServer runs it when the command is typed. */
	public CommandExecutor executor;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
