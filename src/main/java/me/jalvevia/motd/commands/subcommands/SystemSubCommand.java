/*
 * Sets or shows the single "System" MOTD string stored in the motd file. "set" joins the words
 * after it and saves them under System. "show" prints the stored value split at %newline%. Any
 * other input prints usage text. No permission check happens in this class.
 */
package me.jalvevia.motd.commands.subcommands;

import java.io.IOException;

import me.jalvevia.motd.Core;
import me.jalvevia.motd.commands.SubCommand;
import me.jalvevia.motd.utils.ChatUtils;
import me.jalvevia.motd.utils.Files;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class SystemSubCommand extends SubCommand {
    @Override
    public void execute(CommandSender sender, String[] args) {
        // The words from args[2] onward are joined with a space after each. For example, {x,
        // "set", "A", "%newline%B"} stores "A %newline%B ".
        if(args.length >= 3 && args[1].equalsIgnoreCase("set")) {
            Core.getInstance().checkFiles();
            Files files = new Files();
            YamlConfiguration config = files.getConfig("motd");
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 2; i < args.length; i++)
                stringBuilder.append(args[i]).append(" ");
            // The sender sees the raw joined text; %newline% is not split in this confirmation.
            sender.sendMessage(ChatUtils.format("&6The new System MOTD is &7" + stringBuilder.toString()));
            config.set("System", stringBuilder.toString());
            try {
                config.save(files.getFile("motd"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(args.length == 2 && args[1].equalsIgnoreCase("show")){
            // Makes sure the System key has a value before getString reads it.
            Core.getInstance().checkFiles();
            sender.sendMessage(ChatUtils.format("&6The current MOTD is:"));
            Files files = new Files();
            YamlConfiguration config = files.getConfig("motd");
            String motd = config.getString("System");
            // Only the first two pieces around %newline% are sent. For example, "A %newline%B "
            // shows "A " and then "B ".
            if(motd.contains("%newline%")){
                String motds[] = motd.split("%newline%");
                sender.sendMessage(ChatUtils.format(motds[0]));
                sender.sendMessage(ChatUtils.format(motds[1]));
            } else {
                sender.sendMessage(ChatUtils.format(motd));
            }
        } else {
            sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
            sender.sendMessage(ChatUtils.format("&6System Help &7(Page 1/1)"));
            sender.sendMessage(ChatUtils.format("  &e/motd system show &8- &7Displays this help menu."));
            sender.sendMessage(ChatUtils.format("  &e/motd system set <newMOTD> &8- &7Edit the System MOTD."));
            sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
        }
    }
}
