/*
 * Drives the plug-in through StandInServer: each test feeds scripted lines, runs some scheduler
 * ticks and matches the captured output against regexes, with each message printed as one line led
 * by its receiver. Before each test, output is redirected to a buffer, the plug-in loads into a
 * temporary folder, and A joins as op while B joins without.
 */
package ger.kt96.xspawn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.bukkit.plugin.java.StandInServer;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XSpawnTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StandInServer(tmp.getRoot());
		server.load(getClass().getClassLoader());
		play(0, "join A", "op A", "join B");
	}

	/** Plays the lines, then the ticks, and gives what was printed. */
	private String play(int ticks, String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.play(line);
		for (int i = 0; i < ticks; i++) BukkitRunnable.tick();
		return out.toString("UTF-8");
	}

	private static void said(String out, String regex) {
		// (?m) lets ^ match at any line start, so a match may sit anywhere but must begin a line.
		assertTrue(out, Pattern.compile("(?m)^" + regex).matcher(out).find());
	}

	private Path file(String name) {
		return tmp.getRoot().toPath().resolve("XSpawn/" + name);
	}

	private void edit(String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(file("config.yml")), "UTF-8");
		// from must appear verbatim in config.yml; the reload command below makes the plug-in take
		// up the change.
		Files.write(file("config.yml"), text.replace(from, to).getBytes("UTF-8"));
		play(0, "/spawnsystem reload");
	}

	@Test
	public void setSpawnThenSpawnAtOnceKeepsTheFacing() throws Exception {
		said(play(0, "move A 10.5 70 -3.25 90.6 -12.5", "A /setspawn"), "A chat .*Spawn set.");
		assertTrue(new String(Files.readAllBytes(file("spawn.yml"))).contains("World: world"));
		// No ticks pass, so A's teleport comes straight from /spawn and keeps yaw 90.6 and pitch
		// -12.5 from spawn.yml.
		said(play(0, "move A 0 64 0", "A /spawn"), "A teleport world 10.5 70.0 -3.25 90.6 -12.5\nA ACTION_BAR .*Welcome.*\nA chat .*Welcome");
	}

	@Test
	public void spawnCountsDownThenLaunchesAndTeleports() throws Exception {
		play(0, "A /setspawn", "move B 20 64 20");
		String out = play(60, "B /spawn");
		// The 60 ticks end after three countdown rounds of action bar and sound; the launch and
		// the teleport follow in the next two 20-tick steps.
		said(out, "B chat .*3\n(B ACTION_BAR .*\\d\nB sound ENTITY_ENDERMAN_TELEPORT\n){3}$");
		said(play(20), "B velocity 0.0 1.0 0.0\nB effect BLINDNESS 40 1\n$");
		said(play(20), "B teleport world 0.5 64.0 0.5 .*\nB ACTION_BAR .*Welcome.*\nB chat .*Welcome.*\nB sound");
	}

	@Test
	public void movingOffTheBlockCancelsTheCountdownButTurningDoesNot() throws Exception {
		play(0, "A /setspawn", "move B 20.5 64 20.5", "B /spawn");
		// x and z stay in block 20,20 while y and the facing change, which must not cancel the
		// countdown.
		assertFalse(play(30, "move B 20.9 65 20.1 180 30").contains("moved"));
		String out = play(100, "move B 21.5 64 20.5");
		said(out, "B chat .*You moved");
		assertFalse(out.contains("B teleport"));
	}

	@Test
	public void reloadReadsTheEditedConfigOrRecreatesIt() throws Exception {
		play(0, "A /setspawn");
		edit("&6XSpawn", "&6Fresh");
		edit("Teleport in", "Soon");
		// One tick shows the first step with both edits and the & codes turned into section signs.
		said(play(1, "B /spawn"), "B chat §8\\[§6Fresh§8\\] §7Soon §e3\nB ACTION_BAR §7Soon §e3");
		Files.delete(file("config.yml"));
		said(play(0, "/spawnsystem reload"), "console §8\\[§6XSpawn§8\\] §aConfig reloaded.");
		assertTrue(Files.exists(file("config.yml")));
	}

	@Test
	public void joinSendsToTheSpawnAlwaysOrOnTheFirstJoin() throws Exception {
		play(0, "move A 10.5 70 -3.25", "A /setspawn", "move B 3 64 3");
		// The default ALWAYS sends a returning player to the spawn on each join; under FIRST only
		// C's first join does.
		said(play(0, "join B"), "B teleport world 10.5");
		edit("ALWAYS", "FIRST");
		assertFalse(play(0, "move B 3 64 3", "join B").contains("teleport"));
		said(play(0, "join C"), "C teleport world 10.5");
	}

	@Test
	public void aTimedOutPlayerComesBackWhereTheyWereOnce() throws Exception {
		play(0, "A /setspawn", "move B 7.5 64 9.5");
		// Only a Timed out kick brings B back to where they stood, and only for the next join.
		assertTrue(play(0, "kick B Timed out", "join B").equals("B teleport world 7.5 64.0 9.5 0.0 0.0\n"));
		said(play(0, "join B"), "B teleport world 0.5");
		said(play(0, "move B 7.5 64 9.5", "kick B Banned", "join B"), "B teleport world 0.5");
	}

	@Test
	public void joinBringsTheUpdateNoticeOnlyForAnotherVersion() throws Exception {
		File page = tmp.newFile();
		Files.write(page.toPath(), "9.9\n".getBytes());
		edit("false\nUpdate_URL: ''", "true\nUpdate_URL: " + page.toURI());
		said(play(0, "join A"), "A chat .*Version 9.9 is out");
		Files.write(page.toPath(), "1.0".getBytes());
		assertFalse(play(0, "join A").contains("is out"));
	}

	@Test
	public void refusalsAndFailedLookupsChangeNothing() throws Exception {
		said(play(0, "/setspawn"), "console .*Only players");
		said(play(0, "B /setspawn"), "B chat .*You may not");
		said(play(0, "A /setspawn x"), "A chat .*Use /setspawn$");
		// 80 ticks leave room for any countdown, yet nothing may be teleported and spawn.yml must
		// not exist.
		String out = play(80, "A /spawn", "B /spawn");
		said(out, "A chat .*No spawn is set.\nB chat .*No spawn is set.\n$");
		assertFalse(out.contains("teleport") || Files.exists(file("spawn.yml")));
		said(play(0, "A /setspawn", "A /spawn x"), "A chat .*Use /spawn$");
		said(play(0, "B /spawnsystem reload"), "B chat .*You may not");
		said(play(0, "/spawnsystem"), "console .*Use /spawnsystem reload");
		// Nothing is expected to listen on port 1, so the update check fails and the join must
		// still teleport B.
		edit("false\nUpdate_URL: ''", "true\nUpdate_URL: http://127.0.0.1:1");
		said(play(0, "join B"), "B teleport world 0.5");
	}
}
