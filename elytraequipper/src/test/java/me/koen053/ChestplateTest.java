/*
 * Exercises the plug-in end to end through the stub server: a test may first write a config.yml
 * that turns one feature off, then loads the plug-in over a temporary plugins folder and drives it
 * with players, commands, block interactions and crafting grids. Checks read chestplate slots, the
 * saved YAML and the lines all senders print into the shared out stream.
 */
package me.koen053;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class ChestplateTest {

    /**
     * JUnit makes a new directory for each test, so a config written in one test never reaches
     * another.
     */
    @TempDir
    File plugins;
    /**
     * Every sender prints here; it is never cleared, so assertSaid also matches lines printed
     * earlier in the same test.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    private File config() {
        return new File(plugins, "ElytraEquipper/config.yml");
    }

    /**
     * With a key such as Sp it writes ElytraEquipper.Sp.Enabled: false before loading; with null
     * nothing is written here and the plug-in starts from whatever the folder holds.
     */
    private void start(String disabledKey) throws Exception {
        if (disabledKey != null) {
            config().getParentFile().mkdirs();
            Files.writeString(config().toPath(), "ElytraEquipper:\n  " + disabledKey + ":\n    Enabled: false\n");
        }
        server = new Server(plugins, new PrintStream(out, true));
        server.load();
    }

    private Player join(String name, String... permissions) {
        return server.join(name, List.of(permissions));
    }

    private Material chest(Player player) {
        return player.getInventory().getChestplate().getType();
    }

    private void assertSaid(String line) {
        // Requiring the line separator after the text means the expected text must end a printed
        // line, not just appear inside one.
        assertTrue(out.toString().contains(line + System.lineSeparator()), out.toString());
    }

    @Test
    void enableWritesDefaultsKeepsFalseKeysAndDisableLogs() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger logger = Logger.getLogger("ElytraEquipper");
        logger.addHandler(handler);
        start("Sp");
        Map<String, Map<String, Map<String, Boolean>>> yaml = new Yaml().load(new FileReader(config()));
        for (String key : List.of("Wp", "Cr", "Gp", "Sip")) {
            assertEquals(true, yaml.get("ElytraEquipper").get(key).get("Enabled"), key);
        }
        // Only Sp was written as false before loading; the other four were filled in as true and
        // the existing false was left in place.
        assertEquals(false, yaml.get("ElytraEquipper").get("Sp").get("Enabled"));
        server.disable();
        // StreamHandler buffers, so it must be flushed before log is read; removing it afterwards
        // stops later tests writing into this stream.
        handler.flush();
        logger.removeHandler(handler);
        assertTrue(log.toString().contains("Elytra Equiper has been enabled!"), log.toString());
        assertTrue(log.toString().contains("Elytra Equiper has been disabled"), log.toString());
    }

    @Test
    void elytraEquipsSenderOnceInTenSecondsWithPermission() throws Exception {
        start(null);
        Player alex = join("Alex", "elytraequiper.elytra");
        Player bob = join("Bob");
        server.dispatchCommand(alex, "elytra");
        assertEquals(Material.ELYTRA, chest(alex));
        assertSaid("[Alex] Elytra has been equipped!");
        alex.getInventory().setChestplate(new ItemStack(Material.AIR));
        // The second try comes 200 ms later, well inside the cooldown, and the message still
        // reports 10 seconds.
        Thread.sleep(200);
        server.dispatchCommand(alex, "elytra");
        assertEquals(Material.AIR, chest(alex));
        assertSaid("[Alex] This command is on cooldown for you for another 10 seconds!");
        server.dispatchCommand(bob, "elytra");
        assertEquals(Material.AIR, chest(bob));
        assertSaid("[Bob] You are not permitted to do this!");
    }

    @Test
    void setelytraEquipsNamedPlayer() throws Exception {
        start(null);
        Player alex = join("Alex", "elytraequiper.setelytra");
        Player bob = join("Bob");
        // The target is written bOB yet Bob is equipped, so the name lookup ignores case.
        server.dispatchCommand(alex, "setelytra bOB");
        assertEquals(Material.ELYTRA, chest(bob));
        assertEquals(Material.AIR, chest(alex));
        assertSaid("[Bob] The elytra has been equipped on your body by player Alex!");
        assertSaid("[Alex] You have equipped the elytra on Bob");
        server.dispatchCommand(alex, "setelytra Carl");
        assertSaid("[Alex] Carl was not found!");
        server.dispatchCommand(alex, "setelytra");
        assertSaid("[Alex] /setelytra <player>");
        // The stub console holds every permission, so it can target Alex without being granted
        // one.
        server.dispatchCommand(server.getConsoleSender(), "setelytra Alex");
        assertEquals(Material.ELYTRA, chest(alex));
        assertSaid("[CONSOLE] You have equipped the elytra on Alex");
    }

    @Test
    void delelytraEmptiesNamedPlayersChest() throws Exception {
        start(null);
        Player alex = join("Alex", "elytraequiper.delelytra");
        Player bob = join("Bob");
        bob.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
        server.dispatchCommand(alex, "delelytra Bob");
        assertEquals(Material.AIR, chest(bob));
        assertSaid("[Bob] You have been cleared by: Alex!");
        assertSaid("[Alex] You cleared the player:  Bob");
        server.dispatchCommand(alex, "delelytra Carl");
        assertSaid("[Alex] Carl was not found!");
        server.dispatchCommand(server.getConsoleSender(), "delelytra Alex");
        assertSaid("[Alex] You have been cleared by: CONSOLE!");
    }

    @Test
    void steppingOnEachEnabledPlateEquips() throws Exception {
        start(null);
        for (Material plate : List.of(Material.STONE_PLATE, Material.WOOD_PLATE, Material.GOLD_PLATE, Material.IRON_PLATE)) {
            Player player = join(plate.name());
            // A right-click on the plate leaves the chest empty; only the PHYSICAL action,
            // stepping on it, equips.
            server.interact(player, Action.RIGHT_CLICK_BLOCK, plate);
            assertEquals(Material.AIR, chest(player), plate.name());
            server.interact(player, Action.PHYSICAL, plate);
            assertEquals(Material.ELYTRA, chest(player), plate.name());
        }
        // The new server has its own fresh plugin manager and players, so with Gp off the gold
        // plate no longer equips.
        start("Gp");
        Player player = join("Alex");
        server.interact(player, Action.PHYSICAL, Material.GOLD_PLATE);
        assertEquals(Material.AIR, chest(player));
    }

    @Test
    void recipeCraftsElytraEquipperUnlessDisabled() throws Exception {
        start(null);
        Material l = Material.LEATHER;
        // Row-major 3x3 grid: top row air, leather, air; middle leather, diamond, leather; bottom
        // leather, ender pearl, leather.
        Material[] grid = {Material.AIR, l, Material.AIR, l, Material.DIAMOND, l, l, Material.ENDER_PEARL, l};
        ItemStack item = server.craft(grid);
        assertEquals(Material.ELYTRA, item.getType());
        assertEquals("\u00a77Elytra Equipper", item.getItemMeta().getDisplayName());
        assertEquals(List.of("Plugin made by: WingMaker", "Version: 1.6", "Elytra id: 443"), item.getItemMeta().getLore());
        // Leather in the empty top-left slot breaks the exact shape, so nothing is crafted.
        grid[0] = l;
        assertNull(server.craft(grid));
        grid[0] = Material.AIR;
        // Restarting with Cr off gives a server whose recipe list stays empty, so even the correct
        // grid crafts nothing.
        start("Cr");
        assertNull(server.craft(grid));
    }
}
