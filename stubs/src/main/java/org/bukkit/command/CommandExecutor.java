// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.command;

/**
 * Runs a command; returning false makes the server send the command's usage text.
 */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
