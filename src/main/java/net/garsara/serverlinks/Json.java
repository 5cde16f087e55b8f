/*
 * Sends a player one clickable chat line by running tellraw from the console, translating &-colour
 * codes and opening the given URL on click.
 */
package net.garsara.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Json 
{
  public static void msg(Player p, String msg, String URL)
  {
    msg = ChatColor.translateAlternateColorCodes('&', msg);
    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + p.getName() + " [\"\",{\"text\":\"" + msg + "\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"" + URL + "\"}}]");
  }
}
