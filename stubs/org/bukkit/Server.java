// Stand-in for the Bukkit API: only what this plug-in calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public interface Server {

    ConsoleCommandSender getConsoleSender();
}
