// Stand-in for the server's start: loads the plug-in that plugin.yml names and shows one player a title.
package org.bukkit.craftbukkit;

import java.util.Properties;

import mr.therexs.TheRexsTitleAPI;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

    public static void main(String[] args) throws Exception {
        String version = "org.bukkit.craftbukkit." + args[0];
        Class.forName(version + ".CraftServer").newInstance();
        Properties plugin = new Properties();
        // Properties reads "main: x" as key main; servers parse plugin.yml as YAML.
        plugin.load(Main.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin main = (JavaPlugin) Class.forName(plugin.getProperty("main")).newInstance();
        main.onEnable();
        Player player = (Player) Class.forName(version + ".entity.CraftPlayer").newInstance();
        int time = Integer.parseInt(args[3]);
        System.out.println(TheRexsTitleAPI.Version());
        System.out.println(TheRexsTitleAPI.Title(player, args[1], time));
        System.out.println(TheRexsTitleAPI.SubTitle(player, args[2], time));
        main.onDisable();
    }
}
