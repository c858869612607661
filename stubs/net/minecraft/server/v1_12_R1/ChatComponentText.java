// Stand-in for the Minecraft server: only what this plug-in calls.
package net.minecraft.server.v1_12_R1;

public class ChatComponentText {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
