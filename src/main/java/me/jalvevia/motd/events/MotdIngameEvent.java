/*
 * On each join, sends the player every line of the InGame list from the motd configuration, with
 * colour codes translated and the player's name placeholders filled in.
 */
package me.jalvevia.motd.events;

import java.util.ArrayList;

import me.jalvevia.motd.Core;
import me.jalvevia.motd.utils.ChatUtils;
import me.jalvevia.motd.utils.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MotdIngameEvent implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Runs before the configuration is read, on every join.
        Core.getInstance().checkFiles();
        Files files = new Files();
        YamlConfiguration config = files.getConfig("motd");
        
        for(String str : (ArrayList<String>) config.getList("InGame"))
        {
        	// Placeholders are replaced after colour translation, so '&' codes inside a player's
        	// name or display name stay as plain text.
        	p.sendMessage(ChatUtils.format(str).replace("%name%", p.getName()).replace("%displayname%", p.getDisplayName()));
        }
	}
	
}
