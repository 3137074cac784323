/*
 * Turns '&' colour codes into chat colours, with most helpers starting the text grey and some
 * adding a fixed prefix, and sends formatted messages as server broadcasts.
 */
package me.jalvevia.motd.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ChatUtils {
	
	public static String format(String msg){
		// A code in msg overrides the leading grey, so "&aHi" shows green.
		return ChatColor.translateAlternateColorCodes('&', "&7" + msg);
	}
	
	public static String formatScoreboard(String msg){
		// Unlike format, adds no leading grey, so uncoloured text keeps the default colour.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public static List<String> format(List<String> list) {
	    List<String> messageFormated = new ArrayList<String>();
	    for (String text : list) {
	      messageFormated.add(format(text));
	    }
	    return messageFormated;
	}
	
	public static String formatWithPrefix(String msg) {
		return ChatColor.translateAlternateColorCodes('&', "&cExampleNet &8\u00bb &7" + msg);
	}
	
	public static void broadcast(String msg){
		Bukkit.getServer().broadcastMessage(ChatUtils.format(msg));
	}
	
	public static void broadcastWithPrefix(String msg){
		// The prefix also passes through format, so the text starts with &7, which the prefix's &8
		// overrides at once.
		Bukkit.getServer().broadcastMessage(ChatUtils.format("&8[&9&lSampleNet&8] &7" + msg));
	}

}
