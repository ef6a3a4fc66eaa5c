/*
 * Listener that, while the Sip flag is true, puts an elytra into the chest slot of a player who
 * physically triggers an iron pressure plate, and sends a confirmation.
 */
package me.koen053;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Silverplate implements Listener {

    public Chestplate plugin;

    public Silverplate(Chestplate instance) {
        plugin = instance;
    }

    @EventHandler
    public void Plate(PlayerInteractEvent event) {

        // Read from the plugin's config on every event, so the flag can change without
        // re-registering.
        if (plugin.getConfig().getBoolean("ElytraEquipper.Sip.Enabled")) {
            if (event.getAction().equals(Action.PHYSICAL)) {
                // PHYSICAL actions include non-plate triggers, so only this block type proceeds.
                if (event.getClickedBlock().getType() == Material.IRON_PLATE) {
                    // Replaces any item already in the chest slot.
                    event.getPlayer().getInventory().setChestplate(new ItemStack(Material.ELYTRA));
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Elytra has been equipped!");
                }
            }
        }
    }
}
