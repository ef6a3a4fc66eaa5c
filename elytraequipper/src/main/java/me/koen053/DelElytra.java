/*
 * Handles a command that empties a named online player's chest armor slot. It checks the sender's
 * permission, requires exactly one argument, searches online players for that name, then messages
 * both target and sender, or reports that no one matched.
 */
package me.koen053;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DelElytra implements CommandExecutor {

    Chestplate plugin;

    public DelElytra(Chestplate passedPlugin) {
        plugin = passedPlugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("elytraequiper.delelytra")) {
            sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
            // Every branch returns true, so Bukkit never adds the command's registered usage text;
            // this class sends its own messages instead.
            return true;
        }
        // Zero, two or more arguments fall through to the usage line below.
        if (args.length == 1) {
            boolean playerFound = false;
            for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                // Names match case-insensitively and the loop stops at the first online match.
                if (target.getName().equalsIgnoreCase(args[0])) {
                    // Setting AIR empties the chest slot, so whatever the target wore there is
                    // discarded, not only an elytra.
                    target.getInventory().setChestplate(new ItemStack(Material.AIR));
                    target.sendMessage(ChatColor.GREEN + "You have been cleared by: " + sender.getName() + "!");
                    sender.sendMessage(ChatColor.GREEN + "You cleared the player:  " + target.getName());
                    playerFound = true;
                    break;
                }
            }
            // The flag is still false here only when the loop found no match, including when
            // nobody is online.
            if (playerFound != true) sender.sendMessage(ChatColor.RED + args[0] + " was not found!");

        } else {
            sender.sendMessage(ChatColor.RED + "/delelytra <player>");
        }
        return true;
    }
}
