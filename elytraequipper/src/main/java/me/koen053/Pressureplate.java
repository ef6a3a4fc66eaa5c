/*
 * Listener that equips an elytra in the chest slot of a player who physically triggers a stone
 * pressure plate, as long as the Sp flag in config is true. The flag is read fresh on each event.
 */
package me.koen053;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Pressureplate implements Listener {

    public Chestplate plugin;

    public Pressureplate(Chestplate instance) {
        plugin = instance;
    }

    @EventHandler
    public void Plate(PlayerInteractEvent event) {
        if (event.getPlayer().hasPermission("elytraequiper.stoneplate")) {

        }
        // The flag is read on each event, so a config change that is reloaded takes effect without
        // re-registering.
        if (plugin.getConfig().getBoolean("ElytraEquipper.Sp.Enabled")) {
            // PHYSICAL also covers triggers other than plates, hence the block type check below.
            if (event.getAction().equals(Action.PHYSICAL)) {
                if (event.getClickedBlock().getType() == Material.STONE_PLATE) {
                    // Overwrites whatever the player wore in the chest slot.
                    event.getPlayer().getInventory().setChestplate(new ItemStack(Material.ELYTRA));
                    event.getPlayer().sendMessage(ChatColor.GREEN + "Elytra has been equipped!");
                }
            }
        }
    }
}
