// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.command;

/**
 * A command declared in plugin.yml, run by the executor the plug-in sets.
 */
public final class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;
	
	public PluginCommand(final String name, final String usage) {
		super(name);
		this.usage = usage;
	}
	
	public void setExecutor(final CommandExecutor executor) {
		this.executor = executor;
	}
	
	/**
	 * Called by the server: when the executor returns false, the sender gets the usage text with
	 * "&lt;command&gt;" replaced by the typed label.
	 */
	public void execute(final CommandSender sender, final String label, final String[] args) {
		if (!this.executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(this.usage.replace("<command>", label));
		}
	}
}
