/*
 * Tests the plugin end to end: run starts Bukkit.main with the given console lines and arguments
 * and returns everything it printed, and each test checks the printed marker lines or the saved
 * config YAML. Two runs in one test share state only through the config file, which clean deletes
 * before and after every test.
 */
package com.raltador.ucd;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.junit.*;

public class MCGUCDTest {
	static final File CONFIG = new File("plugins/MCGUCD/config.yml");
	/**
	 * Chunk 3,-2 spans blocks x 48 to 64 and z -32 to -16, and the move to 50,-20 lands in it,
	 * since 50 >> 4 is 3 and -20 >> 4 is -2.
	 */
	static final String ALICE = "claim 3 -2 alice\nmove world 50 -20\n",
			AREA = "area 3/-2 \"Claim: alice\" in world x 48 to 64 z -32 to -16\n";

	static String run(String console, String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		System.setOut(new PrintStream(seen));
		// The finally block restores System.out even when main throws, so later test output is not
		// lost.
		try { org.bukkit.Bukkit.main(args); } finally { System.setOut(out); }
		return seen.toString();
	}

	@Before @After
	public void clean() { CONFIG.delete(); }

	@Test
	public void startUpDrawsSavedClaims() throws Exception {
		run("claim 0 0 bob\nmove world 1 1\n" + ALICE);
		String out = run("");
		assertTrue(out.contains(AREA) && out.contains("0/0 \"Claim: bob\""));
	}

	@Test
	public void withoutDynmapItDisablesItself() throws Exception {
		run(ALICE);
		assertTrue(run("", "nodynmap").contains("MCGUCD disabled") && run("").contains(AREA));
	}

	@Test
	public void movesInWorldTrackClaims() throws Exception {
		String out = run("claim 3 -2 bob\nmove world 50 -20\n" + ALICE + "move nether 50 -20\ntick 1\n");
		assertTrue(out.contains(AREA) && !out.contains("bob"));
	}

	@Test
	public void refreshDrawsRecordedChunks() throws Exception {
		String out = run(ALICE + "claim 0 0 bob\nmove world 1 1\ntick 1\nunclaim 0 0\nmove world 1 1\ntick 600\n");
		assertTrue(out.contains("fill 0.5 #76d7c4\narea 3/-2 line 1 0.5 #0cf5b2") && out.contains("area 0/0"));
		out = out.substring(out.lastIndexOf("made"));
		assertTrue(out.contains(AREA) && !out.contains("area 0/0"));
	}

	@Test
	public void shutdownSavesAndDeletesTheMarkerSet() throws Exception {
		assertTrue(run(ALICE + "tick 1\n").endsWith("deleted\n"));
		assertEquals("savedkeys: [3/-2]\nsavedowners: [alice]\n", new String(Files.readAllBytes(CONFIG.toPath())));
	}
}
