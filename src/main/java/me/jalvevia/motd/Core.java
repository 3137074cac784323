/*
 * Loads on plugin enable and prepares the motd file so that the sub-commands can read it. onEnable
 * stores the static instance first, then fills in missing defaults, then binds the "motd" command
 * and the three listeners. checkFiles and isInt are public helpers that the sub-commands call:
 * checkFiles before they read the "InGame" or "System" keys, and isInt before they parse a line
 * number.
 */
package me.jalvevia.motd;

import java.io.IOException;
import java.util.Arrays;

import me.jalvevia.motd.commands.MOTDCommand;
import me.jalvevia.motd.events.MotdHelpEvent;
import me.jalvevia.motd.events.MotdIngameEvent;
import me.jalvevia.motd.events.MotdSystemEvent;
import me.jalvevia.motd.utils.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Core extends JavaPlugin {
    
    /**
     * Set in onEnable, so getInstance returns null before the plugin has been enabled.
     */
    private static Core instance;
    
    @Override
    public void onEnable() {
        // Assigned first so that anything called below can already reach this plugin through
        // getInstance.
        instance = this;
        // Defaults are written before commands and listeners are registered, so both keys exist by
        // the time a handler first reads them.
        checkFiles();
        registerCommands();
        registerListeners();
    }
    
    public void onDisable() {
    }
    
    private void registerCommands() {
        getCommand("motd").setExecutor(new MOTDCommand());
    }
    
    private void registerListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new MotdSystemEvent(), this);
        pm.registerEvents(new MotdIngameEvent(), this);
        pm.registerEvents(new MotdHelpEvent(), this);
    }
    
    /**
     * Adds the default "InGame" list or "System" string only when that key is missing. Values
     * already in the file are left unchanged.
     */
    public void checkFiles() {
        Files files = new Files();
        YamlConfiguration config = files.getConfig("motd");
        if(!files.getFile("motd").exists()) {
            files.createFile("motd");
        }
        // Each missing key is saved on its own, so a fresh file is written twice: once after
        // InGame is added and once after System is added.
        if(!config.contains("InGame")){
            config.set("InGame", Arrays.asList("&cThis is the default MOTD!", "Change this in the motd.yml", "&6This supports &5C&bo&3l&8o&ar&cC&do&ed&7e&6s and Multiple Lines!"));
            try {
                config.save(files.getFile("motd"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(!config.contains("System")){
            config.set("System", "&cThis is the default System MOTD %newline%Change me in the MOTD.yml or ingame!");
            try {
                config.save(files.getFile("motd"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true exactly when Integer.parseInt succeeds. For example, "3" gives true, while
     * "abc" and "3000000000" (beyond the int range) give false.
     */
    public static boolean isInt(String arg){
        try {
            Integer.parseInt(arg);
        } catch(NumberFormatException e){
            return false;
        }
        return true;
    }
    
    public static Core getInstance() {
        return instance;
    }
    
}
