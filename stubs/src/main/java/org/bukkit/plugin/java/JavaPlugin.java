// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. The server gives it its description, data folder, logger and
 * commands before calling onEnable.
 */
public abstract class JavaPlugin {
	private static final String CONFIG = "config.yml";
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;
	
	final void init(final PluginDescriptionFile description, final File dataFolder, final Logger logger, final Map<String, PluginCommand> commands) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = logger;
		this.commands = commands;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public final PluginDescriptionFile getDescription() {
		return this.description;
	}
	
	public final Logger getLogger() {
		return this.logger;
	}
	
	/**
	 * A command declared in plugin.yml, found whatever the case of the name; null if undeclared.
	 */
	public PluginCommand getCommand(final String name) {
		return this.commands.get(name.toLowerCase(Locale.ENGLISH));
	}
	
	/**
	 * config.yml from the data folder, with the bundled config.yml as defaults; read on first use.
	 */
	public FileConfiguration getConfig() {
		if (this.config == null) {
			reloadConfig();
		}
		return this.config;
	}
	
	/**
	 * Malformed YAML throws here, whereas Bukkit logs it and reads the file as empty.
	 */
	public void reloadConfig() {
		final File file = new File(this.dataFolder, CONFIG);
		try (InputStream bundled = bundledConfig();
				InputStream saved = file.exists() ? new FileInputStream(file) : null) {
			this.config = FileConfiguration.load(saved, FileConfiguration.load(bundled, null));
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Copies the bundled config.yml into the data folder, only when no file is there.
	 */
	public void saveDefaultConfig() {
		final File file = new File(this.dataFolder, CONFIG);
		if (file.exists()) {
			return;
		}
		this.dataFolder.mkdirs();
		try (InputStream bundled = bundledConfig()) {
			Files.copy(bundled, file.toPath());
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	private InputStream bundledConfig() {
		return getClass().getClassLoader().getResourceAsStream(CONFIG);
	}
}
