/*
 * Routes /motd to the sub-command named by its lower-cased first argument, falling back to the
 * help sub-command when there is no argument or no match.
 */
package me.jalvevia.motd.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MOTDCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SubCommand subCommand = args.length == 0 ? null : SubCommandManager.getInstance().find(args[0].toLowerCase());
        if (subCommand == null) {
            subCommand = SubCommandManager.getInstance().find("help");
        }
        // Sub-commands read their own action at args[1].
        subCommand.execute(sender, args);
        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }

}
