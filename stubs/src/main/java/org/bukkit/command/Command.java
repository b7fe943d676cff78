// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.command;

/**
 * A command as declared by a plug-in.
 */
public class Command {
	private final String name;
	
	protected Command(final String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
}
