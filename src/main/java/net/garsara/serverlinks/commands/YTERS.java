/*
 * Displays every configured YouTube channel to a player holding "yters.use". The
 * "youtubers-enabled" toggle is checked first, then that the sender is a player, then the
 * permission. Each direct child of "youtubers" gives one line: the colour-translated channel name,
 * a gray arrow, then its links in white.
 */
package net.garsara.serverlinks.commands;

import java.util.List;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class YTERS implements CommandExecutor {
	private Main plugin;

	public YTERS(Main plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (this.plugin.getConfig().getBoolean("youtubers-enabled")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aServerLinks &7» &cYou must be a  player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("yters.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				// Returning false makes Bukkit follow the permission message with the command's
				// usage text. The disabled branch does the same.
				return false;
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-header")));
			// getKeys(false) does not descend, so nested keys under a channel are not treated as
			// channels. The "youtubers" section is required.
			for (String s : this.plugin.getConfig().getConfigurationSection("youtubers").getKeys(false)) {
				ConfigurationSection cs = this.plugin.getConfig().getConfigurationSection("youtubers." + s);
				String cn = ChatColor.translateAlternateColorCodes('&', cs.getString("channelname"));
				List<String> cl = cs.getStringList("channellink");
				sender.sendMessage(cn + ChatColor.GRAY + " » " + ChatColor.WHITE +
								cl.toString().replace("[", "").replace("]", ""));
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-footer")));
			return true;
		}
		return false;
	}
}
