// Stand-in for the Bukkit server: what runs when a command is sent.
package org.bukkit.command;

public interface CommandExecutor {
  /** Returns false when the sender should also get the command's usage. */
  boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
