/*
 * Contract for one "/motd" action, which receives the sender and the full argument array.
 */
package me.jalvevia.motd.commands;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {
    
    public abstract void execute(CommandSender sender, String[] args);
    
}
