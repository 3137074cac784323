/*
 * Loads the motd configuration and writes it straight back to the same file, then confirms to the
 * sender. Only senders with motd.reload can run it.
 */
package me.jalvevia.motd.commands.subcommands;

import java.io.IOException;

import me.jalvevia.motd.commands.SubCommand;
import me.jalvevia.motd.utils.ChatUtils;
import me.jalvevia.motd.utils.Files;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class ReloadSubCommand extends SubCommand {
    @Override
    public void execute(CommandSender sender, String[] args) {
        if (sender.hasPermission("motd.reload")) {
            // No in-memory state is refreshed here; the only effect is reading the file and saving
            // the loaded content back to it.
            Files files = new Files();
            YamlConfiguration config = files.getConfig("motd");
            try {
                config.save(files.getFile("motd"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            sender.sendMessage(ChatUtils.format("&6The config has been reloaded."));
        } else {
            // This refusal text differs from the "No Permission." text used by the other
            // sub-commands.
            sender.sendMessage(ChatUtils.format("&cNo Permissions."));
        }
    }
}
