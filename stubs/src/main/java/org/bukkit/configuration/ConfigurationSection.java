// Stand-in for the Bukkit server: settings read by dotted paths, falling back to defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
  private final Map<?, ?> values;
  private final ConfigurationSection defaults;

  /** Keys these values lack are read from defaults, which may be null. */
  protected ConfigurationSection(Map<?, ?> values, ConfigurationSection defaults) {
    this.values = values;
    this.defaults = defaults;
  }

  private Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value == null && defaults != null ? defaults.get(path) : value;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List<?> values) {
      values.forEach(value -> list.add(String.valueOf(value)));
    }
    return list;
  }

  /** The section's own keys, in file order; only the direct children are given. */
  public Set<String> getKeys(boolean deep) {
    Set<String> keys = new LinkedHashSet<>();
    values.keySet().forEach(key -> keys.add(String.valueOf(key)));
    return keys;
  }

  public ConfigurationSection getConfigurationSection(String path) {
    Object value = get(path);
    return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value, defaults == null ? null : defaults.getConfigurationSection(path)) : null;
  }
}
