/*
 * Prints the configured YouTube channel list for players with "youtubers.use". The
 * "youtubers-enabled" toggle comes first, then the player check, then the permission check.
 * Between the youtube header and footer, each direct key under "youtubers" becomes one line:
 * colour-translated channel name, gray arrow, then its links in white.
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

public class Youtubers implements CommandExecutor {
	private Main plugin;

	public Youtubers(Main plugin) {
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
			if (!sender.hasPermission("youtubers.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				// A false result, here and when the feature is disabled, makes Bukkit print usage
				// text too.
				return false;
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-header")));
			// Nested keys are skipped because getKeys(false) stays at one level. The section must
			// be present whenever the feature is enabled.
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
