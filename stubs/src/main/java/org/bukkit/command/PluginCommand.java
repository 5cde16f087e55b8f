// Stand-in for the Bukkit server: a command declared in a plugin's plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
  private final String usage;
  private CommandExecutor executor;

  public PluginCommand(String usage) {
    this.usage = usage;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /** Runs the executor; when it returns false, the sender also gets the usage from plugin.yml. */
  public boolean execute(CommandSender sender, String label, String[] args) {
    boolean handled = executor.onCommand(sender, this, label, args);
    if (!handled && usage != null) {
      sender.sendMessage(usage.replace("<command>", label));
    }
    return handled;
  }
}
