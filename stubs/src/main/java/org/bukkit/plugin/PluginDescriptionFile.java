// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plug-in's plugin.yml says of it.
 */
public final class PluginDescriptionFile {
	private final Map<String, Object> map;
	
	public PluginDescriptionFile(final InputStream stream) {
		this.map = new Yaml().load(stream);
	}
	
	/**
	 * A missing key gives "null" here, while Bukkit rejects such a file.
	 */
	public String getName() {
		return String.valueOf(this.map.get("name"));
	}
	
	public String getVersion() {
		return String.valueOf(this.map.get("version"));
	}
	
	public String getMain() {
		return String.valueOf(this.map.get("main"));
	}
	
	/**
	 * The declared commands by name, each with its properties (such as "usage"), which may be
	 * null.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) this.map.get("commands");
	}
}
