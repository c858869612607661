/*
 * Bukkit plugin that prints a colour-coded console message when enabled and disabled, and sends
 * titles and subtitles through a version-specific handler class picked by matching the running
 * server's package suffix. Every literal string is kept as an enciphered byte array and turned
 * back into text at runtime by decrypt, which runs TEA rounds under a key built lazily from a
 * fixed 64-bit seed. The static Version list is filled only in onEnable, so Version() returns
 * false until the plugin has been enabled.
 */
package mr.therexs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class TheRexsTitleAPI extends JavaPlugin implements Listener {

    /**
     * Shared by the instance method onEnable and the static Version(). It is never cleared, so
     * each enable appends the same seven entries again; contains() gives the same answer either
     * way.
     */
    static ArrayList<String> Version = new ArrayList<String>();

    public void onEnable() {
        // The decoded text is passed through translateAlternateColorCodes, so any '&' colour codes
        // in it become section-sign codes before it reaches the console.
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', decrypt(new byte[]{0, 0, 0, 44, -45, -82, -126, 86, 17, -114, -7, -67, -117, -93, 60, 115, -88, 32, 31, -112, -8, -33, 96, 30, -127, 54, -46, 87, -88, 38, -123, 117, -90, -80, 93, 66, -116, 37, -76, -58, 13, 45, -36, -43, -124, -40, -38, -55, 2, 72, 109, 123})));
        Version.add(decrypt(new byte[]{0, 0, 0, 7, 120, 94, -67, -116, -73, 44, -123, 21}));
        Version.add(decrypt(new byte[]{0, 0, 0, 7, -94, 15, -41, 17, -61, 68, -69, 106}));
        Version.add(decrypt(new byte[]{0, 0, 0, 7, 25, -80, -14, -43, -67, -86, 66, 37}));
        Version.add(decrypt(new byte[]{0, 0, 0, 7, 44, -80, 32, 26, -49, 85, 61, 117}));
        Version.add(decrypt(new byte[]{0, 0, 0, 8, -68, 32, 24, -121, -9, 51, -37, 126}));
        Version.add(decrypt(new byte[]{0, 0, 0, 8, -42, 55, -101, 64, 76, 28, 0, -59}));
        Version.add(decrypt(new byte[]{0, 0, 0, 8, -33, -71, -68, -20, 29, -94, -66, 54}));
    }

    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', decrypt(new byte[]{0, 0, 0, 46, -45, -82, -126, 86, 17, -114, -7, -67, -117, -93, 60, 115, -88, 32, 31, -112, -8, -33, 96, 30, -127, 54, -46, 87, -50, 123, -7, -81, 3, 7, 60, -41, -84, -78, 101, -24, -20, 58, -78, 66, 4, -27, 26, -123, 115, -64, -119, -31})));
    }

    public static boolean Version() {
        return Version.contains(getVersion());
    }

    public static boolean Title(Player player, String Title, int time) {
        // Each branch calls getVersion() and decrypt again, and the first branch whose decoded
        // string occurs anywhere in the suffix wins. If none match, no handler is called and false
        // is returned.
        if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 120, 94, -67, -116, -73, 44, -123, 21}))) {
            Title_R_1_8_2.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, -94, 15, -41, 17, -61, 68, -69, 106}))) {
            Title_R_1_8_3.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 25, -80, -14, -43, -67, -86, 66, 37}))) {
            Title_R_1_9_1.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 44, -80, 32, 26, -49, 85, 61, 117}))) {
            Title_R_1_9_2.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -68, 32, 24, -121, -9, 51, -37, 126}))) {
            Title_R_1_10_1.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -42, 55, -101, 64, 76, 28, 0, -59}))) {
            Title_R_1_11_1.Title(player, Title, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -33, -71, -68, -20, 29, -94, -66, 54}))) {
            Title_R_1_12_1.Title(player, Title, time);
        } else {
            return false;
        }
        return true;
    }

    public static boolean SubTitle(Player player, String SubTitle, int time) {
        // Uses the same decoded strings in the same order as Title, so both methods always pick
        // the same handler class for a given server.
        if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 120, 94, -67, -116, -73, 44, -123, 21}))) {
            Title_R_1_8_2.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, -94, 15, -41, 17, -61, 68, -69, 106}))) {
            Title_R_1_8_3.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 25, -80, -14, -43, -67, -86, 66, 37}))) {
            Title_R_1_9_1.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 7, 44, -80, 32, 26, -49, 85, 61, 117}))) {
            Title_R_1_9_2.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -68, 32, 24, -121, -9, 51, -37, 126}))) {
            Title_R_1_10_1.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -42, 55, -101, 64, 76, 28, 0, -59}))) {
            Title_R_1_11_1.SubTitle(player, SubTitle, time);
        } else if (getVersion().contains(decrypt(new byte[]{0, 0, 0, 8, -33, -71, -68, -20, 29, -94, -66, 54}))) {
            Title_R_1_12_1.SubTitle(player, SubTitle, time);
        } else {
            return false;
        }
        return true;
    }

    public static String getVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // Keeps the text after the last dot, so a package named a.b.c gives c. With no dot,
        // lastIndexOf returns -1 and the whole name is returned.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static final int ROUNDS = 32;
    private static final int DELTA = 0x9E3779B9;
    /**
     * The product overflows int and wraps, giving the same value the running sum reaches after 32
     * additions of DELTA.
     */
    private static final int DECSUM = ROUNDS * DELTA;
    private static int[] KEY;

    // Deciphers the ints after the length header, two at a time
    static void decipher(int[] v) {
        // Starts at index 1 so the length header stays in plain form. It reads v[i + 1], so the
        // ints after the header must come in pairs, or the last pair throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 1; i < v.length; i += 2) {
            int n = ROUNDS;
            int y = v[i];
            int z = v[i + 1];
            int sum = DECSUM;
            while (n-- > 0) {
                // Since + binds tighter than ^, this is ((y << 4) + KEY[2]) ^ y, and sum ^ y >>> 5
                // is sum ^ (y >>> 5). z is undone before y, which reverses the order of the
                // enciphering step.
                z -= ((y << 4) + KEY[2] ^ y) + (sum ^ y >>> 5) + KEY[3];
                y -= ((z << 4) + KEY[0] ^ z) + (sum ^ z >>> 5) + KEY[1];
                sum -= DELTA;
            }
            v[i] = y;
            v[i + 1] = z;
        }
    }

    private static long getSeed() {
        return 3224252174298243567L;
    }

    // The first int of the data holds the length of the plain text
    public static String decrypt(byte[] v) {
        if (KEY == null)
            initKey();
        // A 12-byte input gives 3 ints: the header and one enciphered pair. The header length must
        // not exceed four bytes per int after the header.
        int[] ints = new int[v.length / 4];
        toIntArray(v, ints, 0);
        decipher(ints);
        // The header is big-endian, so 0,0,0,7 means 7 plain bytes, which are read from the next
        // two ints.
        // The bytes are decoded with the platform default charset.
        return new String(toByteArray(ints, 1, ints[0]));
    }

    static void toIntArray(byte[] src, int[] dst, int dstoffs) {

        int b = 24;
        int i = dstoffs;

        // Only the first int is zeroed here. Each later int is zeroed when it is reached, so bytes
        // can be OR'ed into it.
        dst[i] = 0;

        for (int j = 0; j < src.length; j++) {

            // Packs the bytes big-endian, with shifts of 24, 16, 8, 0. After the last full int, i
            // equals dst.length, so src must be a multiple of 4 bytes long or the next byte throws
            // ArrayIndexOutOfBoundsException.
            dst[i] |= (0xff & src[j]) << b;

            if (b == 0) {
                b = 24;
                i++;

                if (i < dst.length) {
                    dst[i] = 0;
                }
            } else {
                b -= 8;
            }
        }
    }


    static byte[] toByteArray(int[] src, int srcoffs, int srclen) {
        byte[] dst = new byte[srclen];

        int b = 0;
        int j = srcoffs;

        for (int i = 0; i < dst.length; i++) {

            // Reads each int from its high byte to its low byte. When srclen is 7 and srcoffs is
            // 1, it takes all four bytes of src[1] and the top three of src[2], and drops the last
            // byte.
            dst[i] = (byte) ((src[j] >> (24 - (8 * b))) & 0xff);
            b++;

            if (b == 4) {
                b = 0;
                j++;
            }
        }
        return dst;
    }

    public static void initKey() {
        byte[] input = getSeedBytes();

        KEY = new int[4];

        for (int i = 0, j = 0; i < 4; i++) {
            // Unlike the big-endian data ints, each key word is built little-endian from four
            // consecutive seed bytes, so bytes 0 to 3 form KEY[0].
            KEY[i] = (input[j++] & 0xff) | ((input[j++] & 0xff) << 8) | ((input[j++] & 0xff) << 16) | ((input[j++] & 0xff) << 24);
        }
    }


    public static byte[] toBytes(long i) {
        byte[] result = new byte[16];
        result[0] = (byte) ((i >> 56) & 0xff);
        result[1] = (byte) ((i >> 48) & 0xff);
        result[2] = (byte) ((i >> 40) & 0xff);
        result[3] = (byte) ((i >> 32) & 0xff);
        result[4] = (byte) ((i >> 24) & 0xff);
        result[5] = (byte) ((i >> 16) & 0xff);
        result[6] = (byte) ((i >> 8) & 0xff);
        result[7] = (byte) ((i >> 0) & 0xff);
        // The second half takes overlapping windows of the long starting four bits lower than the
        // first half. The arithmetic shift only matters for byte 8, where it can bring in sign
        // bits.
        result[8] = (byte) ((i >> 60) & 0xff);
        result[9] = (byte) ((i >> 52) & 0xff);
        result[10] = (byte) ((i >> 44) & 0xff);
        result[11] = (byte) ((i >> 36) & 0xff);
        result[12] = (byte) ((i >> 28) & 0xff);
        result[13] = (byte) ((i >> 20) & 0xff);
        result[14] = (byte) ((i >> 12) & 0xff);
        result[15] = (byte) ((i >> 4) & 0xff);
        return result;
    }

    private static byte[] getSeedBytes() {
        // The key, and so every decoded string, depends on this seed through toBytes and initKey.
        return toBytes(getSeed());
    }
}
