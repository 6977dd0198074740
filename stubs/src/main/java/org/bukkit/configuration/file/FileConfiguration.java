// Stand-in for Bukkit's YAML config: a YAML file read and written by dotted paths, with the bundled config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private File file;
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults = new Yaml().load(FileConfiguration.class.getResourceAsStream("/config.yml"));
	private boolean copyDefaults;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object map, String path) {
		for (String key : path.split("\\.")) {
			map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
		}
		return map;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	private Number number(String path) {
		Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}

	public int getInt(String path) {
		return number(path).intValue();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = values;
		for (int i = 0; i < keys.length - 1; i++) {
			// A path through a value that is not a map throws ClassCastException here, where
			// Bukkit replaces that value with a new section.
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		// A null value is kept as a key here, while Bukkit removes the entry.
		map.put(keys[keys.length - 1], value);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			Object old = into.putIfAbsent(key, value);
			if (old instanceof Map && value instanceof Map) {
				merge((Map<String, Object>) old, (Map<String, Object>) value);
			}
		});
	}

	public void save() {
		if (copyDefaults) {
			merge(values, defaults);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
