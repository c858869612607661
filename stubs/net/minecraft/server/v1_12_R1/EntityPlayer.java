// Stand-in for the Minecraft server: only what this plug-in calls.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {

    public PlayerConnection playerConnection = new PlayerConnection();
}
