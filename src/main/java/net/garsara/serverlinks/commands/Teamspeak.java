/*
 * Shows a player the server's TeamSpeak details, with all text read from the plugin config on each
 * call. Checks run in order: the "teamspeak-enabled" toggle, a player-only check, then the
 * "teamspeak.use" permission. A player who passes gets five messages: header, blank line, display
 * » link, blank line and footer.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teamspeak implements CommandExecutor {
	private Main plugin;
	
	public Teamspeak(Main plugin) {
		this.plugin = plugin;
	}
	
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// If the toggle is false or the key is absent, nothing is sent. Returning true still stops
		// Bukkit from printing the usage text.
		if (this.plugin.getConfig().getBoolean("teamspeak-enabled")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aServerLinks &7» &cYou must be a  player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("teamspeak.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				return true;
			}
			Player player = (Player)sender;
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("teamspeak-header")));
			// A lone colour code shows as an empty chat line, which spaces the link away from the
			// header.
			player.sendMessage(ChatColor.WHITE.toString());
			// Display and link are colour-translated and joined by a gray arrow. The reset keeps
			// the display's colours from running into the link.
			player.sendMessage(ChatColor
							.translateAlternateColorCodes('&', this.plugin.getConfig().getString("teamspeak-display") + ChatColor.GRAY + " » " + ChatColor.RESET +
										ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("teamspeak-link"))));
			player.sendMessage(ChatColor.WHITE.toString());
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("teamspeak-footer")));
			return true;
		}
		return true;
	}
}
