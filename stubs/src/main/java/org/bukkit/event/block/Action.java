// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

public enum Action {
    PHYSICAL, RIGHT_CLICK_BLOCK
}
