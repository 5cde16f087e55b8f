/*
 * Sends the configured YouTube channel list to players with "youtube.use". onCommand checks the
 * toggle, then the sender type, then the permission. It then prints the header, one line per key
 * under "youtubers", and the footer. All values are read from the config during the call.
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

public class Youtube implements CommandExecutor {
	private Main plugin;

	public Youtube(Main plugin) {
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
			if (!sender.hasPermission("youtube.use")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				// Here, and when the toggle is off, the false result also shows the usage text
				// defined for the command.
				return false;
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("youtube-header")));
			// Each top-level key under "youtubers" is one channel entry. The section has to exist
			// while the feature is on, since the lookup result is used directly.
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
