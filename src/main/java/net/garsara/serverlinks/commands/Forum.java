/*
 * Sends a player the forums-* config entries as header, spacer, display » link, spacer, footer,
 * after checking forums-enabled, that the sender is a player, and forum.use, in that order. The
 * keys carry the plural forums- prefix although the permission node is forum.use.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Forum implements CommandExecutor {
	
	
	private Main plugin;
	public Forum(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("forums-enabled")) {
			if (!(sender instanceof Player)) {
				// Reached only by non-player senders, which keeps the later cast to Player valid.
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("forum.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// RESET between the gray » and the link clears formatting, so the link starts from
				// the default style plus its own codes.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forums-footer" ) ) );
				return true;
			}
		} else {
			// A disabled feature gives no feedback; returning true still stops Bukkit's usage
			// line.
			return true;
		}
	}
	
}
