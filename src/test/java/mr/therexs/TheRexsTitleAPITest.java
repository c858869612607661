/*
 * Checks the plug-in by sending System.out into a buffer, since console messages and sent packets
 * both print there. The tests then compare the printed text: one message each on enable and
 * disable, exact packets for every supported version, and nothing at all for an unknown server.
 */
package mr.therexs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TheRexsTitleAPITest {

    /**
     * Kept so restoreOut can put the real stream back after each test.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void captureOut() {
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    @Test
    public void enableAndDisableTellTheConsole() {
        new CraftServer();
        TheRexsTitleAPI plugin = new TheRexsTitleAPI();
        plugin.onEnable();
        plugin.onDisable();
        // The test expects one console line from onEnable and one from onDisable, and the two must
        // differ.
        String[] lines = out.toString().split("\n");
        assertEquals(2, lines.length);
        assertNotEquals(lines[0], lines[1]);
        for (String line : lines) {
            assertTrue(line.contains("\u00A7"));
            // Every line must carry a section-sign colour code and no '&' code left untranslated.
            assertFalse(line.matches("(?i).*&[0-9a-fk-or].*"));
        }
    }

    @Test
    public void eachVersionSendsThroughItsOwnClass() throws Exception {
        new CraftServer();
        new TheRexsTitleAPI().onEnable();
        for (String version : new String[]{"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1"}) {
            Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
            Player player = (Player) Class.forName("org.bukkit.craftbukkit." + version + ".entity.CraftPlayer").newInstance();
            // Clears the buffer each round, so the exact comparison below sees only this version's
            // packets.
            out.reset();
            assertEquals(version, TheRexsTitleAPI.getVersion());
            assertTrue(TheRexsTitleAPI.Version());
            assertTrue(TheRexsTitleAPI.Title(player, "Hello", 60));
            assertTrue(TheRexsTitleAPI.SubTitle(player, "World", 40));
            // Each call prints a TIMES line, then its text line. For example, Title with 60 gives
            // "TIMES 10 60 20", then "TITLE Hello".
            assertEquals("TIMES 10 60 20\nTITLE Hello\nTIMES 10 40 20\nSUBTITLE World\n", out.toString());
        }
    }

    @Test
    public void otherVersionSendsNothing() {
        // This lambda server is none of the versioned CraftServer classes, but it still prints
        // console messages.
        Bukkit.setServer(() -> System.out::println);
        new TheRexsTitleAPI().onEnable();
        out.reset();
        assertFalse(TheRexsTitleAPI.Version());
        assertFalse(TheRexsTitleAPI.Title(new CraftPlayer(), "Hello", 60));
        assertFalse(TheRexsTitleAPI.SubTitle(new CraftPlayer(), "World", 60));
        // Empty output means no packet was sent.
        assertEquals("", out.toString());
    }
}
