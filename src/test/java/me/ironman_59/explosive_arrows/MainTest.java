/*
 * Drives the plug-in end to end through the stub server: start() builds a Server in a temporary
 * folder with the named plug-ins installed, which loads and enables the plug-in, and feed() hands
 * it script lines such as logins, balances, commands and arrow hits. All that is printed goes into
 * one captured buffer, which printed() returns and clears, so each helper yields only the output
 * of its own step. config() reads the config.yml the plug-in saved. The tests check messages in
 * order, balances held by the static Main.econ, and the saved file.
 */
package me.ironman_59.explosive_arrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	/**
	 * JUnit gives each test a new empty folder, so config.yml starts absent. Calling start() twice
	 * in one test reuses the folder, which is how a restart is shown to keep saved counts.
	 */
	@TempDir
	File folder;
	Server server;

	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void capture() throws Exception {
		// The stub server and its classes report only through System.out, so this buffer is where
		// every message, explosion and error line ends up.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	String printed() throws Exception {
		String printed = out.toString("UTF-8");
		// Without the reset, feed() after start() would return the "Enabled" line again and exact
		// checks such as the empty string for "/arrows other" would fail.
		out.reset();
		return printed;
	}

	String start(String... installed) throws Exception {
		server = new Server(folder, installed);
		return printed();
	}

	String feed(String... lines) throws Exception {
		// The joined lines run in order within one call. A line that throws prints "Error in ..."
		// and the lines after it still run.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return printed();
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/ExplosiveArrows/config.yml").toPath()), "UTF-8");
	}

	// Each message must be told, in this order.
	static void assertTold(String out, String... messages) {
		int from = 0;
		for (String message : messages) {
			// The search starts where the previous match ended, so order is enforced and a message
			// listed twice, such as "Invalid number.", must appear twice.
			from = out.indexOf(message, from);
			assertTrue(from >= 0, message + " not told in:\n" + out);
			from += message.length();
		}
	}

	@Test
	void enablesWithVault() throws Exception {
		assertTold(start("Vault", "Factions"), "\u00a7b[Explosive Arrows]\u00a7f Enabled");
		assertTrue(config().contains("Price: 2.5"));
	}

	@Test
	void enablesWithoutFactionsAndIgnoresSafezones() throws Exception {
		assertTold(start("Vault"), "Factions Dependency Not Found", "Enabled");
		// The safezone at 200,200 marks chunk 12,12 (200 >> 4 = 12), which holds the shot. The
		// arrow still explodes because Factions is not installed.
		assertTold(feed("login hal", "hal /arrows toggle", "safezone 200 200", "shoot hal 200 64 200"), "Explosion of power 7.0");
	}

	@Test
	void disablesWithoutVault() throws Exception {
		assertTold(start("Factions", "WorldGuard"), "Vault Dependency Not Found", "Disabling...");
		// The whole output is compared. With Vault missing the plug-in is disabled, and the stub
		// then reports every one of its commands as unknown.
		assertEquals("Unknown command: /arrows\n", feed("login al", "al /arrows help"));
	}

	@Test
	void arrowsCommand() throws Exception {
		start("Vault", "Factions");
		String out = feed("login ann", "console /arrows help", "ann /arrows help", "ann /arrows", "ann /arrows a b",
				"ann /arrows amount", "ann /explosivearrows toggle", "ann /arrows toggle");
		assertTold(out, "[console] \u00a7b[Explosive Arrows]\u00a7c You must be a player", "[ann] \u00a7b[Explosive Arrows]\u00a7a /explosivearrows [help/amount/toggle]",
				"/buyarrows[amount]", "You didnt enter enough arguments.", "You entered too many arguments.", "Drill: 10",
				"toggled explosive arrows on.", "toggled explosive arrows off.");
		// onCommand may return false here without any usage line being printed, so nothing is
		// told.
		assertEquals("", feed("ann /arrows other"));
	}

	@Test
	void buyArrowsChargesAddsAndSaves() throws Exception {
		start("Vault", "Factions");
		assertTold(feed("login bea", "money bea 20", "bea /buyarrows 4"), "You purchased 4 Drill arrows.");
		// 20 minus 4 arrows at the configured price of 2.5 leaves 10.
		assertEquals(10, Main.econ.getBalance("bea"));
		start("Vault", "Factions");
		// The new Server reads config.yml from the same folder: 10 granted at login plus 4 bought
		// gives 14.
		assertTold(feed("bea /arrows amount"), "Drill: 14");
	}

	@Test
	void buyArrowsRefuses() throws Exception {
		start("Vault", "Factions");
		// cal never logs in, so cal starts with no arrows. Five arrows cost 12.5, more than the
		// balance of 10, so the purchase is refused and the balance stays untouched.
		String out = feed("money cal 10", "cal /buyarrows 5", "cal /buyarrows x", "cal /buyarrows -1", "cal /buyarrows",
				"console /buyarrows 1", "cal /arrows amount");
		assertTold(out, "You need $2.5 to buy this.", "Invalid number.", "Invalid number.", "Invalid arguments provided.",
				"You must be a player", "Drill: 0");
		assertEquals(10, Main.econ.getBalance("cal"));
	}

	@Test
	void firstLoginGrantsTenOnce() throws Exception {
		start("Vault", "Factions");
		feed("login dan");
		assertTrue(config().contains("dan:\n    Drill: 10"));
		// The 10 from the first login plus 2 bought gives 12, so the second login grants nothing
		// more.
		assertTold(feed("money dan 5", "dan /buyarrows 2", "login dan", "dan /arrows amount"), "Drill: 12");
	}

	@Test
	void explosiveHit() throws Exception {
		start("Vault", "Factions", "WorldGuard");
		// One arrow is spent, so the 10 granted at login drop to 9.
		assertTold(feed("login eve", "eve /arrows toggle", "shoot eve 5 64 5"), "Explosion of power 7.0 at 5,64,5");
		assertTrue(server.arrow.removed);
		assertTrue(config().contains("eve:\n    Drill: 9"));
	}

	@Test
	void arrowsThatDoNotExplode() throws Exception {
		start("Vault", "Factions", "WorldGuard");
		// These arrows do not explode for different reasons. The first shot comes before the
		// toggle. 41,41 lies in safezone chunk 2,2, the same as 40,40. 105,95 is inside the region
		// spanning x 100..110 and z 90..100. gus never logged in and so has no arrows. fay keeps
		// all 10.
		String out = feed("login fay", "shoot fay 5 64 5", "fay /arrows toggle", "safezone 40 40", "shoot fay 41 64 41",
				"region 100 100 110 90", "shoot fay 105 64 95", "gus /arrows toggle", "shoot gus 1 64 1", "fay /arrows amount");
		assertFalse(out.contains("Explosion"), out);
		assertTold(out, "The arrow landed in a safezone.", "The arrow landed in a safezone.", "You dont have enough arrows.", "Drill: 10");
	}

}
