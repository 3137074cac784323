// Stand-in of the Bukkit API, not the real one: only the members this plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

    /** Sends the message to every online player and the console; returns how many received it. */
    int broadcastMessage(String message);

    PluginManager getPluginManager();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    PluginCommand getPluginCommand(String name);
}
