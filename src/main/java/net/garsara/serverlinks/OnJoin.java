/*
 * Greets each joining player with a block of chat lines built from the config. The block is a
 * header, the join message with the player's name filled in, four label-and-link rows for website,
 * forums, store and communication, then a footer. Values are read at join time, so a config reload
 * affects the next join.
 */
package net.garsara.serverlinks;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener
{
  private Main plugin;
  
  public OnJoin(Main pl)
  {
    this.plugin = pl;  
  }
  
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event)
  {
	
    Player player = event.getPlayer();
    String messageFromConfig = plugin.getConfig().getString("on-join-message");
    // Every occurrence is replaced, so "Welcome %playername%!" for a player named Steve becomes
    // "Welcome Steve!"; the key must exist, because a missing value returns null and fails here.
    if (messageFromConfig.contains("%playername%")) 
    {
      messageFromConfig = messageFromConfig.replaceAll("%playername%", player.getName());
    }
        
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-header")));
    // A string holding only a colour code shows as a blank spacer line.
    player.sendMessage(ChatColor.WHITE + "");
    player.sendMessage(ChatColor.GRAY + " \u00BB " + ChatColor.translateAlternateColorCodes('&', messageFromConfig));
    player.sendMessage(ChatColor.WHITE + "");
    // Each row is the label, a grey » separator, and a reset so the label's formatting does not
    // carry into the link text.
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-display") + ChatColor.GRAY + " \u00BB " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-link"))));
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-display") + ChatColor.GRAY + " \u00BB " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-link"))));
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("store-display") + ChatColor.GRAY + " \u00BB " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("store-link"))));
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-display") + ChatColor.GRAY + " \u00BB " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-link"))));
    player.sendMessage(ChatColor.WHITE + "");
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-footer")));
    
  }
}
