// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    public ItemStack getResult() {
        return result;
    }

    /**
     * Needs three rows of three matched at fixed slots; Bukkit shapes can be smaller and shifted.
     */
    public boolean matches(Material[] grid) {
        for (int i = 0; i < 9; i++) {
            char key = rows[i / 3].charAt(i % 3);
            if (grid[i] != (key == ' ' ? Material.AIR : ingredients.get(key))) {
                return false;
            }
        }
        return true;
    }
}
