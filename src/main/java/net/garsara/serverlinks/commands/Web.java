/*
 * Shows a player the configured website link under the "website-*" config keys, gated by the
 * "web.use" permission. onCommand checks the "website-enabled" toggle, then rejects non-player
 * senders, then checks permission. It then sends five lines: header, spacer, display » link,
 * spacer and footer. Each value is fetched from the config at call time.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Web implements CommandExecutor {
	private Main plugin;

	public Web(Main plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// When "website-enabled" is false or unset, the command stays silent. Returning true means
		// no usage message follows.
		if (this.plugin.getConfig().getBoolean("website-enabled")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aServerLinks &7» &cYou must be a  player to use this command!"));
				return true;
			}
			Player player = (Player) sender;
			if (!sender.hasPermission("web.use")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				return true;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("website-header")));
			// A message holding only a colour code renders as an empty line around the link row.
			player.sendMessage(ChatColor.WHITE.toString());
			// The link is colour-translated on its own and appended after a gray arrow and a
			// reset. Codes in the display text therefore do not tint it.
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
