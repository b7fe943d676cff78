// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.command;

/**
 * Whoever typed a command: a player or the console.
 */
public interface CommandSender {
	void sendMessage(String message);
	
	boolean hasPermission(String name);
}
