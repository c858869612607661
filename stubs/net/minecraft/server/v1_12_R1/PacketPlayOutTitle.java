// Stand-in for the Minecraft server: only what this plug-in calls.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutTitle {

    private final String shown;

    public PacketPlayOutTitle(EnumTitleAction action, ChatComponentText text) {
        shown = action + " " + text;
    }

    /**
     * Ignores text, which the server's packet keeps.
     */
    public PacketPlayOutTitle(EnumTitleAction action, ChatComponentText text, int fadeIn, int stay, int fadeOut) {
        shown = action + " " + fadeIn + " " + stay + " " + fadeOut;
    }

    public String toString() {
        return shown;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
