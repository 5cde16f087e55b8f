/*
 * Shows the YouTube channels from config to a player holding "youtuber.use". The checks are:
 * feature toggle, player-only, then permission. The output is a header, then each "youtubers"
 * child's channelname with its links after a gray arrow, then a footer. The config is consulted on
 * every call.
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

public class Youtuber implements CommandExecutor {
	private Main plugin;

	public Youtuber(Main plugin) {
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
			if (!sender.hasPermission("youtuber.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				// The false result makes Bukkit add the usage message, as it also does for the
				// disabled case below.
				return false;
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-header")));
			// Only direct children are walked, one per channel. Without a "youtubers" section the
			// lookup result cannot be iterated.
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
