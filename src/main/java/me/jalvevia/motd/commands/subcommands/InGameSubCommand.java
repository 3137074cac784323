/*
 * Edits and displays the "InGame" message list in the motd file. args[1] picks the action and the
 * later args carry a line number or text. add, remove and edit each call checkFiles, load the
 * list, change it in memory, write it back with config.set and save the file. show only reads the
 * list. Any other input prints usage text, and every path requires the motd.ingame permission.
 */
package me.jalvevia.motd.commands.subcommands;

import java.io.IOException;
import java.util.ArrayList;

import me.jalvevia.motd.Core;
import me.jalvevia.motd.commands.SubCommand;
import me.jalvevia.motd.utils.ChatUtils;
import me.jalvevia.motd.utils.Files;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class InGameSubCommand extends SubCommand {
    @Override
    public void execute(CommandSender sender, String[] args) {
        if(sender.hasPermission("motd.ingame")) {
            // Needs at least one word of text after "add". The words from args[2] onward are
            // joined, so {x, "add", "Hi", "there"} stores "Hi there " with a trailing space.
            if (args.length >= 3 && args[1].equalsIgnoreCase("add")) {
                // Ensures the InGame key exists before the list is read and cast.
                Core.getInstance().checkFiles();
                Files files = new Files();
                YamlConfiguration config = files.getConfig("motd");
                ArrayList<String> lines = (ArrayList<String>) config.getList("InGame");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 2; i < args.length; i++)
                    stringBuilder.append(args[i]).append(" ");
                String line = stringBuilder.toString();
                lines.add(line);
                sender.sendMessage(ChatUtils.format("You have added " + line + "&7to the InGame MOTD."));
                config.set("InGame", lines);
                try {
                    config.save(files.getFile("motd"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            } else if (args.length == 3 && args[1].equalsIgnoreCase("remove")) {
                // Checked before parsing, so the parseInt calls below cannot throw.
                if (!Core.isInt(args[2])) {
                    sender.sendMessage(ChatUtils.format("&cNumber Exception: The 3rd argument must be a line number!"));
                    return;
                }
                Core.getInstance().checkFiles();
                Files files = new Files();
                YamlConfiguration config = files.getConfig("motd");
                ArrayList<String> lines = (ArrayList<String>) config.getList("InGame");
                int lineNumber = Integer.parseInt(args[2]);
                // Line numbers start at 1. With 3 lines, 4 is rejected here and 3 removes index 2.
                if (lines.size() < lineNumber) {
                    sender.sendMessage(ChatUtils.format("&cThere are only " + lines.size() + " lines."));
                    return;
                }
                if (lineNumber <= 0) {
                    sender.sendMessage(ChatUtils.format("&cYour line number must be greater than 0."));
                    return;
                }
                // The removed text is read for the message before the removal shifts the later
                // lines up.
                sender.sendMessage(ChatUtils.format("You have removed " + lines.get(lineNumber - 1) + " &7from the InGame MOTD."));
                // The argument is an int, so this calls the index overload of remove, not
                // remove-by-value.
                lines.remove(lineNumber - 1);
                config.set("InGame", lines);
                try {
                    config.save(files.getFile("motd"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (args.length >= 3 && args[1].equalsIgnoreCase("edit")) {
                if (!Core.isInt(args[2])) {
                    sender.sendMessage(ChatUtils.format("&cNumber Exception: The 3rd argument must be a line number!"));
                    return;
                }
                int lineNumber = Integer.parseInt(args[2]);
                Core.getInstance().checkFiles();
                Files files = new Files();
                YamlConfiguration config = files.getConfig("motd");
                ArrayList<String> lines = (ArrayList<String>) config.getList("InGame");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 3; i < args.length; i++)
                    stringBuilder.append(args[i]).append(" ");
                String line = stringBuilder.toString();
                // Same 1-based bounds as remove: a value above size is rejected here, and a value
                // of 0 or below is rejected next.
                if (lines.size() < lineNumber) {
                    sender.sendMessage(ChatUtils.format("&cThere are not that many lines in the InGame MOTD"));
                    return;
                }
                if (lineNumber <= 0) {
                    sender.sendMessage(ChatUtils.format("&cYour line number must be greater than 0."));
                    return;
                }
                sender.sendMessage(ChatUtils.format("You have changed line " + lineNumber + "&7 to " + line + "&7in the InGame MOTD."));
                // line numbers given by the user start at 1
                lines.set(lineNumber - 1, line);
                config.set("InGame", lines);
                try {
                    config.save(files.getFile("motd"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (args.length == 2 && args[1].equalsIgnoreCase("show")) {
                sender.sendMessage(ChatUtils.format("&6The current MOTD is:"));
                Files files = new Files();
                YamlConfiguration config = files.getConfig("motd");
                // Placeholders are replaced after colour formatting. A player gets their name and
                // display name, while a non-player gets its name for both.
                if (sender instanceof Player) {
                    Player p = (Player) sender;
                    for (String str : (ArrayList<String>) config.getList("InGame")) {
                        p.sendMessage(ChatUtils.format(str).replace("%name%", p.getName()).replace("%displayname%", p.getDisplayName()));
                    }
                } else {
                    for (String str : (ArrayList<String>) config.getList("InGame")) {
                        sender.sendMessage(ChatUtils.format(str).replace("%name%", sender.getName()).replace("%displayname%", sender.getName()));
                    }
                }
            } else {
                sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
                sender.sendMessage(ChatUtils.format("&6InGame Help &7(Page 1/1)"));
                sender.sendMessage(ChatUtils.format("  &e/motd ingame show &8- &7Show the current InGame MOTD."));
                sender.sendMessage(ChatUtils.format("  &e/motd ingame add <text> &8-  &7Add a line to the MOTD."));
                sender.sendMessage(ChatUtils.format("  &e/motd ingame edit <line> <newText> &8- &7Edit a line in the MOTD."));
                sender.sendMessage(ChatUtils.format("  &e/motd ingame remove <line> &8- &7Remove a line in the MOTD."));
                sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
            }
        } else{
            sender.sendMessage(ChatUtils.format("&cNo Permission."));
        }
    }
}
