// Stand-in for the Bukkit server: a loaded plugin, as other code looks it up.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
  FileConfiguration getConfig();

  void reloadConfig();

  void saveDefaultConfig();
}
