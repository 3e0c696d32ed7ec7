// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {

    public String world;
    public double x, y, z;

    // For SnakeYAML, which reads the public fields back.
    public Location() {
    }

    public Location(String world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return world + " " + x + " " + y + " " + z;
    }
}
