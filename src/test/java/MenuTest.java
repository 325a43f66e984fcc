import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * The start and the menus, driven through the running MIDlet. One MIDlet runs per JVM, so the
 * tests run in name order: the start first, EXIT last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    private static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, BACK = -7;

    /** Width of the blue part of the loading bar (y 620 to 626 from x 100) on the screen. */
    private static int loadingBarWidth() {
        MutableImage screen = ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage();
        if (screen == null) {
            return 0;
        }
        int[] row = new int[150];
        screen.getRGB(row, 0, 150, 100, 622, 150, 1);
        int width = 0;
        while (width < row.length && (row[width] & 0xffffff) == 0x0000ff) {
            width++;
        }
        return width;
    }

    /** Draws the current screen once more, off screen: the host only logs a fault in drawing. */
    private static void paintScreen() {
        Emulator.canvas.paint(Image.createImage(360, 640).getGraphics());
    }

    private static void openPage(int page) throws Exception {
        while (ChampionshipScreen.menuSelect != page) {
            Emulator.key(DOWN);
        }
        Emulator.key(FIRE);
        Emulator.waitFor("page " + page, () -> ChampionshipScreen.subState == page
                && ChampionshipScreen.transitionState == 0);
        Emulator.frames(2);
    }

    private static void waitForRows() throws Exception {
        Emulator.waitFor("the menu rows", () -> ChampionshipScreen.screenState == 2
                && ChampionshipScreen.subState == 0 && ChampionshipScreen.transitionState == 3);
    }

    @Test
    public void t1_startFillsTheLoadingBarShowsTheTitleAndAKeyOpensTheMenu() throws Exception {
        Emulator.start();
        boolean partlyFilled = false;
        int widest = 0;
        while (ChampionshipScreen.screenState == 0) {
            int width = loadingBarWidth();
            partlyFilled |= width > 0 && width < 140;
            widest = Math.max(widest, width);
            Thread.sleep(5);
        }
        assertTrue("the bar grows", partlyFilled);
        assertTrue("the bar fills", widest >= 140);
        // The last loading steps built the press-a-key image and the page font.
        assertNotNull(ChampionshipScreen.pressImage);
        assertNotNull(MainCanvas.menuTexts[2]);
        Emulator.frames(3);
        assertEquals("the title waits", 1, ChampionshipScreen.screenState);

        Emulator.key(FIRE);
        waitForRows();
        assertEquals(0, ChampionshipScreen.menuSelect);
        paintScreen();
    }

    @Test
    public void t2_keysAndTouchesMoveAndChooseWithSlidingRows() throws Exception {
        Emulator.toMainMenu();
        // Up from START wraps to EXIT, and eight downs come round the eight items.
        Emulator.key(UP);
        assertEquals(7, ChampionshipScreen.menuSelect);
        Emulator.key(DOWN);
        for (int i = 1; i <= 8; i++) {
            Emulator.key(DOWN);
            assertEquals(i % 8, ChampionshipScreen.menuSelect);
        }
        Emulator.tap(270, 480); // up arrow
        assertEquals(7, ChampionshipScreen.menuSelect);
        Emulator.tap(270, 630); // down arrow; the zone also holds Back, which slides the rows in
        assertEquals(0, ChampionshipScreen.menuSelect);
        waitForRows();

        // Fire slides the rows out before the page opens; Back slides them in again.
        Emulator.key(DOWN);
        Emulator.key(FIRE);
        assertEquals(4, ChampionshipScreen.transitionState);
        assertEquals(0, ChampionshipScreen.subState);
        Emulator.waitFor("INSTRUCTIONS", () -> ChampionshipScreen.subState == 1);
        Emulator.key(BACK);
        assertEquals(1, ChampionshipScreen.transitionState);
        waitForRows();

        // A touch on the rows chooses the middle one; BACK at the bottom right returns.
        Emulator.tap(270, 545);
        assertEquals(4, ChampionshipScreen.transitionState);
        Emulator.waitFor("INSTRUCTIONS", () -> ChampionshipScreen.subState == 1);
        Emulator.frames(2);
        Emulator.tap(320, 620);
        waitForRows();
        assertEquals(1, ChampionshipScreen.menuSelect);
    }

    @Test
    public void t3_textPagesOpenKeepTheirPlaceOnScrollKeysAndBackReturns() throws Exception {
        // Each text fits its page, so up and down leave the page as it is.
        for (int page : new int[] {1, 2, 6}) {
            Emulator.toMainMenu();
            openPage(page);
            paintScreen();
            Emulator.key(DOWN);
            Emulator.key(UP);
            Emulator.frames(2);
            assertEquals(page, ChampionshipScreen.subState);
            Emulator.key(BACK);
            waitForRows();
            assertEquals(page, ChampionshipScreen.menuSelect);
        }
    }

    @Test
    public void t4_aTouchThatLeavesTheTitleOrControlsDoesNothingElse() throws Exception {
        Emulator.toMainMenu();
        ChampionshipScreen.screenState = 1; // the title again: it shows once per start
        Emulator.tap(180, 635); // on the press-a-key prompt
        waitForRows();
        assertEquals(0, ChampionshipScreen.menuSelect);

        openPage(2);
        Emulator.tap(320, 615); // BACK
        waitForRows();
        assertEquals(2, ChampionshipScreen.menuSelect);
    }

    @Test
    public void t5_exitAsksAndYesDestroysTheMidlet() throws Exception {
        Emulator.toMainMenu();
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        assertTrue(midlet instanceof ChampionshipTrophy2013_360_640_TS);
        openPage(7);
        Emulator.tap(330, 620); // NO
        waitForRows();
        assertEquals(0, MainCanvas.nextState);
        assertNotNull(MIDletBridge.getMIDletContext(midlet));

        Emulator.key(FIRE);
        Emulator.waitFor("EXIT", () -> ChampionshipScreen.subState == 7);
        Emulator.key(LEFT_SOFT); // YES
        Emulator.waitFor("the MIDlet destroyed", () -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}
