// Stand-in for a Bukkit server (a Minecraft server is a whole host program, not rebuilt here).
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads the plug-in that plugin.yml on the classpath names, with the commands it declares and
 * the data folder plugins/&lt;name&gt; under the working directory. Lines typed with a leading
 * "/" come from one player holding exactly the given permissions, other lines from the console;
 * every message sent to either, and every log record of the plug-in, is printed.
 */
public final class ConsoleServer {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;
	private final CommandSender console;
	private final Player player;
	
	public ConsoleServer(final File workDir, final PrintStream out, final String... permissions) throws IOException, ReflectiveOperationException {
		final PluginDescriptionFile description;
		try (InputStream stream = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		for (final Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			final Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
			this.commands.put(entry.getKey().toLowerCase(Locale.ENGLISH), new PluginCommand(entry.getKey(), usage == null ? "/<command>" : usage.toString()));
		}
		final Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(final LogRecord record) {
				out.println("[" + record.getLevel() + "] [" + description.getName() + "] " + record.getMessage());
			}
			
			@Override
			public void flush() {
				out.flush();
			}
			
			@Override
			public void close() {
			}
		});
		this.plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		this.plugin.init(description, new File(workDir, "plugins/" + description.getName()), logger, this.commands);
		final Set<String> held = new HashSet<>(Arrays.asList(permissions));
		this.console = new CommandSender() {
			@Override
			public void sendMessage(final String message) {
				out.println(message);
			}
			
			@Override
			public boolean hasPermission(final String name) {
				return true;
			}
		};
		// Only the exact given names count; unlike Bukkit, no op status or plugin.yml permission
		// defaults apply.
		this.player = new Player() {
			@Override
			public void sendMessage(final String message) {
				out.println(message);
			}
			
			@Override
			public boolean hasPermission(final String name) {
				return held.contains(name);
			}
		};
	}
	
	/**
	 * Unlike Bukkit, no "Enabling" or "Disabling" line is logged around the plug-in's own calls.
	 */
	public void enable() {
		this.plugin.onEnable();
	}
	
	public void disable() {
		this.plugin.onDisable();
	}
	
	/**
	 * Runs one typed line; returns false when the line is "stop".
	 */
	public boolean type(final String line) {
		if (line.trim().equals("stop")) {
			return false;
		}
		final boolean byPlayer = line.startsWith("/");
		final String[] words = (byPlayer ? line.substring(1) : line).trim().split("\\s+");
		if (words[0].isEmpty()) {
			return true;
		}
		final CommandSender sender = byPlayer ? this.player : this.console;
		// Only declared names are found here; unlike Bukkit, aliases from plugin.yml are not
		// registered.
		final PluginCommand command = this.commands.get(words[0].toLowerCase(Locale.ENGLISH));
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}
	
	/**
	 * Starts the server in the working directory; the arguments are the player's permissions.
	 */
	public static void main(final String[] args) throws IOException, ReflectiveOperationException {
		final ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8), args);
		server.enable();
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.type(line)) {
			// Each line is run by type.
		}
		server.disable();
	}
}
