package me.jalrivel.basic.superApi;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plug-in's data folder, read back when it already exists so that what was
 * saved survives a restart.
 */
public class SuperConfig extends YamlConfiguration {

    private final File file;

    public SuperConfig(String fileName, JavaPlugin plugin) {
        file = new File(plugin.getDataFolder(), fileName);
        if (file.exists()) {
            try {
                load(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveConfig() {
        try {
            save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Writes the file too, as its callers don't save after it.
    public void removeKey(String path) {
        set(path, null);
        saveConfig();
    }
}
