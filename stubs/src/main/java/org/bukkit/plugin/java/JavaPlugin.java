// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;
    private Logger logger;
    private File configFile;
    private Map<String, Command> commands;
    private FileConfiguration config;

    public final void init(Server server, String name, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.logger = Logger.getLogger(name);
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Loads only config.yml from the data folder; unlike Bukkit, no bundled config.yml resource is
     * applied as defaults.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            config.load(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
