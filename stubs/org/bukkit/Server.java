// Stand-in for the Minecraft server: plug-ins, players joining and quitting, a tick clock and a console.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class with test hooks here, whereas in Bukkit, Server is an interface with no join, quit,
 * advance or schedule.
 */
public class Server {
	final Map<String, Player> online = new LinkedHashMap<>();
	final Set<String> seen = new HashSet<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	final PluginManager plugins = new PluginManager();
	final File folder;
	long tick;

	public Server(File folder, String... loaded) {
		this.folder = folder;
		folder.mkdirs();
		for (String name : loaded) {
			plugins.loaded.put(name, new JavaPlugin());
		}
		Bukkit.setServer(this);
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public void enable() throws Exception {
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(folder, yml.getProperty("name"));
		plugins.loaded.put(yml.getProperty("name"), plugin);
		plugin.onEnable();
	}

	public Player join(String name, String... permissions) throws Exception {
		// Played-before comes only from names this Server object has already seen, not from saved
		// player data.
		Player player = new Player(name, !seen.add(name), permissions);
		online.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		plugins.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	public void quit(String name) throws Exception {
		PlayerQuitEvent event = new PlayerQuitEvent(online.get(name), name + " left the game");
		plugins.callEvent(event);
		online.remove(name);
		broadcast(event.getQuitMessage());
	}

	void broadcast(String line) {
		if (line != null) {
			online.values().forEach(player -> player.sendMessage(line));
		}
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	public void advance(long ticks) {
		tick += ticks;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(task -> task.getValue() <= tick && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args);
		server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			switch (words[0]) {
				case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				case "quit" -> server.quit(words[1]);
				case "wait" -> server.advance(20 * Long.parseLong(words[1]));
			}
		}
	}
}
