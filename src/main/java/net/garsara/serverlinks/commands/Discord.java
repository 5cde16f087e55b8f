/*
 * Shows a player the discord-* config entries as header, blank spacer, display » link line, spacer
 * and footer. The discord-enabled flag is read first, then the sender must be a player, then hold
 * discord.use.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {
	
	
	private Main plugin;
	public Discord(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(plugin.getConfig().getBoolean("discord-enabled")) {
			// This check has to precede the cast to Player inside the final branch.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', "&aServerLinks &7» &cYou must be a  player to use this command!" ) );
				return true;
			} else if (!sender.hasPermission("discord.use")) {
				// The no-permission text comes from config too, so its wording and colors are set
				// there.
				sender.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission") ) );
				return true;
			} else {
				Player p = (Player) sender;
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-header") ) );
				// A WHITE code with no text sends a visually empty line as a spacer.
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-display" ) + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-link" ) ) ) );
				p.sendMessage( ChatColor.WHITE + "" );
				p.sendMessage( ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("discord-footer" ) ) );
				return true;
			}
		} else {
			// With the flag off the sender gets no reply, and returning true suppresses Bukkit's
			// usage message.
			return true;
		}
	}
	
}
