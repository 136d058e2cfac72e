/*
 * Records the UUID of each distinct player who joins in config.yml under uniquePlayers.list and
 * reports how many there are through /players. onEnable registers the class as its own listener
 * and seeds default messages and an empty list. join appends unseen UUIDs via getPlayers and
 * refreshArray, saving the config each time, while onCommand substitutes the list size into a
 * configurable message.
 */
package me.prilaria.playercounter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener  {
	
	@Override
	public void onEnable() {
		super.onEnable();
		
		System.out.println();
		
		// The plugin is both listener and owner here, so join receives every PlayerJoinEvent.
		getServer().getPluginManager().registerEvents(this, this); 
		
		try {
			
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
			
			// setIf writes only when the key is absent, so messages already edited in config.yml
			// persist across restarts.
			this.setIf("message.syntaxError", "&cUse /players to see all unique players!");
			this.setIf("message.uniquePlayers", "&b&l%count% &funique players!");
			this.setArray();
		} catch(Exception e) {
			getLogger().log(Level.WARNING, "could not save config.yml", e);
		}
	}

	@Deprecated
	private void setArray() {
		 if(!this.getConfig().contains("uniquePlayers.list")) {
			 this.getConfig().set("uniquePlayers.list", new ArrayList<String>());
			 this.saveConfig();
		 }
		 
	}
	
	private void refreshArray(List<String> players) {
		this.getConfig().set("uniquePlayers.list", players);
		this.saveConfig();
	}
	
	@Deprecated
	private void setIf(String name, String value) {
		if(!this.getConfig().contains(name)) {
			this.getConfig().set(name, value);
			this.saveConfig();
		}
	}
	
	/**
	 * Yields null, and logs the key, when the path is missing or not a string.
	 */
	private String getMessage(String name) {
		String returnable = null;
		if(this.getConfig().contains(name)) {
			returnable = this.getConfig().getString(name);
		}
		if(returnable == null) System.err.println("Message not found: " + name);
		return returnable;
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// UUIDs rather than names keep a renamed player counted once.
		if(!this.getPlayers().contains(p.getUniqueId().toString())) {
			List<String> players = this.getPlayers();
			players.add(p.getUniqueId().toString());
			refreshArray(players);
		}
	}
	
	public List<String> getPlayers() {
		if(!this.getConfig().contains("uniquePlayers.list")) return new ArrayList<>();
		return this.getConfig().getStringList("uniquePlayers.list");
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("players")) {
			// '&' colour codes are turned into Minecraft's section sign
			if(args.length == 0) {
				// With the default template and 3 stored UUIDs, the sender sees "§b§l3 §funique
				// players!".
				sender.sendMessage(getMessage("message.uniquePlayers").replace("&", "§").replace("%count%", String.valueOf(this.getPlayers().size())));
			} else {
				sender.sendMessage(getMessage("message.syntaxError").replace("&", "§"));	
			}
		}
		// Returning true stops Bukkit from printing the command's usage text.
		return true;
	}
	
}
