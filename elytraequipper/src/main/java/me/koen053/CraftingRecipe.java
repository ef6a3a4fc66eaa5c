/*
 * Builds one elytra item with a gray display name and fixed lore, then registers a shaped recipe
 * whose result is that item. The ingredients are leather, a diamond and an ender pearl.
 */
package me.koen053;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftingRecipe {

    /**
     * Suppresses deprecation warnings raised by the API calls in this method.
     */
    @SuppressWarnings("deprecation")
    public static void recipe() {

        ItemStack modCRecipe = new ItemStack(Material.ELYTRA, 1);
        ItemMeta modCRecipeItemMeta = modCRecipe.getItemMeta();
        modCRecipeItemMeta.setDisplayName(ChatColor.GRAY + "Elytra Equipper");
        modCRecipeItemMeta.setLore(Arrays.asList("Plugin made by: WingMaker", "Version: 1.6", "Elytra id: 443"));
        modCRecipe.setItemMeta(modCRecipeItemMeta);

        ShapedRecipe hrecipe = new ShapedRecipe(modCRecipe);
        // Rows, top to bottom: one leather in the middle, then leather-diamond-leather, then
        // leather-pearl-leather, so the recipe uses five leather, one diamond and one ender pearl.
        hrecipe.shape(" @ ", "@$@", "@%@");
        hrecipe.setIngredient('@', Material.LEATHER);
        hrecipe.setIngredient('$', Material.DIAMOND);
        hrecipe.setIngredient('%', Material.ENDER_PEARL);

        // Each call registers another recipe, so this should run once per enable.
        Bukkit.addRecipe(hrecipe);
    }
}
