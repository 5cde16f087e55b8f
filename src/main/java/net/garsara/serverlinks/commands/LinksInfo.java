package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends any sender, player or console, the plugin's name, author and version in the form of the
 * enable banner; LInfo, ServerLinksInfo and SLInfo do the same.
 */
public class LinksInfo implements CommandExecutor {
	
	
	private Main plugin;
	public LinksInfo(Main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		sender.sendMessage("§a§m-----------------[§r §aServerLinks §a§m]-----------------");
		sender.sendMessage("§a» Author: SampleDev");
		sender.sendMessage("§a» Current: V1.0.3");
		sender.sendMessage("§a§m-------------------------------------------------");
		return true;
	}
	
}
