/*
 * Sends a player a chat block built from the communication-* config entries: header, blank spacer,
 * one display » link line, spacer, footer. Gates run in order: the communication-enabled flag,
 * then the sender being a player, then the chat.use permission.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {
	
	
	private Main plugin;
	public Chat(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("communication-enabled")) {
			// Checked before the permission so the cast to Player below cannot fail for the
			// console.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("chat.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// Display and link are color-translated separately and joined by a gray » plus
				// RESET, so the display's colors do not run into the link.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-footer" ) ) );
				return true;
			}
		} else {
			// With the flag off nothing is sent; returning true on every path keeps Bukkit from
			// echoing the usage text.
			return true;
		}
	}
	
}
