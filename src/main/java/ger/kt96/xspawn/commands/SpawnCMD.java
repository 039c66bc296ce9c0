/*
 * Handles /setspawn, which stores the player's current location through the spawn manager, and
 * /spawn, which teleports the player to the stored spawn. When Settings.MoveCancler is on and the
 * player lacks the countdown bypass permission, /spawn marks the player as having an active
 * teleport and starts a one-second timer. The move listener clears that mark, and the timer checks
 * for it on every run. Otherwise the teleport happens at once, and console senders get only the
 * NoPlayer message.
 */
package ger.kt96.xspawn.commands;

import ger.kt96.xspawn.main.XSpawn;
import ger.kt96.xspawn.utils.Vars;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SpawnCMD implements CommandExecutor {
	
	/**
	 * Registers this one executor for both commands, so each command must be declared for the
	 * plugin or getCommand returns null here.
	 */
	public SpawnCMD(XSpawn instance) {
		instance.getCommand("setspawn").setExecutor(this);
		instance.getCommand("spawn").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Vars.prefixMSG("NoPlayer"));
			return true;
		}
		Player p = (Player)sender;
		if (p != null) { 
			// Both branches match the registered command name, not the typed label, so aliases
			// reach the same branch.
			if (cmd.getName().equalsIgnoreCase("setspawn")) { 
				if (!(p.hasPermission(Vars.getPermission("setSpawn")))) { 
					p.sendMessage(Vars.prefixMSG("NoPerm"));
					return true;
				}
				if (args.length != 0) { 
					p.sendMessage(Vars.prefixMSG("CommandUse").replaceAll("%command%", "setspawn"));
					return true;
				}
				XSpawn.getInstance().getSpawnManager().setSpawn(p.getLocation());
				p.sendMessage(Vars.prefixMSG("SetSpawnSuccess"));
				
			} else if (cmd.getName().equalsIgnoreCase("spawn")) { 
				final Location spawn = XSpawn.getInstance().getSpawnManager().getSpawn(sender);
				if (args.length != 0) { 
					p.sendMessage(Vars.prefixMSG("CommandUse").replaceAll("%command%", "spawn"));
					return true;
				} if (spawn == null) { 
					// When no spawn location comes back, the command ends without any message.
					return true;
				} if (XSpawn.getInstance().getConfig().getBoolean("Settings.MoveCancler")) { 
					if (!p.hasPermission(Vars.getPermission("countdownBypass"))) { 
						int counter = XSpawn.getInstance().getConfig().getInt("Settings.TPCountdown");
						p.sendMessage(Vars.prefix + Vars.onTeleport.replaceAll("%counter%", String.valueOf(counter)));
						// Marks the player before the timer starts, because both the move listener
						// and the check inside the timer rely on this mark.
						XSpawn.getInstance().getTeleport().setActiveTP(p);
						new BukkitRunnable() { 
							
							// Starts one above the setting because each run decrements first. With
							// TPCountdown 3, the runs show 3, 2 and 1 at 0, 20 and 40 ticks, and
							// the fourth run at 60 ticks finds 0 and launches the player.
							int counter = XSpawn.getInstance().getConfig().getInt("Settings.TPCountdown")+1;
							@Override
							public void run() { 
								counter--;
								// The mark disappears when the move listener cancels, so the timer
								// stops here without a further message.
								if (!(XSpawn.getInstance().getTeleport().hasActiveTP(p))) { 
									this.cancel();
									return;
								} if (counter != 0) { 
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, 
											new TextComponent(Vars.onTeleport.replaceAll("%counter%", String.valueOf(counter))));
									if (XSpawn.getInstance().getConfig().getBoolean("Settings.PlaySound")) { 
										p.playSound(p.getLocation(), Sound.valueOf(XSpawn.getInstance().getConfig().getString("Settings.SoundOnTP")), 1.5F, 1.5F);
									} 
								} else { 
									// Clearing the mark ends the countdown, so the move listener
									// no longer reacts to this player during the launch and the
									// delayed teleport.
									XSpawn.getInstance().getTeleport().removeActiveTP(p);
									double x = p.getLocation().getX();
									double y = p.getLocation().getY();
									double z = p.getLocation().getZ();
									// launch the player straight up before the delayed teleport
									Vector v = new Vector(x, y, z).normalize().multiply(0).setY(1);
									p.setVelocity(v);
									p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 1));
									// The teleport waits 20 ticks, while the 40-tick blindness is
									// still running.
									new BukkitRunnable() { 
										
										@Override
										public void run() { 
											p.teleport(spawn);
											p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Vars.prefixMSG("SuccessTP")));
											p.sendMessage(Vars.prefixMSG("SuccessTP"));
											if (XSpawn.getInstance().getConfig().getBoolean("Settings.PlaySound")) { 
												p.playSound(p.getLocation(), Sound.valueOf(XSpawn.getInstance().getConfig().getString("Settings.SoundOnTP")), 1.5F, 1.5F);
											} 
										} 
									}.runTaskLater(XSpawn.getInstance(), 20);
									// Stops the repeating timer, leaving only the delayed teleport
									// task to run.
									this.cancel();
								} 
							} 
						}.runTaskTimer(XSpawn.getInstance(), 0, 20);
					} else { 
						try { 
							p.teleport(spawn);
							p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Vars.prefixMSG("SuccessTP")));
							p.sendMessage(Vars.prefixMSG("SuccessTP"));
						} catch (IllegalArgumentException ex) { } 
					} 
				} else { 
					try {
						p.teleport(spawn);
						p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Vars.prefixMSG("SuccessTP")));
						p.sendMessage(Vars.prefixMSG("SuccessTP"));
					} catch(IllegalArgumentException e) { }
				} 
			} 
		} 
		return true;
	} 
}
