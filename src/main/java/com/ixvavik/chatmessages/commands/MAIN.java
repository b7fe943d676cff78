/*
 * Handles /chatmessages for players. With no argument or with help it lists the plugin's commands,
 * with reload it rereads the config file, and any other first argument gets an error. Each branch
 * checks its own permission, chatmessages.help or chatmessages.reload. Every path a player can
 * take returns true, so Bukkit never adds its usage text for them.
 */
package com.ixvavik.chatmessages.commands;

import com.ixvavik.chatmessages.ChatMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MAIN implements CommandExecutor {
	ChatMessages _plugin;
	
	public MAIN(final ChatMessages passedPlugin) {
		this._plugin = passedPlugin;
	}
	
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a player to run this command!");
			// Only non-players get false here, which makes Bukkit print the usage from the command
			// declaration.
			return false;
		} else if (command.getName().equalsIgnoreCase("chatmessages")) {
			// No argument is treated the same as help, so /chatmessages on its own shows the menu.
			// This test must come first because args[0] below would throw on an empty array.
			if (args.length == 0) {
				if (!(sender.hasPermission("chatmessages.help"))) {
					sender.sendMessage(ChatColor.RED + "You require the permission: " + ChatColor.DARK_RED + "(chatmessages.help) " + ChatColor.RED + "to run this command!");
				} else {
					// The empty strings make ChatColor + ChatColor a string concatenation, since
					// two enum values cannot be added. Each \n starts a new chat line. The same
					// text is sent from the help branch, so any edit must go into both.
					sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "ChatMessages Commands:" + ChatColor.GREEN + "\n\n/chatmessages help" + ChatColor.YELLOW + "\n- ChatMessages Help Menu." + ChatColor.GREEN + "\n\n/chatmessages reload" + ChatColor.YELLOW + "\n- Reloads ChatMessages." + ChatColor.GREEN + "\n/motd" + ChatColor.YELLOW + "\n- Displays the MOTD." + ChatColor.GREEN + "\n/website" + ChatColor.YELLOW + "\n- Displays a Website link." + ChatColor.GREEN + "\n/store" + ChatColor.YELLOW + "\n- Displays a Store link." + ChatColor.GREEN + "\n/sponsor" + ChatColor.YELLOW + "\n- Displays a Sponsor link." + ChatColor.GREEN + "\n/youtube" + ChatColor.YELLOW + "\n- Displays a YouTube link." + ChatColor.GREEN + "\n/twitch" + ChatColor.YELLOW + "\n- Displays a Twitch link." + ChatColor.GREEN + "\n/twitter" + ChatColor.YELLOW + "\n- Displays a Twitter link." + ChatColor.GREEN + "\n/googleplus" + ChatColor.YELLOW + "\n- Displays a GooglePlus link." + ChatColor.GREEN + "\n/skype" + ChatColor.YELLOW + "\n- Displays a Skype link." + ChatColor.GREEN + "\n/teamspeak" + ChatColor.YELLOW + "\n- Displays a Teamspeak link." + ChatColor.GREEN + "\n/facebook" + ChatColor.YELLOW + "\n- Displays a Facebook link." + ChatColor.GREEN + "\n/instagram" + ChatColor.YELLOW + "\n- Displays a Instagram link." + ChatColor.GREEN + "\n/snapchat" + ChatColor.YELLOW + "\n- Displays a Snapchat link." + ChatColor.GREEN + "\n/reddit" + ChatColor.YELLOW + "\n- Displays a Reddit link." + ChatColor.GREEN + "\n/patreon" + ChatColor.YELLOW + "\n- Displays a Patreon link." + ChatColor.GREEN + "\n/beam" + ChatColor.YELLOW + "\n- Displays a Beam link.");
				}
			} else if (args[0].equalsIgnoreCase("help")){
				if (!(sender.hasPermission("chatmessages.help"))) {
					sender.sendMessage(ChatColor.RED + "You require the permission: " + ChatColor.DARK_RED + "(chatmessages.help) " + ChatColor.RED + "to run this command!");
				} else {
					sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "ChatMessages Commands:" + ChatColor.GREEN + "\n\n/chatmessages help" + ChatColor.YELLOW + "\n- ChatMessages Help Menu." + ChatColor.GREEN + "\n\n/chatmessages reload" + ChatColor.YELLOW + "\n- Reloads ChatMessages." + ChatColor.GREEN + "\n/motd" + ChatColor.YELLOW + "\n- Displays the MOTD." + ChatColor.GREEN + "\n/website" + ChatColor.YELLOW + "\n- Displays a Website link." + ChatColor.GREEN + "\n/store" + ChatColor.YELLOW + "\n- Displays a Store link." + ChatColor.GREEN + "\n/sponsor" + ChatColor.YELLOW + "\n- Displays a Sponsor link." + ChatColor.GREEN + "\n/youtube" + ChatColor.YELLOW + "\n- Displays a YouTube link." + ChatColor.GREEN + "\n/twitch" + ChatColor.YELLOW + "\n- Displays a Twitch link." + ChatColor.GREEN + "\n/twitter" + ChatColor.YELLOW + "\n- Displays a Twitter link." + ChatColor.GREEN + "\n/googleplus" + ChatColor.YELLOW + "\n- Displays a GooglePlus link." + ChatColor.GREEN + "\n/skype" + ChatColor.YELLOW + "\n- Displays a Skype link." + ChatColor.GREEN + "\n/teamspeak" + ChatColor.YELLOW + "\n- Displays a Teamspeak link." + ChatColor.GREEN + "\n/facebook" + ChatColor.YELLOW + "\n- Displays a Facebook link." + ChatColor.GREEN + "\n/instagram" + ChatColor.YELLOW + "\n- Displays a Instagram link." + ChatColor.GREEN + "\n/snapchat" + ChatColor.YELLOW + "\n- Displays a Snapchat link." + ChatColor.GREEN + "\n/reddit" + ChatColor.YELLOW + "\n- Displays a Reddit link." + ChatColor.GREEN + "\n/patreon" + ChatColor.YELLOW + "\n- Displays a Patreon link." + ChatColor.GREEN + "\n/beam" + ChatColor.YELLOW + "\n- Displays a Beam link.");
				}
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (!(sender.hasPermission("chatmessages.reload"))) {
					sender.sendMessage(ChatColor.RED + "You require the permission: " + ChatColor.DARK_RED + "(chatmessages.reload) " + ChatColor.RED + "to run this command!");
				} else {
					// The confirmation is sent before reloadConfig runs. The link executors call
					// getConfig on each use, so the reread text shows on their next run.
					sender.sendMessage(ChatColor.GREEN + "~ ChatMessages has been reloaded! _(^_^')/");
					// reloadConfig replaces the in-memory config with the file's contents,
					// dropping any values that were set in memory but never saved.
					this._plugin.reloadConfig();
				}
			} else {
				// Only args[0] is inspected, so "/chatmessages reload now" behaves like reload;
				// any other first word ends up here.
				sender.sendMessage(ChatColor.RED + "Invalid operation!");
			}
		}
		
		// Also reached when the command name is not chatmessages, in which case nothing is sent;
		// ChatMessages binds this executor only to that command.
		return true;
		
	}
}
