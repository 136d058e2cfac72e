// Stand-in for a Bukkit server: enables the plug-in in plugin.yml, then reads console lines: "/NAME ARGS" runs a
// command, any other line is a player's name who joins.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;
import java.util.UUID;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private Listener listener;

	/**
	 * Gives the server itself, unlike Bukkit, whose getPluginManager gives a separate
	 * PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		var description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		var plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		var server = new Server();
		plugin.init(server, new File(args[0], description.getString("name")));
		plugin.onEnable();
		var input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			if (!words[0].startsWith("/")) {
				PlayerJoinEvent event = () -> () -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[0]).getBytes());
				for (var method : server.listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(server.listener, event);
				}
			} else if (description.contains("commands." + words[0].substring(1))) {
				plugin.onCommand(System.out::println, () -> words[0].substring(1), null, Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command");
			}
		}
	}
}
