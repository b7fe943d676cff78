/*
 * Sends a player the SKYPE text from the plugin config, with & colour codes turned into chat
 * colours. Before that it checks that the sender is a player and holds chatmessages.message.skype.
 */
package com.ixvavik.chatmessages.commands;

import com.ixvavik.chatmessages.ChatMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SKYPE implements CommandExecutor {
	ChatMessages _plugin;
	
	public SKYPE(final ChatMessages passedPlugin) {
		this._plugin = passedPlugin;
	}
	
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a player to run this command!");
			return false;
		} else if (!(sender.hasPermission("chatmessages.message.skype"))) {
			sender.sendMessage(ChatColor.RED + "You require the permission: " + ChatColor.DARK_RED + "(chatmessages.message.skype) " + ChatColor.RED + "to run this command!");
		} else if (command.getName().equalsIgnoreCase("skype")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this._plugin.getConfig().getString("SKYPE")));
		}
		
		return true;
		
	}
}
