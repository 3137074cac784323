/*
 * Redirects the command "help MOTD", from the console or from a player with motd.help, to "motd
 * help". Case is ignored, but the whole text must match exactly.
 */
package me.jalvevia.motd.events;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class MotdHelpEvent implements Listener
{
	@EventHandler
	public void onHelp(ServerCommandEvent e)
	{
		if(e.getSender().hasPermission("motd.help"))
		{
			if(e.getCommand().equalsIgnoreCase("help MOTD"))
			{
				e.setCommand("motd help");
			}
		}
	}
	
	@EventHandler
	public void onHelp(PlayerCommandPreprocessEvent e)
	{
		if(e.getPlayer().hasPermission("motd.help"))
		{
			if(e.getMessage().equalsIgnoreCase("/help MOTD"))
			{
				// Cancelling keeps the original help command from also running alongside the
				// dispatched one.
				e.setCancelled(true);
				Bukkit.dispatchCommand(e.getPlayer(), "motd help");
			}
		}
	}
	
}
