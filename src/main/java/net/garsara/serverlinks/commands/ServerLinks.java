/*
 * Sends the same main-* overview as the links command, gated by serverlinks.use: header, spacer,
 * four display » link lines (website, forums, store, communication), spacer, footer. Checks run as
 * main-enabled, then player sender, then permission. Both commands share every key, so a change in
 * config alters both outputs.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerLinks implements CommandExecutor {
	
	
	private Main plugin;
	public ServerLinks(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("main-enabled")) {
			if (!(sender instanceof Player)) {
				// Console senders land here; the fixed message is color-translated but not
				// configurable.
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("serverlinks.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// For each row, a display such as "&aWebsite" becomes green text, then a gray »,
				// then RESET, so the link is not tinted green unless it carries its own code.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-website-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-website-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forums-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forums-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication-link" ) ) ) );
				// A blank WHITE message separates the rows from the footer, matching the spacer
				// after the header.
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-footer" ) ) );
				return true;
			}
		} else {
			// When disabled nothing is sent, and returning true means no usage message appears.
			return true;
		}
	}
	
}
