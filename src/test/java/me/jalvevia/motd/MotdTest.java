/*
 * Runs the plug-in end to end through StandInServer. Each test may seed motd.yml in a fresh
 * plugins folder, feeds console lines through run, then checks the captured output or the file the
 * plug-in saved. The plugins and out fields are shared by the helpers, so writeMotd must come
 * before run, and motd() reads what the run left on disk.
 */
package me.jalvevia.motd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import me.jalvevia.motd.utils.ChatUtils;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as its users do. */
class MotdTest {

    /**
     * The three InGame lines written on first start; several tests check that the list is still
     * exactly this after refused or partial changes.
     */
    private static final List<String> DEFAULT_INGAME = Arrays.asList("&cThis is the default MOTD!", "Change this in the motd.yml",
            "&6This supports &5C&bo&3l&8o&ar&cC&do&ed&7e&6s and Multiple Lines!");

    /**
     * JUnit gives each test a new empty folder, so no motd.yml carries over between tests.
     */
    @TempDir
    File plugins;

    /**
     * Gathers all the server and ChatUtils print; each test method gets its own instance.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Starts the server with the plug-in, feeds it the console lines and returns all it printed. */
    private String run(String... lines) throws Exception {
        // Returns only once the reader is exhausted, which ends the server loop like a stop line,
        // so onDisable has run before the output is read.
        new StandInServer(plugins, new PrintStream(out, true, "UTF-8"))
                .run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    private File motdFile() {
        // The server puts the data folder at plugins/<plugin.yml name>, so this path holds only
        // while that name is MOTD.
        return new File(plugins, "MOTD/motd.yml");
    }

    private YamlConfiguration motd() {
        return YamlConfiguration.loadConfiguration(motdFile());
    }

    private void writeMotd(String yaml) throws Exception {
        // Creates the folder so a file can be seeded before the plug-in has ever run.
        motdFile().getParentFile().mkdirs();
        Files.write(motdFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "aXbX"
        // split on "X" gives a, b and "", three pieces, two matches.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void startWritesTheDefaults() throws Exception {
        run();
        assertEquals(DEFAULT_INGAME, motd().getList("InGame"));
        assertEquals("&cThis is the default System MOTD %newline%Change me in the MOTD.yml or ingame!", motd().getString("System"));
    }

    @Test
    void helpMenuAlsoForNoOrAnUnknownSubCommand() throws Exception {
        // Three lines, one help page each: an explicit help, no argument, and an unknown word.
        assertEquals(3, count(run("motd help", "motd", "motd nothing"), "§7§6MOTD Help §7(Page 1/1)\n"));
    }

    @Test
    void systemShowSplitsAtNewline() throws Exception {
        // %newline% becomes a line break, and each resulting line gets its own §7 prefix in the
        // reply.
        assertTrue(run("motd system show").contains("§7§cThis is the default System MOTD \n§7Change me in the MOTD.yml or ingame!\n"));
    }

    @Test
    void systemSetSaves() throws Exception {
        run("motd system set &aHello %newline%&bWorld");
        // The trailing space shows each word after set is followed by a space, the last one
        // included.
        assertEquals("&aHello %newline%&bWorld ", motd().getString("System"));
    }

    @Test
    void ingameShowFillsTheSender() throws Exception {
        writeMotd("InGame: ['&aHi %name% %displayname%']");
        // endsWith, since other text may come first; for the console both the name and the display
        // name fill in as CONSOLE.
        assertTrue(run("motd ingame show").endsWith("§7§6The current MOTD is:\n§7§aHi CONSOLE CONSOLE\n"));
    }

    @Test
    void ingameAddAppends() throws Exception {
        run("motd ingame add &eHi %name%");
        // Index 3 is the first line after the three defaults, again with a trailing space.
        assertEquals("&eHi %name% ", motd().getList("InGame").get(3));
    }

    @Test
    void ingameEditReplacesTheLine() throws Exception {
        // Line numbers are 1-based: 1 replaces index 0.
        run("motd ingame edit 1 First");
        assertEquals(Arrays.asList("First ", DEFAULT_INGAME.get(1), DEFAULT_INGAME.get(2)), motd().getList("InGame"));
    }

    @Test
    void ingameRemoveRemovesTheLine() throws Exception {
        run("motd ingame remove 1");
        assertEquals(DEFAULT_INGAME.subList(1, 3), motd().getList("InGame"));
    }

    @Test
    void subCommandHelpPages() throws Exception {
        // SYSTEM works because the first argument is lower-cased; an unknown action shows the
        // sub-command's own help page.
        String output = run("motd SYSTEM", "motd ingame nothing");
        assertTrue(output.contains("§7§6System Help"));
        assertTrue(output.contains("§7§6InGame Help"));
    }

    @Test
    void reloadWritesTheFileBack() throws Exception {
        writeMotd("System: Mine\nInGame: [a]\n");
        assertTrue(run("motd reload").endsWith("§7§6The config has been reloaded.\n"));
        // The flow list [a] comes back in block style, so reload saved the file it loaded rather
        // than leaving it alone.
        assertEquals("System: Mine\nInGame:\n- a\n", new String(Files.readAllBytes(motdFile().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void joinSendsTheInGameLinesWithoutColouringTheName() throws Exception {
        writeMotd("InGame: ['&aWelcome %name%', '%displayname%']");
        // The colour codes are translated before %name% is filled in, so the & in &bAlex stays
        // literal; the [&bAlex] prefix marks messages sent to a player.
        assertEquals("[&bAlex] §7§aWelcome &bAlex\n[&bAlex] §7&bAlex\n", run("join &bAlex"));
    }

    @Test
    void pingGetsTheSystemMotd() throws Exception {
        // On ping only the first line carries §7, unlike the show output.
        assertEquals("§7§cThis is the default System MOTD \nChange me in the MOTD.yml or ingame!\n", run("ping"));
    }

    @Test
    void helpMotdLeadsToMotdHelpAndCancelsTheOriginal() throws Exception {
        // The console's help MOTD must be turned into the MOTD help, and the op player's /help
        // MOTD cancelled, or the server would answer Unknown command for help.
        String output = run("help MOTD", "join Alex", "op Alex", "chat Alex /help MOTD");
        assertTrue(output.startsWith("§7§8§l§m----"));
        assertTrue(output.contains("[Alex] §7§6MOTD Help"));
        assertFalse(output.contains("Unknown command."));
    }

    @Test
    void chatUtils() throws Exception {
        run("join Alex");
        // Drops the join output so only the four broadcast lines below are compared.
        out.reset();
        assertEquals("§7§cHi", ChatUtils.format("&cHi"));
        // Unlike format, formatScoreboard adds no §7 prefix.
        assertEquals("§cHi", ChatUtils.formatScoreboard("&cHi"));
        assertEquals(Arrays.asList("§7a", "§7§bb"), ChatUtils.format(Arrays.asList("a", "&bb")));
        assertEquals("§cExampleNet §8» §7Hi", ChatUtils.formatWithPrefix("Hi"));
        ChatUtils.broadcast("&aAll");
        ChatUtils.broadcastWithPrefix("News");
        // Each broadcast reaches the player first, then the console; formatWithPrefix and
        // broadcastWithPrefix show different prefixes.
        assertEquals("[Alex] §7§aAll\n§7§aAll\n[Alex] §7§8[§9§lSampleNet§8] §7News\n"
                + "§7§8[§9§lSampleNet§8] §7News\n", out.toString("UTF-8"));
    }

    @Test
    void ingameEditAndRemoveRefuseBadLineNumbers() throws Exception {
        // Six refused commands: x is no number for edit and remove, 0 is too small for both, and 4
        // is past the three lines, which edit and remove report with one different message each.
        String output = run("motd ingame edit x A", "motd ingame edit 0 A", "motd ingame edit 4 A",
                "motd ingame remove x", "motd ingame remove 0", "motd ingame remove 4");
        assertEquals(2, count(output, "Number Exception: The 3rd argument must be a line number!"));
        assertEquals(2, count(output, "Your line number must be greater than 0."));
        assertEquals(1, count(output, "There are not that many lines in the InGame MOTD"));
        assertEquals(1, count(output, "There are only 3 lines."));
        assertEquals(DEFAULT_INGAME, motd().getList("InGame"));
    }

    @Test
    void playersWithoutPermissionAreRefused() throws Exception {
        // Alex is not op: the three motd commands are refused, and his help MOTD is not
        // redirected, so the server answers Unknown command.
        String output = run("join Alex", "chat Alex /motd help", "chat Alex /motd ingame add x", "chat Alex /motd reload",
                "chat Alex /help MOTD");
        assertTrue(output.endsWith("[Alex] §7§cNo Permission.\n[Alex] §7§cNo Permission.\n"
                + "[Alex] §7§cNo Permissions.\n[Alex] Unknown command.\n"));
        assertEquals(DEFAULT_INGAME, motd().getList("InGame"));
    }

    @Test
    void startKeepsKeysAlreadyThere() throws Exception {
        // Only System is there, so start must add InGame while keeping Mine.
        writeMotd("System: Mine\n");
        run();
        assertEquals("Mine", motd().getString("System"));
        assertEquals(DEFAULT_INGAME, motd().getList("InGame"));
    }

    @Test
    void systemShowWithoutNewlineIsOneLine() throws Exception {
        // Without %newline% the System text follows the header as a single line.
        writeMotd("System: '&aOne line'\nInGame: []\n");
        assertEquals("§7§6The current MOTD is:\n§7§aOne line\n", run("motd system show"));
    }
}
