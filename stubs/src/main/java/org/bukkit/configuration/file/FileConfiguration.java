// Stand-in for the Bukkit server: settings read from a YAML file.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
  private FileConfiguration(Map<?, ?> values, ConfigurationSection defaults) {
    super(values, defaults);
  }

  /** Reads UTF-8 YAML and closes the stream; keys it lacks are read from defaults, which may be null. */
  public static FileConfiguration load(InputStream in, ConfigurationSection defaults) throws IOException {
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      Object values = new Yaml().load(reader);
      return new FileConfiguration(values instanceof Map ? (Map<?, ?>) values : Map.of(), defaults);
    }
  }
}
