// Stand-in for the Bukkit API (not served by any registry reached here).
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The top-level values of a YAML file, falling back to a default configuration for keys the
 * file lacks.
 */
public final class FileConfiguration {
	private final Map<String, Object> values;
	private final FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	
	private FileConfiguration(final Map<String, Object> values, final FileConfiguration defaults) {
		this.values = values;
		this.defaults = defaults;
	}
	
	/**
	 * Reads YAML from the stream; a null stream or an empty document holds no values.
	 */
	public static FileConfiguration load(final InputStream stream, final FileConfiguration defaults) {
		final Map<String, Object> values = stream == null ? null : new Yaml().load(stream);
		return new FileConfiguration(values == null ? Collections.emptyMap() : values, defaults);
	}
	
	/**
	 * Only top-level keys; unlike Bukkit, a dotted path does not reach nested sections.
	 */
	public String getString(final String path) {
		final Object value = this.values.get(path);
		if (value == null) {
			return this.defaults == null ? null : this.defaults.getString(path);
		}
		return value.toString();
	}
	
	public FileConfigurationOptions options() {
		return this.options;
	}
}
