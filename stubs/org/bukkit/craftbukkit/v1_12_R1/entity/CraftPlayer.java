// Stand-in for the Minecraft server: only what this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final EntityPlayer entity = new EntityPlayer();

    public EntityPlayer getHandle() {
        return entity;
    }
}
