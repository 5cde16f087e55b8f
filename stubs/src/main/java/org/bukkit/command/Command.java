// Stand-in for the Bukkit server: a command that a sender can run.
package org.bukkit.command;

public abstract class Command {
}
