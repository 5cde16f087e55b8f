// Stand-in for the Bukkit server: it loads one plugin jar, enables it, and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server's folder holds plugins/, where each plugin keeps its data folder. What a player
 * receives is printed as "[NAME] message", what the console receives as it is.
 */
public class Server {
  private final File root;
  private final PrintStream out;
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final Map<String, Player> players = new HashMap<>();
  private final ConsoleCommandSender console = new ConsoleCommandSender() {
    public void sendMessage(String message) {
      out.println(message);
    }

    public boolean hasPermission(String name) {
      return true;
    }

    public String getName() {
      return "CONSOLE";
    }
  };

  public Server(File root, PrintStream out) {
    this.root = root;
    this.out = out;
    Bukkit.setServer(this);
  }

  /** Starts the console: java -jar SERVER.jar PLUGIN.jar, run in the server's folder. */
  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
    server.load(new File(args[0]));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      try {
        server.runConsoleLine(line.trim());
      } catch (Exception e) {
        e.printStackTrace(server.out);
      }
    }
  }

  /** Loads the plugin that the jar's plugin.yml names, binds its declared commands and enables it. */
  public JavaPlugin load(File jar) throws Exception {
    FileConfiguration description;
    try (JarFile jarFile = new JarFile(jar)) {
      description = FileConfiguration.load(jarFile.getInputStream(jarFile.getEntry("plugin.yml")), null);
    }
    ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
    ConfigurationSection declared = description.getConfigurationSection("commands");
    for (String name : declared.getKeys(false)) {
      commands.put(name, new PluginCommand(description.getString("commands." + name + ".usage")));
    }
    plugin.initialize(this, jar, description, new File(root, "plugins/" + description.getString("name")));
    pluginManager.addPlugin(description.getString("name"), plugin);
    plugin.onEnable();
    return plugin;
  }

  /** Runs "join NAME [PERMISSION ...]", "as NAME COMMAND [ARGS ...]" or a console command. */
  public void runConsoleLine(String line) throws ReflectiveOperationException {
    String[] words = line.split(" ");
    if (words[0].equals("join")) {
      // Permissions are only the exact nodes listed on the line; unlike Bukkit, no plugin.yml
      // default or operator status grants any.
      Player player = new OnlinePlayer(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
      players.put(words[1], player);
      pluginManager.callEvent(new PlayerJoinEvent(player));
    } else if (words[0].equals("as")) {
      Player player = getPlayer(words[1]);
      if (player == null) {
        out.println(words[1] + " is not online; join them first");
      } else {
        dispatchCommand(player, line.split(" ", 3)[2]);
      }
    } else if (!line.isEmpty()) {
      dispatchCommand(console, line);
    }
  }

  /** Runs a command; the one vanilla command, tellraw NAME JSON, hands the JSON to that player. */
  public boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" ");
    // tellraw is the only built-in command here, while Bukkit servers carry many.
    if (words[0].equals("tellraw")) {
      getPlayer(words[1]).sendMessage(commandLine.split(" ", 3)[2]);
      return true;
    }
    // Only names declared under commands in plugin.yml are found; unlike Bukkit, aliases are not
    // resolved.
    PluginCommand command = commands.get(words[0].toLowerCase());
    if (command == null) {
      // Bukkit's own reply to an unknown command has different wording.
      sender.sendMessage("Unknown command: " + words[0]);
      return false;
    }
    return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name);
  }

  public Player getPlayer(String name) {
    return players.get(name);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public ConsoleCommandSender getConsoleSender() {
    return console;
  }

  private class OnlinePlayer implements Player {
    private final String name;
    private final Set<String> permissions;

    OnlinePlayer(String name, Set<String> permissions) {
      this.name = name;
      this.permissions = permissions;
    }

    public void sendMessage(String message) {
      out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
      return permissions.contains(permission);
    }

    public String getName() {
      return name;
    }
  }
}
