/*
 * Entry point of the plugin. On enable it registers four pressure-plate listeners, each holding
 * this plugin so it can read config flags when an event fires. It then binds three commands to
 * their executors, writes default on/off flags into config.yml, and adds the custom elytra recipe
 * only if its flag is on.
 */
package me.koen053;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Chestplate extends JavaPlugin {

    public void onEnable() {

        // Each listener keeps this instance and calls getConfig on every event, so the flags are
        // read at event time rather than here.
        this.getServer().getPluginManager().registerEvents(new Pressureplate(this), this);
        this.getServer().getPluginManager().registerEvents(new Pressureplatewood(this), this);
        this.getServer().getPluginManager().registerEvents(new Goldplate(this), this);
        this.getServer().getPluginManager().registerEvents(new Silverplate(this), this);
        getLogger().info("Elytra Equiper has been enabled!  Made by PlateSmith & WingMaker");
        getLogger().info("Elytra Equipper config.yml loaded succesfully!");
        // getCommand returns null when the name is not declared in the plugin description, so each
        // of these three names must be declared there.
        getCommand("setelytra").setExecutor(new PlayerElytra(this));
        getCommand("elytra").setExecutor(new Elytra());
        getCommand("delelytra").setExecutor(new DelElytra(this));
        new Pressureplate(this);
        new Pressureplatewood(this);

        // Defaults are added after registration, which is fine because no listener reads config
        // until an event fires.
        FileConfiguration config = this.getConfig();
        config.addDefault("ElytraEquipper.Wp.Enabled", true);
        config.addDefault("ElytraEquipper.Sp.Enabled", true);
        config.addDefault("ElytraEquipper.Cr.Enabled", true);
        config.addDefault("ElytraEquipper.Gp.Enabled", true);
        config.addDefault("ElytraEquipper.Sip.Enabled", true);
        // copyDefaults with saveConfig writes any missing keys to config.yml while keeping values
        // already stored there.
        config.options().copyDefaults(true);
        saveConfig();

        // Read after saving, so a stored false skips the recipe, and a fresh config, which gets
        // the default true, adds it.
        if (getConfig().getBoolean("ElytraEquipper.Cr.Enabled")) {
            CraftingRecipe.recipe();
        }
    }

    public void onDisable() {
        getLogger().info("Elytra Equiper has been disabled  Made by PlateSmith & WingMaker");
    }
}
