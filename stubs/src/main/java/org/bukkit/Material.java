// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material {
    AIR, DIAMOND, ELYTRA, ENDER_PEARL, GOLD_PLATE, IRON_PLATE, LEATHER, STONE_PLATE, WOOD_PLATE
}
