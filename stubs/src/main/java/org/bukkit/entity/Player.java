// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

// Each change and message prints a line on the console.
public class Player implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private Location location;

    public Player(String name, Location location, List<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    // From the name, so it stays the same across restarts.
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean hasPermission(String node) {
        // Bukkit gives "*" no special meaning; this stub grants every node for it.
        return permissions.contains("*") || permissions.contains(node);
    }

    public void sendMessage(String message) {
        System.out.println(name + " <- " + message);
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        location = Objects.requireNonNull(to);
        System.out.println(name + " teleported to " + to);
        // Always true, unlike Bukkit, where a cancelled teleport gives false.
        return true;
    }

    public void setGameMode(GameMode mode) {
        System.out.println(name + " game mode " + mode);
    }

    public void setDisplayName(String displayName) {
        System.out.println(name + " display name " + displayName);
    }
}
