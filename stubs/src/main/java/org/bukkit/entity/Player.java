// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A player in the game; only players, not the console, are of this type.
 */
public interface Player extends CommandSender {
}
