// Stand-in for the Minecraft server (see README): only what the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keys in the order they were set; a '.' in a path steps into a child section.
 */
public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	/**
	 * Only the keys of this section itself: deep listing is not called.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	public Object get(String path) {
		if(path.isEmpty()) return this;
		int dot = path.indexOf('.');
		if(dot < 0) return map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
	}

	/**
	 * null removes the key; a map or section becomes a child section with its keys as strings.
	 */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if(dot >= 0) {
			String key = path.substring(0, dot);
			if(!(map.get(key) instanceof MemorySection)) {
				if(value == null) return;
				map.put(key, new MemorySection());
			}
			((MemorySection) map.get(key)).set(path.substring(dot + 1), value);
		} else if(value == null) {
			map.remove(path);
		} else if(value instanceof Map || value instanceof MemorySection) {
			// Bukkit's set stores a map as a plain value, so getConfigurationSection finds no
			// section there; this stub makes the map into a child section.
			MemorySection section = new MemorySection();
			section.setAll(value instanceof Map ? (Map<?, ?>) value : ((MemorySection) value).map);
			map.put(path, section);
		} else {
			map.put(path, value);
		}
	}

	protected void setAll(Map<?, ?> values) {
		for(Map.Entry<?, ?> entry : values.entrySet()) {
			set(String.valueOf(entry.getKey()), entry.getValue());
		}
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		List<?> values = getList(path);
		if(values == null) return list;
		// This stub drops Character values, while Bukkit turns them into strings too.
		for(Object value : values) {
			if(value instanceof String || value instanceof Number || value instanceof Boolean) list.add(value.toString());
		}
		return list;
	}

	/**
	 * The values with each child section turned back into a map, for writing.
	 */
	protected Map<String, Object> toMap() {
		Map<String, Object> values = new LinkedHashMap<>(map);
		for(Map.Entry<String, Object> entry : values.entrySet()) {
			if(entry.getValue() instanceof MemorySection) entry.setValue(((MemorySection) entry.getValue()).toMap());
		}
		return values;
	}
}
