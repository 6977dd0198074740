// Stand-in for the Minecraft server: a console that loads the plug-in by its plugin.yml and feeds it players' actions from standard input.
package org.bukkit;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public Map<String, Command> commands = new HashMap<>();
	public Map<?, ?> permissions;
	public Projectile arrow;
	private PluginManager pluginManager = new PluginManager();
	private ServicesManager servicesManager = new ServicesManager();
	private Economy economy = new Economy();
	private Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		new Server(new File("."), args).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public Server(File folder, String... installed) throws Exception {
		Bukkit.server = this;
		for (String name : installed) {
			pluginManager.plugins.put(name, name.equals("WorldGuard") ? new WorldGuardPlugin() : new Plugin());
		}
		if (pluginManager.getPlugin("Vault") != null) {
			servicesManager.providers.put(Economy.class, economy);
		}
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		permissions = (Map<?, ?>) description.get("permissions");
		((Map<?, ?>) description.get("commands")).forEach((name, options) -> {
			Command command = new Command();
			commands.put((String) name, command);
			Object aliases = ((Map<?, ?>) options).get("aliases");
			for (Object alias : aliases == null ? Arrays.asList() : (List<?>) aliases) {
				commands.put((String) alias, command);
			}
		});
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.config = new FileConfiguration(new File(folder, "plugins/" + description.get("name") + "/config.yml"));
		pluginManager.plugins.put((String) description.get("name"), plugin);
		// Only onEnable is called here, while Bukkit calls onLoad before it.
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("Error in '" + line + "': " + e);
			}
		}
	}

	private void handle(String[] words) throws Exception {
		switch (words[0]) {
		case "":
			break;
		case "login":
			pluginManager.callEvent(new PlayerLoginEvent(player(words[1])));
			break;
		case "money":
			economy.balances.put(words[1], Double.parseDouble(words[2]));
			break;
		case "shoot":
			arrow = new Projectile(player(words[1]), new Location(number(words[2]), number(words[3]), number(words[4])));
			pluginManager.callEvent(new ProjectileHitEvent(arrow));
			break;
		case "safezone":
			Board.getInstance().safeZones.add(new FLocation(new Location(number(words[1]), 0, number(words[2]))).chunk);
			break;
		case "region":
			((WorldGuardPlugin) pluginManager.getPlugin("WorldGuard")).regions.add(new int[] {number(words[1]), number(words[2]), number(words[3]), number(words[4])});
			break;
		default:
			if (words.length < 2 || !words[1].startsWith("/")) {
				throw new IllegalArgumentException("unknown line");
			}
			String label = words[1].substring(1);
			// A disabled plug-in's commands count as unknown here. Bukkit keeps them registered
			// and refuses to run them.
			Command command = plugin.isEnabled() ? commands.get(label) : null;
			if (command == null || command.executor == null) {
				System.out.println((command == null ? "Unknown command: /" : "No executor for: /") + label);
			} else {
				CommandSender sender = words[0].equals("console") ? new CommandSender("console") : player(words[0]);
				// The boolean result is ignored, whereas Bukkit sends the command's usage from
				// plugin.yml when it is false.
				command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private static int number(String text) {
		return Integer.parseInt(text);
	}

}
