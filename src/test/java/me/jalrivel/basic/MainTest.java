/*
 * Drives the plug-in through console lines: each test starts a server on a temporary folder, types
 * joins and commands, then compares the printed text or the YAML saved under plugins/Basic. alice
 * joins first with "*" and bob second with no permissions, so they start at x 0 and x 10, and
 * teleports are told apart by x.
 */
package me.jalrivel.basic;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs typed on the stand-in server's console, where alice may do all and bob nothing.
 */
public class MainTest {

    /**
     * Teleport line for the spot of the first player to join; each later join starts ten further
     * along x.
     */
    private static final String AT_0 = " teleported to world 0.0 64.0 0.0\n";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Bukkit server;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(console, true));
        server = new Bukkit(folder.getRoot());
        run("join alice *", "join bob");
    }

    private String run(String... lines) {
        // Clearing first keeps the output of earlier lines, such as the joins in start, out of the
        // result.
        console.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return console.toString();
    }

    private String read(String store) throws Exception {
        return Files.readString(folder.getRoot().toPath().resolve("plugins/Basic/" + store));
    }

    @Test
    public void enableReadsHomesAndWarpsBack() throws Exception {
        run("alice /sethome base", "alice /setwarp spawn");
        // A second server on the same folder acts as a restart: players are dropped and the
        // plug-in enables again from the saved files.
        server = new Bukkit(folder.getRoot());
        // bob now joins first, so alice starts at x 10 and only the saved home can bring her to
        // 0.0.
        run("join bob *", "join alice *");
        assertTrue(run("alice /home base").startsWith("alice" + AT_0));
        assertTrue(run("bob /bring alice", "alice /warp spawn").endsWith("alice" + AT_0));
    }

    @Test
    public void go() {
        assertEquals("alice teleported to world 10.0 64.0 0.0\n", run("alice /go bob"));
    }

    @Test
    public void bring() {
        assertEquals("bob" + AT_0, run("alice /bring bob"));
    }

    @Test
    public void sethomeKeepsHomesUnderTheUuid() throws Exception {
        assertTrue(run("alice /sethome Base").contains("Base" + ChatColor.YELLOW + " Set!"));
        String uuid = Bukkit.getPlayer("alice").getUniqueId().toString();
        // The home is saved lowercased as base and nested under the UUID, even though the reply
        // echoed Base.
        assertTrue(read("homelocations.yml").startsWith(uuid + ":\n  base: !!org.bukkit.Location"));
    }

    @Test
    public void home() {
        run("alice /sethome base", "alice /go bob");
        // BASE finds the home that was set as base, so lookups ignore case.
        assertTrue(run("alice /home BASE").startsWith("alice" + AT_0));
    }

    @Test
    public void delhome() throws Exception {
        run("join carol basic.sethome basic.delhome", "carol /sethome base", "carol /delhome base");
        assertFalse(read("homelocations.yml").contains("base"));
    }

    @Test
    public void warp() {
        run("alice /setwarp Spawn", "join carol basic.warp");
        assertTrue(run("carol /warp spawn").endsWith("carol" + AT_0));
    }

    @Test
    public void delwarp() throws Exception {
        run("alice /setwarp spawn", "alice /delwarp spawn");
        assertFalse(read("warplocations.yml").contains("spawn"));
    }

    @Test
    public void gameModes() {
        // With a name the mode goes to that player; without one it goes to the sender.
        assertEquals("alice game mode CREATIVE\nbob game mode SURVIVAL\nalice game mode ADVENTURE\nbob game mode SPECTATOR\n",
                run("alice /gmc", "alice /gms bob", "alice /gma", "alice /gmsp bob"));
    }

    @Test
    public void colornick() {
        assertEquals("alice display name " + ChatColor.DARK_RED + "alice" + ChatColor.RESET + "\n", run("alice /colornick dark_red"));
    }

    @Test
    public void wrongArgumentsAnswerAnError() {
        assertTrue(run("alice /go").endsWith("Usage: /go <player>\n"));
        assertTrue(run("alice /bring alice bob").endsWith("Usage: /bring <player>\n"));
        assertTrue(run("alice /colornick pink").endsWith("The color pink does not exist\n"));
    }

    @Test
    public void withoutPermissionNothingIsDone() {
        for (String label : "go bring sethome home delhome setwarp warp delwarp gmc gms gma gmsp colornick".split(" ")) {
            // bob has no permissions, so the plug-in must print nothing, not even a refusal.
            assertEquals("", run("bob /" + label + " alice"));
        }
        assertFalse(Main.warplocations.contains("alice"));
    }

    @Test
    public void unknownNamesDoNothing() {
        // Unknown homes, warps and players give no output at all, not even an error message.
        assertEquals("", run("alice /home nowhere", "alice /warp nowhere", "alice /go nobody", "alice /bring nobody",
                "alice /gmc nobody", "alice /gms nobody", "alice /gma nobody", "alice /gmsp nobody"));
    }
}
