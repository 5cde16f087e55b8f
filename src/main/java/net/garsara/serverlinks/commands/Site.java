/*
 * Sends a player the website-* config entries as header, spacer, display » link, spacer, footer.
 * Gates run in order: website-enabled, sender is a player, then the site.use permission.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Site implements CommandExecutor {
	
	
	private Main plugin;
	public Site(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("website-enabled")) {
			// This check must come before the cast to Player in the last branch.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("site.use")) {
				// The no-permission key is read by every command in this package, so one config
				// entry styles all denials.
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// The two texts are translated apart, with a gray » and RESET between them, so
				// colors from the display end at the separator.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-footer" ) ) );
				return true;
			}
		} else {
			// When disabled the command is silent, and returning true keeps Bukkit from printing
			// usage.
			return true;
		}
	}
	
}
