/*
 * Plugin entry point: on enable it logs a message and binds the setelytra, elytra and delelytra
 * commands to their executors; on disable it only logs.
 */
package me.koen053;

import org.bukkit.plugin.java.JavaPlugin;

public class Chestplate extends JavaPlugin {
    public void onEnable() {
        getLogger().info("Elytra Equiper has been enabled!  Made by ExampleDev1 & ExampleDev2");

        getCommand("setelytra").setExecutor(new PlayerElytra(this));
        getCommand("elytra").setExecutor(new Elytra());
        getCommand("delelytra").setExecutor(new DelElytra(this));
    }

    public void onDisable() {
        getLogger().info("Elytra Equiper has been disabled  Made by ExampleDev1 & ExampleDev2");

    }
}
