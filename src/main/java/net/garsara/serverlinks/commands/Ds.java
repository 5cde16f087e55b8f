/*
 * Repeats the discord-* block of the discord command under its own permission, ds.use: header,
 * spacer, display » link, spacer, footer. Checks run as discord-enabled, player sender, then
 * permission; the same flag turns both commands off together.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ds implements CommandExecutor {
	
	
	private Main plugin;
	public Ds(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("discord-enabled")) {
			if (!(sender instanceof Player)) {
				// The non-player reply is a fixed string, not read from config.
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("ds.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// Example: display "&9Discord" and link "&fjoin here" yield blue Discord, a gray
				// », then white text after the RESET.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-footer" ) ) );
				return true;
			}
		} else {
			// Returning true on this and every path means Bukkit shows no usage text.
			return true;
		}
	}
	
}
