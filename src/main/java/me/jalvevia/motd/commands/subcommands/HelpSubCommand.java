/*
 * Prints the fixed list of "/motd" actions, formatted through ChatUtils, to senders that have the
 * motd.help permission. Everyone else gets a single refusal line.
 */
package me.jalvevia.motd.commands.subcommands;

import me.jalvevia.motd.commands.SubCommand;
import me.jalvevia.motd.utils.ChatUtils;

import org.bukkit.command.CommandSender;

public class HelpSubCommand extends SubCommand {
    @Override
    public void execute(CommandSender sender, String[] args) {
        // The whole menu is gated by this one permission check, and the args are ignored.
        if (sender.hasPermission("motd.help")) {
            sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
            sender.sendMessage(ChatUtils.format("&6MOTD Help &7(Page 1/1)"));
            sender.sendMessage(ChatUtils.format("  &e/motd help&8 - &7Displays this help menu."));
            sender.sendMessage(ChatUtils.format("  &e/motd system&8 - &7Edit the System MOTD."));
            sender.sendMessage(ChatUtils.format("  &e/motd ingame&8 - &7Edit the InGame MOTD."));
            sender.sendMessage(ChatUtils.format("&8&l&m--------------------------------------------"));
        } else {
            sender.sendMessage(ChatUtils.format("&cNo Permission."));
        }
    }
}
