/*
 * Handles the elytra command. A player with the permission gets an elytra in the chest slot,
 * limited to once every ten seconds per sender name. Timestamps are held in a map on this executor
 * instance. The permission check comes before the player check, so a console without the
 * permission gets the permission message.
 */
package me.koen053;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Elytra implements CommandExecutor{

    /**
     * Keyed by sender name and holding the time of the last successful use in milliseconds.
     * Entries are never removed, and the map lives only as long as this executor.
     */
    private Map<String, Long> lastUsage = new HashMap<>();
    private final int cdtime = 10;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("elytraequiper.elytra")) {
            sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
            return true;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can do this!");
            return true;
        }
        Player player = (Player) sender;
        // A value of 0 stands for never used, so now minus 0 is far above the cooldown and the
        // first use always succeeds.
        long lastUsed = 0;

        if (lastUsage.containsKey(sender.getName())) {
            lastUsed = lastUsage.get(sender.getName());
        }

        // cooldown length in milliseconds
        int cooldownMillis = cdtime * 1000;

        // The comparison is strict: exactly 10000 ms after the last use is still refused, and
        // 10001 ms is allowed.
        if (System.currentTimeMillis() - lastUsed > cooldownMillis) {
            // Replaces whatever item the chest slot held.
            player.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
            sender.sendMessage(ChatColor.GREEN + "Elytra has been equipped!");
            // The timestamp is stored only on success, so refused attempts do not extend the
            // cooldown.
            lastUsage.put(sender.getName(), System.currentTimeMillis());
        } else {
            // Example: used 3400 ms ago gives 3400 / 1000 = 3 by integer division, and 10 - 3 = 7
            // seconds are reported, so the shown value rounds up.
            int timeleft = (int) (cdtime - ((System.currentTimeMillis() - lastUsed) / 1000));
            sender.sendMessage(ChatColor.RED + "This command is on cooldown for you for another " + ChatColor.AQUA + timeleft + ChatColor.RED + " seconds!");
        }
        return true;
    }
}
