// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Collection<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        // Writes [name] and the color-stripped message to the shared stream instead of the
        // player's client.
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
