/*
 * Builds, creates and loads YAML files in the plug-in's data folder, adding .yml to the given base
 * name.
 */
package me.jalvevia.motd.utils;

import java.io.File;
import java.io.IOException;

import me.jalvevia.motd.Core;

import org.bukkit.configuration.file.YamlConfiguration;

public class Files {
	
	public File getFile(String name) {
		return new File(Core.getInstance().getDataFolder(), name + ".yml");
	}
	
	/**
	 * Empty while the file is not there yet.
	 */
	public YamlConfiguration getConfig(String name) {
		return YamlConfiguration.loadConfiguration(getFile(name));
	}
	
	public void createFile(String name) {
		// Makes the folder first, since createNewFile throws when the parent is missing; an
		// existing file is left as it is.
		Core.getInstance().getDataFolder().mkdirs();
		try {
			getFile(name).createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
