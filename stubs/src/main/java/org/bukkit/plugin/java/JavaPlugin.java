// Stand-in for the Bukkit server: the base class of a plugin loaded from its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  private static final Map<Class<?>, JavaPlugin> ENABLED = new HashMap<>();
  private Server server;
  private File file;
  private FileConfiguration description;
  private File dataFolder;
  private FileConfiguration config;

  /** Called by the server before onEnable, with the plugin's jar and its plugin.yml. */
  public final void initialize(Server server, File file, FileConfiguration description, File dataFolder) {
    this.server = server;
    this.file = file;
    this.description = description;
    this.dataFolder = dataFolder;
    ENABLED.put(getClass(), this);
  }

  public void onEnable() {
  }

  public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
    return clazz.cast(ENABLED.get(clazz));
  }

  /** The plugin's plugin.yml. */
  public FileConfiguration getDescription() {
    return description;
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  /** Reads config.yml from the data folder; keys it lacks come from the config.yml in the jar. */
  public void reloadConfig() {
    File configFile = new File(dataFolder, "config.yml");
    try (JarFile jar = new JarFile(file);
        InputStream in = configFile.exists() ? new FileInputStream(configFile) : InputStream.nullInputStream()) {
      config = FileConfiguration.load(in, FileConfiguration.load(jar.getInputStream(jar.getEntry("config.yml")), null));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Writes the config.yml in the jar to the data folder, unless one is there. */
  public void saveDefaultConfig() {
    File configFile = new File(dataFolder, "config.yml");
    if (configFile.exists()) {
      return;
    }
    dataFolder.mkdirs();
    try (JarFile jar = new JarFile(file)) {
      Files.copy(jar.getInputStream(jar.getEntry("config.yml")), configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public File getDataFolder() {
    return dataFolder;
  }

  protected File getFile() {
    return file;
  }

  public Server getServer() {
    return server;
  }

  /** Null for a name that plugin.yml does not declare. */
  public PluginCommand getCommand(String name) {
    return server.getPluginCommand(name);
  }
}
