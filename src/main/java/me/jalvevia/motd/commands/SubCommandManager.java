/*
 * Maps lower-case action names to one shared instance of each sub-command, built once when the
 * static singleton is created. Callers look up a handler by name and then call execute on it.
 */
package me.jalvevia.motd.commands;

import java.util.HashMap;
import java.util.Map;

import me.jalvevia.motd.commands.subcommands.HelpSubCommand;
import me.jalvevia.motd.commands.subcommands.InGameSubCommand;
import me.jalvevia.motd.commands.subcommands.ReloadSubCommand;
import me.jalvevia.motd.commands.subcommands.SystemSubCommand;

public class SubCommandManager {

    /**
     * Built eagerly, so all four handlers exist before the first lookup.
     */
    private static SubCommandManager instance = new SubCommandManager();

    private Map<String, SubCommand> subcommands;

    public SubCommandManager(){
        subcommands = new HashMap<>();

        subcommands.put("help", new HelpSubCommand());
        subcommands.put("system", new SystemSubCommand());
        subcommands.put("reload", new ReloadSubCommand());
        subcommands.put("ingame", new InGameSubCommand());
    }

    /**
     * Uses an exact, case-sensitive key match. Unknown names, or names with different capitals
     * such as "Help", return null.
     */
    public SubCommand find(String cmd){
        return subcommands.get(cmd);
    }

    public static SubCommandManager getInstance(){
        return instance;
    }

}
