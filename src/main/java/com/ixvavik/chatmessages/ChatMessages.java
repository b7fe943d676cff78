/*
 * Plugin entry point that binds one CommandExecutor to each chat command and makes sure a config
 * file exists on disk. Every executor gets this plugin instance so it can read its message text
 * from the shared config when the command runs. The server calls onEnable when the plugin loads
 * and onDisable when it stops. Executors never cache config values, so text reread by a later
 * reloadConfig shows up on their next run.
 */
package com.ixvavik.chatmessages;

import com.ixvavik.chatmessages.commands.BEAM;
import com.ixvavik.chatmessages.commands.FACEBOOK;
import com.ixvavik.chatmessages.commands.GOOGLEPLUS;
import com.ixvavik.chatmessages.commands.INSTAGRAM;
import com.ixvavik.chatmessages.commands.MAIN;
import com.ixvavik.chatmessages.commands.MOTD;
import com.ixvavik.chatmessages.commands.PATREON;
import com.ixvavik.chatmessages.commands.REDDIT;
import com.ixvavik.chatmessages.commands.SKYPE;
import com.ixvavik.chatmessages.commands.SNAPCHAT;
import com.ixvavik.chatmessages.commands.SPONSOR;
import com.ixvavik.chatmessages.commands.STORE;
import com.ixvavik.chatmessages.commands.TEAMSPEAK;
import com.ixvavik.chatmessages.commands.TWITCH;
import com.ixvavik.chatmessages.commands.TWITTER;
import com.ixvavik.chatmessages.commands.WEBSITE;
import com.ixvavik.chatmessages.commands.YOUTUBE;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatMessages extends JavaPlugin {
	
	@Override
	public void onEnable() {
		
		//Description and Logger
		final PluginDescriptionFile pdfFile = this.getDescription();
		final Logger logger = this.getLogger();
		
		//Command Hooks
		this.getCommand("CHATMESSAGES").setExecutor(new MAIN(this));
		this.getCommand("MOTD").setExecutor(new MOTD(this));
		this.getCommand("WEBSITE").setExecutor(new WEBSITE(this));
		this.getCommand("STORE").setExecutor(new STORE(this));
		this.getCommand("SPONSOR").setExecutor(new SPONSOR(this));
		this.getCommand("YOUTUBE").setExecutor(new YOUTUBE(this));
		this.getCommand("TWITCH").setExecutor(new TWITCH(this));
		this.getCommand("TWITTER").setExecutor(new TWITTER(this));
		this.getCommand("GOOGLEPLUS").setExecutor(new GOOGLEPLUS(this));
		this.getCommand("SKYPE").setExecutor(new SKYPE(this));
		this.getCommand("TEAMSPEAK").setExecutor(new TEAMSPEAK(this));
		this.getCommand("FACEBOOK").setExecutor(new FACEBOOK(this));
		this.getCommand("INSTAGRAM").setExecutor(new INSTAGRAM(this));
		this.getCommand("SNAPCHAT").setExecutor(new SNAPCHAT(this));
		this.getCommand("REDDIT").setExecutor(new REDDIT(this));
		this.getCommand("PATREON").setExecutor(new PATREON(this));
		this.getCommand("BEAM").setExecutor(new BEAM(this));

		logger.info(pdfFile.getName() + " has been enabled (v. " + pdfFile.getVersion() + ")");
		
		//Save Config
		final FileConfiguration config = this.getConfig();
		// Writing the config after registering executors is fine because executors only call
		// getConfig when a command runs. copyDefaults(true) tells the configuration to copy values
		// from its bundled defaults into itself. saveDefaultConfig writes the bundled config.yml
		// only when no file exists yet, so an edited file is left as it is.
		config.options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	@Override
	public void onDisable() {
		final PluginDescriptionFile pdfFile = this.getDescription();
		final Logger logger = this.getLogger();
		
		logger.info(pdfFile.getName() + " has been disabled (v. " + pdfFile.getVersion() + ")");
	}
}
