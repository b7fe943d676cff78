/*
 * Handles /twitter by replying with the TWITTER entry of the plugin config after converting its &
 * colour codes. Checks run in a fixed order: player sender, then permission, then command name,
 * and a failed check stops the reply.
 */
package com.ixvavik.chatmessages.commands;

import com.ixvavik.chatmessages.ChatMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TWITTER implements CommandExecutor {
	
    /**
     * Plugin passed in by the constructor; onCommand uses it only to read the configuration, so
     * the value is looked up fresh on every command.
     */
    ChatMessages plugin;

    public TWITTER(ChatMessages passedPlugin) {
        plugin = passedPlugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You must be a player to run this command!");
            return false;
        }

        if (!sender.hasPermission("chatmessages.message.twitter")) {
            sender.sendMessage(ChatColor.RED + "You require the permission: " + ChatColor.DARK_RED + "(chatmessages.message.twitter) " + ChatColor.RED + "to run this command!");
        }
        else if (command.getName().equalsIgnoreCase("twitter")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("TWITTER")));
        }

        return true;
    }
}
