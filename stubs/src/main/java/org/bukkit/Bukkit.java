// Stand-in for the Bukkit server: the static entry points the plugin calls, handed on to the running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  private static Server server;

  private Bukkit() {
  }

  static void setServer(Server running) {
    server = running;
  }

  public static ConsoleCommandSender getConsoleSender() {
    return server.getConsoleSender();
  }

  public static boolean dispatchCommand(CommandSender sender, String commandLine) {
    return server.dispatchCommand(sender, commandLine);
  }

  public static PluginManager getPluginManager() {
    return server.getPluginManager();
  }
}
