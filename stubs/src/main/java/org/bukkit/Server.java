// Stand-in for the Bukkit server, which no registry here serves: loads the plug-in and runs a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final File pluginsFolder;
    private final PrintStream out;
    private final ConsoleCommandSender consoleSender;
    private JavaPlugin plugin;

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        consoleSender = new ConsoleCommandSender(out);
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    boolean addRecipe(ShapedRecipe recipe) {
        return recipes.add(recipe);
    }

    /**
     * Unlike a Bukkit server, which loads plug-in jars from its plugins folder, this reads one
     * plugin.yml from the class path, creates the main class reflectively through its no-argument
     * constructor and enables it, with pluginsFolder/name as its data folder.
     */
    public JavaPlugin load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Command> commands = new HashMap<>();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) command, new Command("/" + command));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name), commands);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, List<String> permissions) {
        Player player = new Player(name, permissions, out);
        players.add(player);
        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void interact(Player player, Action action, Material block) {
        pluginManager.callEvent(new PlayerInteractEvent(player, action, new Block(block)));
    }

    public ItemStack craft(Material... grid) {
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                return recipe.getResult();
            }
        }
        return null;
    }

    public void disable() {
        plugin.onDisable();
    }

    /**
     * Not part of Bukkit: a console accepting /command, join Name permissions, craft followed by
     * nine materials, list, or Name followed by /command, step MATERIAL or click MATERIAL; bad
     * input throws and main prints Can't read.
     */
    private void console(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            dispatchCommand(consoleSender, String.join(" ", words).substring(1));
        } else if (words[0].equals("join")) {
            join(words[1], Arrays.asList(words).subList(2, words.length));
        } else if (words[0].equals("craft")) {
            Material[] grid = new Material[9];
            for (int i = 0; i < 9; i++) {
                grid[i] = Material.valueOf(words[i + 1]);
            }
            ItemStack item = craft(grid);
            out.println(item == null ? "Nothing is crafted" : "Crafted " + item.getAmount() + " " + item.getType() + " \""
                    + ChatColor.stripColor(item.getItemMeta().getDisplayName()) + "\" " + item.getItemMeta().getLore());
        } else if (words[0].equals("list")) {
            for (Player player : players) {
                out.println(player.getName() + ": " + player.getInventory().getChestplate().getType());
            }
        } else {
            Player player = players.stream().filter(p -> p.getName().equals(words[0])).findFirst().orElseThrow();
            if (words[1].startsWith("/")) {
                dispatchCommand(player, String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
            } else if (words[1].equals("step") || words[1].equals("click")) {
                interact(player, words[1].equals("step") ? Action.PHYSICAL : Action.RIGHT_CLICK_BLOCK, Material.valueOf(words[2]));
            } else {
                throw new IllegalArgumentException(words[1]);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                System.out.println("Can't read: " + line);
            }
        }
        server.disable();
    }
}
