/*
 * Sends a title or subtitle to a player on a v1_8_R2 server by writing two title packets straight
 * to the player's connection.
 */
package mr.therexs;

import net.minecraft.server.v1_8_R2.ChatComponentText;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle.EnumTitleAction;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title_R_1_8_2 {

    public static void Title(Player player, String Title, int time) {
        send(player, EnumTitleAction.TITLE, Title, time);
    }

    /**
     * Shows text in the subtitle slot under the title, kept for time.
     */
    public static void SubTitle(Player player, String SubTitle, int time) {
        send(player, EnumTitleAction.SUBTITLE, SubTitle, time);
    }

    /**
     * The timing packet carries no text, so it gets null, and it goes before the text so that time
     * is the stay length. For example, time 40 sends timings 10, 40, 20. The cast fails for a
     * non-CraftPlayer.
     */
    private static void send(Player player, EnumTitleAction action, String text, int time) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TIMES, null, 10, time, 20));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(action, new ChatComponentText(text)));
    }
}
