/*
 * Sends a player the same communication-* block as the chat command (header, spacer, display »
 * link, spacer, footer) but gated by the communication.use permission. Checks run in order:
 * communication-enabled, sender is a player, then the permission.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Communication implements CommandExecutor {
	
	
	private Main plugin;
	public Communication(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("communication-enabled")) {
			// Checked first so the Player cast below only ever meets a player, not a console or
			// command-block sender.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("communication.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// The gray » and RESET sit between the two separately translated strings so color
				// codes in the display stop before the link.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-footer" ) ) );
				return true;
			}
		} else {
			// Disabled means silence; every path returns true so Bukkit does not print the usage
			// message.
			return true;
		}
	}
	
}
