// Stand-in server, not a real one: it does the host's part for the plug-in whose plugin.yml is on the
// class path. It loads and enables it, then reads console lines until "stop" or the input's end:
// "join <name>", "op <name>", "chat <name> /<command line>", "ping", or else a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

    private final File pluginsFolder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final CommandSender console = new Sender("CONSOLE", true);

    /** The plug-in's data folder is pluginsFolder/name; what is sent to the console and players goes to out. */
    public StandInServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        new StandInServer(new File("plugins"), out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void run(BufferedReader in) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand());
        }
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                console(line);
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        }
        plugin.onDisable();
    }

    private void console(String line) {
        String[] words = line.split(" ", 3);
        if (words[0].equals("join")) {
            StandInPlayer player = new StandInPlayer(words[1]);
            players.put(player.name, player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("op")) {
            players.get(words[1]).op = true;
        } else if (words[0].equals("chat")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(players.get(words[1]), words[2]);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                dispatchCommand(event.getPlayer(), event.getMessage().substring(1));
            }
        } else if (line.equals("ping")) {
            ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
            pluginManager.callEvent(event);
            out.println(event.getMotd());
        } else {
            ServerCommandEvent event = new ServerCommandEvent(console, line);
            pluginManager.callEvent(event);
            dispatchCommand(console, event.getCommand());
        }
    }

    @Override
    public int broadcastMessage(String message) {
        for (StandInPlayer player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size() + 1;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The console has every permission; a player has them once made op. */
    private class Sender implements CommandSender {

        final String name;
        boolean op;

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            out.println(this instanceof Player ? "[" + name + "] " + message : message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Ignores the permission name and answers by op alone, whereas real Bukkit checks each
            // permission, its attachments and its default.
            return op;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private class StandInPlayer extends Sender implements Player {

        StandInPlayer(String name) {
            super(name, false);
        }

        @Override
        public String getDisplayName() {
            return name;
        }
    }
}
