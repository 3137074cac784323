/*
 * Sets the server-list MOTD on every ping from the System entry of the motd configuration, which
 * is read again each time.
 */
package me.jalvevia.motd.events;

import me.jalvevia.motd.utils.ChatUtils;
import me.jalvevia.motd.utils.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdSystemEvent implements Listener
{
	
	@EventHandler
	public void onPing(ServerListPingEvent e)
	{
		Files files = new Files();
		YamlConfiguration config = files.getConfig("motd");
		// %newline% becomes a real line break before colour translation, so the entry can span two
		// lines in the server list.
		e.setMotd(ChatUtils.format(config.getString("System").replace("%newline%","\n")));
	}
}
