/*
 * Sends a player a combined list from the main-* config entries: header, spacer, four display »
 * link lines for website, forums, store and communication, spacer, footer. Only main-enabled gates
 * it, so per-feature flags such as website-enabled do not hide individual lines here. The sender
 * must also be a player and hold links.use.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Links implements CommandExecutor {
	
	
	private Main plugin;
	public Links(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("main-enabled")) {
			// Evaluated before the permission so the cast to Player below always acts on a player.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("links.use")) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-header") ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// Each link line follows one pattern: translate the display, append a gray » and
				// RESET, then the translated link; the four lines differ only in key prefix.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-website-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-website-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forums-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forums-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store-link" ) ) ) );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				// The lines go out as separate messages, so they appear in chat in exactly this
				// order.
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-footer" ) ) );
				return true;
			}
		} else {
			// With main-enabled false there is no output, and returning true avoids Bukkit's usage
			// text.
			return true;
		}
	}
	
}
