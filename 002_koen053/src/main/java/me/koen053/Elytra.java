/*
 * Handles the elytra command: after checking permission and that the sender is a player, it puts a
 * new elytra in the chestplate slot at most once per ten seconds per sender name, otherwise
 * reporting the seconds left.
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

public class Elytra implements CommandExecutor {

    /**
     * Last successful use in epoch milliseconds, keyed by sender name; entries are only added or
     * overwritten, never removed.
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

        // Zero lets an unseen sender always pass the cooldown check.
        long lastUsed = 0L;
        if (lastUsage.containsKey(sender.getName())) {
            lastUsed =  lastUsage.get(sender.getName());
        }
        // cooldown length in milliseconds
        int cooldownMillis = cdtime * 1000;



        if (System.currentTimeMillis() - lastUsed > cooldownMillis) {
            player.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
            sender.sendMessage(ChatColor.GREEN + "Elytra has been equiped!");
            // Stamping only on success means refused attempts never extend the cooldown.
            lastUsage.put(sender.getName(), System.currentTimeMillis());
        } else {
            // Example: last use 3.4 seconds ago gives 10 - 3 = 7, since integer division truncates
            // the elapsed seconds.
            int timeleft = (int) ( this.cdtime-((System.currentTimeMillis() - lastUsed) / 1000));
            sender.sendMessage(ChatColor.RED + "This command is on cooldown for you " + "for another " + ChatColor.AQUA + timeleft + ChatColor.RED + " seconds!");
        }
        return true;
    }
}
