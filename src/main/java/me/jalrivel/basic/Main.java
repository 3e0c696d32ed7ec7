/*
 * Handles player chat commands for teleporting to other players, saving and using named homes and
 * warps, switching game modes and colouring display names. onEnable creates two SuperConfig stores
 * held in static fields, and onCommand reads and writes them, so onEnable must run before any
 * command. Homes are keyed per player by UUID plus a lowercased name, while warps are shared by
 * everyone under the lowercased name alone. Each command is matched by label in a chain of
 * separate if-blocks, and most are gated by a "basic.<command>" permission.
 */
package me.jalrivel.basic;

import me.jalrivel.basic.superApi.SuperConfig;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Prepended to every message the plugin sends, as gold text inside yellow brackets.
     */
    private String prefix = ChatColor.YELLOW + "[" + ChatColor.GOLD + "SignEditor" + ChatColor.YELLOW + "] ";

    /**
     * Static and null until onEnable assigns them.
     */
    public static SuperConfig homelocations, warplocations;

    @Override
    public void onEnable() {
        homelocations = new SuperConfig("homelocations.yml", this);
        warplocations = new SuperConfig("warplocations.yml", this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders are ignored; returning true stops Bukkit from
        // sending a usage message. The pattern also binds the sender as player.
        if (!(sender instanceof Player player)) {
            return true;
        }

        // Label is the alias typed and is compared ignoring case, so "/GO" also matches.
        if (label.equalsIgnoreCase("go")) {
            if (args.length == 1) {
                // Bukkit.getPlayer returns null when no online player matches, and the check below
                // then makes the command do nothing, with no message, as a missing permission
                // does.
                Player targetPlayer = Bukkit.getPlayer(args[0]);
                if (player.hasPermission("basic.go") && targetPlayer != null) {
                    player.teleport(targetPlayer.getLocation());
                }
            } else {
                player.sendMessage(prefix + "Sysntax Error! Right Usage: /go <player>");
            }
        }
        if (label.equalsIgnoreCase("bring")) {
            if (args.length == 1) {
                Player targetPlayer = Bukkit.getPlayer(args[0]);
                if (player.hasPermission("basic.bring") && targetPlayer != null) {
                    targetPlayer.teleport(player.getLocation());
                }
            } else {
                player.sendMessage(prefix + "Sysntax Error! Right Usage: /bring <player>");
            }
        }
        if (label.equalsIgnoreCase("sethome")) {
            if (player.hasPermission("basic.sethome")) {
                if (args.length == 1) {
                    // Example: a player with UUID U typing "/sethome Base" stores the location
                    // under "U.base", so "/home base" and "/home BASE" both reach it.
                    homelocations.set(player.getUniqueId().toString() + "." + args[0].toLowerCase(), player.getLocation());
                    homelocations.saveConfig();
                    player.sendMessage(prefix + "Home " + ChatColor.GREEN + args[0] + ChatColor.YELLOW + " Set!");
                }
            }
        }
        if (label.equalsIgnoreCase("home")) {
            if (player.hasPermission("basic.home")) {
                if (args.length == 1) {
                    // The key is checked before get so the Location cast is only reached for a
                    // saved home; an unknown home name gets no reply.
                    if (homelocations.contains(player.getUniqueId().toString() + "." + args[0].toLowerCase())) {
                        player.teleport((Location) homelocations.get(player.getUniqueId().toString() + "." + args[0].toLowerCase()));
                        player.sendMessage(prefix + "Teleported!");
                    }
                }
            }
        }
        if (label.equalsIgnoreCase("delhome")) {
            if (player.hasPermission("basic.delhome")) {
                if (args.length == 1) {
                    // The confirmation is sent whether or not a home with that name existed.
                    player.sendMessage(prefix + "The home " + args[0] + " removed!");
                    homelocations.removeKey(player.getUniqueId().toString() + "." + args[0].toLowerCase());
                }
            }
        }
        if (label.equalsIgnoreCase("setwarp")) {
            if (player.hasPermission("basic.setwarp")) {
                if (args.length == 1) {
                    // Only the lowercased name forms the key, so "/setwarp Spawn" and "/setwarp
                    // spawn" write the same shared warp for all players.
                    warplocations.set(args[0].toLowerCase(), player.getLocation());
                    warplocations.saveConfig();
                }
            }
        }
        if (label.equalsIgnoreCase("warp")) {
            if (player.hasPermission("basic.warp")) {
                // A missing warp name or wrong argument count falls through silently.
                if (args.length == 1 && warplocations.contains(args[0].toLowerCase())) {
                    player.sendMessage(prefix + "Teleport Complete!");
                    player.teleport((Location) warplocations.get(args[0].toLowerCase()));
                }
            }
        }
        if (label.equalsIgnoreCase("delwarp")) {
            if (player.hasPermission("basic.delwarp")) {
                if (args.length == 1) {
                    player.sendMessage(prefix + "The warp " + args[0] + " removed!");
                    warplocations.removeKey(args[0].toLowerCase());
                }
            }
        }
        if (label.equalsIgnoreCase("gmc")) {
            if (player.hasPermission("basic.gmc")) {
                // No argument changes the sender's own mode; one argument naming an online player
                // changes that player; anything else does nothing. The gms, gma and gmsp blocks
                // follow the same rule.
                if (args.length == 0) {
                    player.setGameMode(GameMode.CREATIVE);
                } else if (args.length == 1 && Bukkit.getPlayer(args[0]) != null) {
                    Player playerToChange = Bukkit.getPlayer(args[0]);
                    playerToChange.setGameMode(GameMode.CREATIVE);
                }
            }
        }
        if (label.equalsIgnoreCase("gms")) {
            if (player.hasPermission("basic.gms")) {
                if (args.length == 0) {
                    player.setGameMode(GameMode.SURVIVAL);
                } else if (args.length == 1 && Bukkit.getPlayer(args[0]) != null) {
                    Player playerToChange = Bukkit.getPlayer(args[0]);
                    playerToChange.setGameMode(GameMode.SURVIVAL);
                }
            }
        }
        if (label.equalsIgnoreCase("gma")) {
            if (player.hasPermission("basic.gma")) {
                if (args.length == 0) {
                    player.setGameMode(GameMode.ADVENTURE);
                } else if (args.length == 1 && Bukkit.getPlayer(args[0]) != null) {
                    Player playerToChange = Bukkit.getPlayer(args[0]);
                    playerToChange.setGameMode(GameMode.ADVENTURE);
                }
            }
        }
        if (label.equalsIgnoreCase("gmsp")) {
            if (player.hasPermission("basic.gmsp")) {
                if (args.length == 0) {
                    player.setGameMode(GameMode.SPECTATOR);
                } else if (args.length == 1 && Bukkit.getPlayer(args[0]) != null) {
                    Player playerToChange = Bukkit.getPlayer(args[0]);
                    playerToChange.setGameMode(GameMode.SPECTATOR);
                }
            }
        }
        if (label.equalsIgnoreCase("colornick")) {
            if (player.hasPermission("basic.colornick")) {
                if (args.length == 1) {
                    ChatColor c = null;
                    try {
                        // Upper-casing lets "dark_red" resolve to DARK_RED; an unknown name throws
                        // and is caught below.
                        c = ChatColor.valueOf(args[0].toUpperCase());
                    } catch (Exception e) {
                        player.sendMessage(prefix + "The color " + args[0] + " does not exist");
                        // Returning false makes Bukkit also send the command's usage text after
                        // this error message.
                        return false;
                    }
                    // RESET is appended so the colour stops after the name instead of spilling
                    // into the text that follows it.
                    player.setDisplayName(c + player.getName() + ChatColor.RESET);
                }
            }
        }

        // Reached for every other path, including labels that match none of the blocks above.
        return true;
    }
}
