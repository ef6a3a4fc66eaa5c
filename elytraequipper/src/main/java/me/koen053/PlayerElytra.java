/*
 * Puts an elytra in a named online player's chest armor slot. After a permission check and a
 * one-argument check, it searches online players for the name, equips the first match and tells
 * both sides, or reports the name as not found.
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

public class PlayerElytra implements CommandExecutor {

    Chestplate plugin;

    public PlayerElytra(Chestplate passedPlugin) {
        plugin = passedPlugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("elytraequiper.setelytra")) {
            sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
            // A denied sender gets only this message; returning true, as every branch here does,
            // stops Bukkit from printing usage text.
            return true;
        }
        if (args.length == 1) {
            boolean playerFound = false;
            for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                // Name matching ignores case, and the first online match ends the search.
                if (target.getName().equalsIgnoreCase(args[0])) {
                    // This overwrites any chestplate the target already wears, and that item is
                    // lost.
                    target.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
                    target.sendMessage(ChatColor.GREEN + "The elytra has been equipped on your body by player " + sender.getName() + "!");
                    sender.sendMessage(ChatColor.GREEN + "You have equipped the elytra on " + target.getName());
                    // The flag and the break let the check after the loop tell a match from an
                    // exhausted search, such as on an empty server.
                    playerFound = true;
                    break;
                }
            }
            if (playerFound != true) sender.sendMessage(ChatColor.RED + args[0] + " was not found!");

        } else {
            // Any argument count other than one lands here, so extra words after the name are
            // rejected rather than ignored.
            sender.sendMessage(ChatColor.RED + "/setelytra <player>");
        }
        return true;
    }
}
