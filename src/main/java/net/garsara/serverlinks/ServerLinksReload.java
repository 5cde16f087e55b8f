/*
 * Executor for the serverlinks reload command, gated by the serverlinks.reload permission. Without
 * that permission the sender gets the no-reload-permission text from the config. With it, the
 * ServerLinks plugin's configuration is re-read from disk and a fixed confirmation is shown.
 */
package net.garsara.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ServerLinksReload implements CommandExecutor
{
  private Main plugin;

  public ServerLinksReload(Main plugin) 
  {
    this.plugin = plugin;
  }
  
  public static String color(String string)
  {
    return ChatColor.translateAlternateColorCodes('&', string);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
  {
	  
    if (!sender.hasPermission("serverlinks.reload")) 
    {
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-reload-permission")));
      return true;
    }      
    
    Bukkit.getPluginManager().getPlugin("ServerLinks").getConfig();
    // After the file is re-read, saveDefaultConfig recreates config.yml from the jar only if it is
    // missing, so later reads and edits have a file to work from.
    Bukkit.getPluginManager().getPlugin("ServerLinks").reloadConfig();
    Bukkit.getPluginManager().getPlugin("ServerLinks").saveDefaultConfig();
    
    sender.sendMessage(ChatColor.GREEN + "ServerLinks" + ChatColor.GRAY + " \u00BB " + ChatColor.GREEN + "Config Has Been Reloaded!");    
                	
    // Always returns true, so Bukkit treats the command as handled and never shows its usage
    // message, even when permission is denied.
    return true;
  }
}
