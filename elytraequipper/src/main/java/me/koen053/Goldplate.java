/*
 * Listener that, while the Gp flag is true, puts an elytra into the chest slot of a player who
 * physically triggers a gold pressure plate, and tells them so.
 */
package me.koen053;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Goldplate implements Listener {

    /**
     * Set by the constructor and used on each event to read the current config.
     */
    public Chestplate plugin;

    public Goldplate(Chestplate instance) {
        plugin = instance;
    }

    @EventHandler
    public void Plate(PlayerInteractEvent event) {
        if (plugin.getConfig().getBoolean("ElytraEquipper.Gp.Enabled")) {
            // PHYSICAL actions are not limited to plates, so the block type is checked next.
            if (event.getAction().equals(Action.PHYSICAL)) {
                if (event.getClickedBlock().getType() == Material.GOLD_PLATE) {
                    // Overwrites any item already in the chest slot.
                    event.getPlayer().getInventory().setChestplate(new ItemStack(Material.ELYTRA));
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Elytra has been equipped!");
                }
            }
        }
    }
}
