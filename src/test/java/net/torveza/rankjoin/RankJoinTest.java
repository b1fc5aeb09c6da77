/*
 * Runs the plugin end to end on the stub server. start writes the given Settings.yml text, builds
 * a Server under target/plugins with any named plug-ins marked loaded, and enables the plugin
 * named in plugin.yml. Each test then joins players, quits them and advances the tick clock, and
 * checks the lines that the first player, Alice, was sent.
 */
package net.torveza.rankjoin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class RankJoinTest {
	static final String RANK = "rankjoin.rank.testgroup";
	static final Path SETTINGS = Path.of("target/plugins/RankJoin/Settings.yml");

	Server start(String settings, String... loaded) throws Exception {
		// Settings.getInstance() is shared across tests, so its config is cleared before each new
		// start.
		Settings.getInstance().config = null;
		Files.createDirectories(SETTINGS.getParent());
		Files.writeString(SETTINGS, settings);
		Server server = new Server(new File("target/plugins"), loaded);
		server.enable();
		return server;
	}

	@Test
	public void startKeepsValuesAndAddsMissingDefaults() throws Exception {
		start("Message-Cooldown: 5\nRanks:\n  vip: {}\n");
		assertTrue(Files.readString(SETTINGS).startsWith("Message-Cooldown: 5\nRanks:\n  vip: {}\nDisable-Default-Messages: true\nNew-Player-Message:"));
	}

	@Test
	public void firstJoinGreetsEveryone() throws Exception {
		Server server = start("");
		Player alice = server.join("Alice");
		Player bob = server.join("Bob");
		List<String> greeting = List.of("", "§a§lWelcome new player §e§lBob§a§l!", "");
		assertEquals(greeting, bob.received);
		// Alice was sent her own three-line greeting first, so Bob's greeting sits at indexes 3 to
		// 5.
		assertEquals(greeting, alice.received.subList(3, 6));
	}

	@Test
	public void rankHolderIsAnnouncedOnLaterJoinAndQuit() throws Exception {
		Server server = start("");
		Player alice = server.join("Alice");
		server.join("Bob", RANK);
		server.quit("Bob");
		server.join("Bob", RANK);
		assertEquals("§4§lGOD §8| §6Bob §x§b§8§4§6§3§9has left the server!", alice.received.get(7));
		assertEquals("§4§lGOD §8| §6Bob §x§e§d§8§c§0§5has joined the server!", alice.received.get(10));
		server.join("Carol");
		server.quit("Carol");
		server.join("Carol");
		assertEquals(15, alice.received.size());
	}

	@Test
	public void cooldownSilencesUntilMessageCooldownPasses() throws Exception {
		Server server = start("Message-Cooldown: 5\n");
		Player alice = server.join("Alice");
		// Each step gives the ticks to advance before Bob joins and quits, and Alice's expected
		// total. The totals run 9, then 12 after an immediate rejoin, still 12 after 99 more
		// ticks, and 18 once one more tick makes 100, which is 5 seconds at the 20 ticks a second
		// that Server.main uses.
		for (int[] step : new int[][] { { 0, 9 }, { 0, 12 }, { 99, 12 }, { 1, 18 } }) {
			server.advance(step[0]);
			server.join("Bob", RANK);
			server.quit("Bob");
			assertEquals(step[1], alice.received.size());
		}
	}

	@Test
	public void disableDefaultMessagesRemovesServerLines() throws Exception {
		for (boolean disabled : new boolean[] { true, false }) {
			Server server = start("Disable-Default-Messages: " + disabled + "\n");
			Player alice = server.join("Alice");
			server.join("Bob");
			server.quit("Bob");
			assertEquals(!disabled, alice.received.contains("Bob joined the game"));
			assertEquals(!disabled, alice.received.contains("Bob left the game"));
		}
	}

	@Test
	public void placeholderApiFillsInEachRecipient() throws Exception {
		Server server = start("New-Player-Message: ['%player_name% meets %player%']\n", "PlaceholderAPI");
		Player alice = server.join("Alice");
		server.join("Bob");
		// %player_name% is filled in from the recipient and %player% from the joiner, so Alice
		// sees her own name and then Bob's.
		assertEquals(List.of("Alice meets Alice", "Alice meets Bob"), alice.received);
	}
}
