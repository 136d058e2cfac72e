// Stand-in for Bukkit's JavaPlugin: its config.yml is handed on to yamlconfiguration.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private YamlConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	/**
	 * An IOException is rethrown unchecked here, unlike Bukkit, which logs it and goes on.
	 */
	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
