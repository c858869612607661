// Stand-in for the Minecraft server: only what this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class CraftServer implements Server {

    public CraftServer() {
        Bukkit.setServer(this);
    }

    public ConsoleCommandSender getConsoleSender() {
        return System.out::println;
    }
}
