// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

import java.io.PrintStream;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        // Prefixes each message with [CONSOLE] and strips colors, unlike Bukkit's console output.
        out.println("[CONSOLE] " + ChatColor.stripColor(message));
    }
}
