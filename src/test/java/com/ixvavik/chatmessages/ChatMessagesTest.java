/*
 * Tests the ChatMessages plug-in through ConsoleServer, which loads it into a temporary working
 * directory and prints every message and log record into a shared byte buffer. Each session
 * enables the plug-in, types lines and disables it, then the buffer is split into lines for the
 * assertions. Lines starting with "/" come from a player holding exactly the given permissions,
 * and other lines come from the console. Printed index 0 is always the enable log line, so command
 * replies start at index 1.
 */
package com.ixvavik.chatmessages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in through the stand-in server as the server calls it: enable, typed
 * commands, disable.
 */
class ChatMessagesTest {
	/**
	 * Each name is both a typed command and, upper-cased, its config key; its permission is
	 * "chatmessages.message." plus the name.
	 */
	private static final String[] MESSAGE_COMMANDS = {"motd", "website", "store", "sponsor", "youtube", "twitch", "twitter", "googleplus", "skype", "teamspeak", "facebook", "instagram", "snapchat", "reddit", "patreon", "beam"};
	/**
	 * A format with one %s slot for the permission name that was refused.
	 */
	private static final String NO_PERMISSION = "§cYou require the permission: §4(%s) §cto run this command!";
	private static final String HELP_TITLE = "§e§l§nChatMessages Commands:";
	
	/**
	 * JUnit gives each test a fresh directory, so the bundled config is copied anew in each test.
	 */
	@TempDir
	File dir;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	
	private ConsoleServer server(final String... permissions) throws Exception {
		// Clearing the buffer makes printed() hold only this server's output when a test runs two
		// sessions.
		this.output.reset();
		return new ConsoleServer(this.dir, new PrintStream(this.output, true, StandardCharsets.UTF_8), permissions);
	}
	
	private List<String> printed() {
		return this.output.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
	}
	
	/** Enables a server, types the lines, disables it and returns the printed lines. */
	private List<String> session(final String[] permissions, final String... lines) throws Exception {
		final ConsoleServer server = server(permissions);
		server.enable();
		for (final String line : lines) {
			server.type(line);
		}
		server.disable();
		return printed();
	}
	
	private File config() {
		return new File(this.dir, "plugins/ChatMessages/config.yml");
	}
	
	private void writeConfig(final String yaml) throws Exception {
		config().getParentFile().mkdirs();
		Files.writeString(config().toPath(), yaml);
	}
	
	@Test
	void enableLogsBothEndsAndWritesTheBundledConfigOnlyWhenNoneExists() throws Exception {
		final List<String> lines = session(new String[0]);
		assertEquals(List.of("[INFO] [ChatMessages] ChatMessages has been enabled (v. 1.0)", "[INFO] [ChatMessages] ChatMessages has been disabled (v. 1.0)"), lines);
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(config().toPath()));
		}
		
		writeConfig("MOTD: '&aedited'\n");
		session(new String[0]);
		assertEquals("MOTD: '&aedited'\n", Files.readString(config().toPath()));
	}
	
	@Test
	void helpListsTheCommandsOnlyWithItsPermission() throws Exception {
		final String allowed = String.join("\n", session(new String[] {"chatmessages.help"}, "/chatmessages", "/chatmessages help"));
		// With limit -1, splitting keeps trailing empty pieces, so two titles give three pieces
		// and the count is 2.
		assertEquals(2, allowed.split(HELP_TITLE, -1).length - 1);
		assertTrue(allowed.contains("/beam§e\n- Displays a Beam link."));
		
		// The upper-case "HELP" is expected to be refused the same way as the bare command.
		final List<String> denied = session(new String[0], "/chatmessages", "/chatmessages HELP");
		assertEquals(2, denied.stream().filter(String.format(NO_PERMISSION, "chatmessages.help")::equals).count());
	}
	
	@Test
	void reloadRereadsTheEditedConfigOnlyWithItsPermission() throws Exception {
		final ConsoleServer server = server("chatmessages.reload", "chatmessages.message.motd");
		server.enable();
		// Written after enable, so the first /motd still shows the bundled text read at enable,
		// and only the reload picks up the edit.
		writeConfig("MOTD: '&bedited &Lmotd'\n");
		server.type("/motd");
		server.type("/chatmessages reload");
		server.type("/motd");
		final List<String> lines = printed();
		// "&L" comes out as "§l" because translateAlternateColorCodes lower-cases the code letter.
		assertEquals(List.of("§6Welcome to the server! §eHave fun and be kind.", "§a~ ChatMessages has been reloaded! _(^_^')/", "§bedited §lmotd"), lines.subList(1, 4));
		
		assertTrue(session(new String[0], "/chatmessages reload").contains(String.format(NO_PERMISSION, "chatmessages.reload")));
	}
	
	@Test
	void anUnknownSubcommandIsAnInvalidOperation() throws Exception {
		assertEquals("§cInvalid operation!", session(new String[] {"chatmessages.help", "chatmessages.reload"}, "/chatmessages list").get(1));
	}
	
	@Test
	void eachMessageCommandSendsItsOwnColouredMessageOnlyWithItsPermission() throws Exception {
		final StringBuilder yaml = new StringBuilder();
		final String[] permissions = new String[MESSAGE_COMMANDS.length];
		final String[] typed = new String[MESSAGE_COMMANDS.length];
		for (int i = 0; i < MESSAGE_COMMANDS.length; i++) {
			// For "motd" this appends "MOTD: '&amotd &lhere'", which is expected to print "§amotd
			// §lhere".
			yaml.append(MESSAGE_COMMANDS[i].toUpperCase()).append(": '&a").append(MESSAGE_COMMANDS[i]).append(" &lhere'\n");
			permissions[i] = "chatmessages.message." + MESSAGE_COMMANDS[i];
			typed[i] = "/" + MESSAGE_COMMANDS[i];
		}
		writeConfig(yaml.toString());
		
		final List<String> allowed = session(permissions, typed);
		// Runs with no permissions, so each command should print only its refusal, one line each.
		final List<String> denied = session(new String[0], typed);
		for (int i = 0; i < MESSAGE_COMMANDS.length; i++) {
			assertEquals("§a" + MESSAGE_COMMANDS[i] + " §lhere", allowed.get(i + 1));
			assertEquals(String.format(NO_PERMISSION, permissions[i]), denied.get(i + 1));
		}
	}
	
	@Test
	void theConsoleIsRefusedByEveryCommandAndGetsItsUsageText() throws Exception {
		final String refused = "§cYou must be a player to run this command!";
		// Each console command prints two lines, the refusal and then the usage text "/<name>", so
		// command i fills indices 2i+1 and 2i+2.
		final List<String> lines = session(new String[0], MESSAGE_COMMANDS);
		for (int i = 0; i < MESSAGE_COMMANDS.length; i++) {
			assertEquals(List.of(refused, "/" + MESSAGE_COMMANDS[i]), lines.subList(2 * i + 1, 2 * i + 3));
		}
		// Without a slash the line comes from the console, which holds every permission but is
		// still refused, and the usage text comes from plugin.yml.
		assertEquals(List.of(refused, "/chatmessages [help|reload]"), session(new String[0], "chatmessages reload").subList(1, 3));
	}
	
	@Test
	void aKeyMissingFromTheFileFallsBackToTheBundledValue() throws Exception {
		// Only WEBSITE is set here, so MOTD falls back through getString to the bundled defaults.
		writeConfig("WEBSITE: '&bown site'\n");
		final List<String> lines = session(new String[] {"chatmessages.message.motd", "chatmessages.message.website"}, "/motd", "/website");
		assertEquals(List.of("§6Welcome to the server! §eHave fun and be kind.", "§bown site"), lines.subList(1, 3));
	}
}
