/*
 * Prints the same configured TeamSpeak block as the longer command, gated by the "ts.use"
 * permission instead. onCommand reads the "teamspeak-*" config keys on every call. It checks the
 * toggle first, then that the sender is a player, then the permission. After that it sends header,
 * spacer, display » link, spacer and footer.
 */
package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ts implements CommandExecutor {
	private Main plugin;

	public Ts(Main plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A disabled or missing toggle sends nothing. Because the method returns true, Bukkit adds
		// no usage text.
		if (this.plugin.getConfig().getBoolean("teamspeak-enabled")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aServerLinks &7» &cYou must be a  player to use this command!"));
				return true;
			}
			// The cast is safe only because the instanceof check above already returned for
			// console and other non-player senders.
			Player player = (Player) sender;
			if (!sender.hasPermission("ts.use")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("no-permission")));
				return true;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.plugin.getConfig().getString("teamspeak-header")));
			// Sending just a colour code produces a blank-looking line between the header and the
			// link.
			player.sendMessage(ChatColor.WHITE.toString());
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
