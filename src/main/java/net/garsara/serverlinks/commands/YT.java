/*
 * Lists the configured YouTube channels for a player. onCommand checks the "youtubers-enabled"
 * toggle, rejects non-players, and checks the "yt.use" permission. It then prints the youtube
 * header, one line per entry under "youtubers", and the footer. The config is read fresh on each
 * call.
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

public class YT implements CommandExecutor {
	private Main plugin;

	public YT(Main plugin) {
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
			if (!sender.hasPermission("yt.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				// Returning false here, or when the feature is off, makes Bukkit print the
				// command's usage text as well.
				return false;
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-header")));
			// getKeys(false) gives only the direct children of "youtubers", one per channel. This
			// section must exist whenever the feature is enabled, because its result is used here
			// without a check.
			for (String s : this.plugin.getConfig().getConfigurationSection("youtubers").getKeys(false)) {
				ConfigurationSection cs = this.plugin.getConfig().getConfigurationSection("youtubers." + s);
				String cn = ChatColor.translateAlternateColorCodes('&', cs.getString("channelname"));
				List<String> cl = cs.getStringList("channellink");
				// The link list prints without brackets: ["a", "b"] becomes "[a, b]" through
				// toString, then "a, b". An empty list leaves nothing after the arrow.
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
