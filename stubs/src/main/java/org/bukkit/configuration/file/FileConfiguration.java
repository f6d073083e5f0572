// Stand-in for Bukkit's FileConfiguration, in YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	final File file;
	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) try (Reader in = new FileReader(file)) { putAll(new Yaml().load(in)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public boolean isSet(String path) { return containsKey(path); }
	/**
	 * Gives null for a missing path, where Bukkit gives an empty list.
	 */
	public List<String> getStringList(String path) { return (List<String>) get(path); }
	public void set(String path, Object value) { put(path, value); }
	public void save() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) { new Yaml().dump(this, out); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
