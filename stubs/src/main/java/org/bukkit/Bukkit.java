// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml names and hands it the lines typed on the console.
 */
public class Bukkit {

    private static final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;

    public static Player getPlayer(String name) {
        // Only an exact, case-insensitive name match finds a player here, whereas Bukkit's
        // getPlayer also matches the start of a name.
        return players.get(name.toLowerCase());
    }

    // The plug-in's data folder is root/plugins/<name>.
    public Bukkit(File root) throws Exception {
        players.clear();
        Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length > 1) {
            Location spot = new Location("world", players.size() * 10, 64, 0);
            players.put(words[1].toLowerCase(), new Player(words[1], spot, Arrays.asList(words).subList(2, words.length)));
            System.out.println(words[1] + " joined at " + spot);
            return;
        }
        Player player = getPlayer(words[0]);
        if (player == null || words.length < 2 || !words[1].startsWith("/")) {
            System.out.println("Type join <player> [permission ...] or <player> /<command> [args ...]");
        } else if (!commands.containsKey(words[1].substring(1).toLowerCase())) {
            player.sendMessage("Unknown command.");
        } else {
            // The boolean from onCommand is dropped here, whereas Bukkit shows the command's usage
            // when it is false.
            plugin.onCommand(player, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File("."));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            try {
                server.handle(console.nextLine());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
