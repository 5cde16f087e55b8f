// Stand-in for the Bukkit server: a player who is online.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
