/*
 * Sends the configured website block to a player, under the "website.use" permission. The order of
 * checks is: feature toggle, sender is a player, permission. The output is header, spacer,
 * "website-display" » "website-link", spacer and footer. All text comes from the config on each
 * call, so changes to the config show up without rebuilding this executor.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor {
	private Main plugin;

	public Website(Main plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// An off or missing toggle produces no output. The true result keeps Bukkit from adding
		// usage text.
		if (this.plugin.getConfig().getBoolean("website-enabled")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aServerLinks &7» &cYou must be a  player to use this command!"));
				return true;
			}
			Player player = (Player) sender;
			if (!sender.hasPermission("website.use")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				return true;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("website-header")));
			// This colour-only message appears as a blank line, separating the header from the
			// link row.
			player.sendMessage(ChatColor.WHITE.toString());
			player.sendMessage(ChatColor
							.translateAlternateColorCodes('&', this.plugin.getConfig().getString("website-display") + ChatColor.GRAY + " » " + ChatColor.RESET +
										ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("website-link"))));
			player.sendMessage(ChatColor.WHITE.toString());
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("website-footer")));
			return true;
		}
		return true;
	}
}
