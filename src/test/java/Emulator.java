import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.device.j2se.J2SEDisplayGraphics;

/**
 * Starts the game's MIDlet once per test JVM in MicroEmulator's headless host (a 360x640 touch
 * screen, memory record stores) and drives its canvas with key codes and touches, as the
 * emulator's window would.
 */
final class Emulator {
    static MainCanvas canvas;

    static MainCanvas start() throws Exception {
        if (canvas == null) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[] {"--appclassloader", "system",
                    "--resizableDevice", "360", "640", "ChampionshipTrophy2013_360_640_TS"});
            waitFor("the canvas", () -> ChampionshipTrophy2013_360_640_TS.mainCanvas != null);
            canvas = ChampionshipTrophy2013_360_640_TS.mainCanvas;
        }
        return canvas;
    }

    /** Starts the game if needed and waits for the main menu's rows to come to rest. */
    static void toMainMenu() throws Exception {
        start();
        waitFor("the title", () -> ChampionshipScreen.screenState >= 1);
        if (ChampionshipScreen.screenState == 1) {
            key(-5);
        }
        waitFor("the main menu", () -> ChampionshipScreen.screenState == 2
                && ChampionshipScreen.subState == 0 && ChampionshipScreen.transitionState == 3);
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    static void key(int code) {
        // MainCanvas has no keyReleased (Canvas's own does nothing), so a key is its press.
        canvas.keyPressed(code);
    }

    static void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    /**
     * Paints the current screen once more, off screen, and gives the screen y of each letter drawn
     * with this font strip, in drawing order: the art is blank, so letters are seen by their draws.
     */
    static List<Integer> letters(Image font) {
        List<Integer> ys = new ArrayList<>();
        Graphics2D screen = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB).createGraphics();
        screen.setClip(0, 0, 360, 640);
        canvas.paint(new J2SEDisplayGraphics(screen, null) {
            @Override
            public void drawImage(Image image, int x, int y, int anchor) {
                if (image == font) {
                    ys.add(getTranslateY() + y);
                }
            }
        });
        return ys;
    }

    /** Lets the frame thread run for about the given number of frames. */
    static void frames(int count) throws InterruptedException {
        Thread.sleep(count * (MainCanvas.frameDelay + 15L));
    }

    /** From the main menu: START, QUICK MATCH, 3 OVERS, the first team, then fire past the intro. */
    static void startQuickMatch() throws Exception {
        toMainMenu();
        while (ChampionshipScreen.menuSelect != 0) {
            key(-1);
        }
        key(-5);
        for (int menu : new int[] {8, 10, 9}) {
            waitFor("menu " + menu, () -> ChampionshipScreen.screenState == menu
                    && ChampionshipScreen.transitionState == 3);
            key(-5);
        }
        for (String intro : new String[] {"VS_animation", "ControlKey_animation"}) {
            waitFor(intro, () -> MainCanvas.nextState == 1 && intro.equals(GameScreen.screen)
                    && GameScreen.animFrame > 100);
            key(-5);
        }
        waitFor("play", () -> "Gameplay".equals(GameScreen.screen));
    }

    /**
     * Ends a quick match's innings all out for the given runs (the state a played innings leaves),
     * and presses fire on the scorecard that GameScreen then shows: the end of a run.
     */
    static void endRun(int runs) throws Exception {
        startQuickMatch();
        GameScreen.match.runs = runs;
        GameScreen.match.wickets = 10;
        waitFor("the scorecard", () -> "Scorecard".equals(GameScreen.screen));
        key(-5);
    }

    /**
     * Presses the current screen's command with this label, as its soft key would. MicroEmulator
     * keeps a screen's commands and listener package-private, hence the reflection.
     */
    static void command(String label) throws Exception {
        Displayable screen = ChampionshipTrophy2013_360_640_TS.display.getCurrent();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        for (Object command : (Vector<?>) commands.invoke(screen)) {
            if (((Command) command).getLabel().equals(label)) {
                ((CommandListener) listener.invoke(screen)).commandAction((Command) command, screen);
                return;
            }
        }
        throw new AssertionError("no " + label + " command on " + screen);
    }
}
