// Stand-in for the Minecraft server: only what this plug-in calls.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {

    public void sendPacket(Object packet) {
        System.out.println(packet);
    }
}
