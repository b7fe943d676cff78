// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.configuration.file;

/**
 * Options of a FileConfiguration.
 */
public final class FileConfigurationOptions {
	
	/**
	 * Whether defaults would be copied into a saved file; this stand-in never saves a
	 * configuration, so the choice changes nothing, and reading falls back to the defaults
	 * either way.
	 */
	public FileConfigurationOptions copyDefaults(final boolean value) {
		return this;
	}
}
