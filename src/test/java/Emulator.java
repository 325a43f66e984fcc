import java.util.concurrent.Callable;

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

    /** Lets the frame thread run for about the given number of frames. */
    static void frames(int count) throws InterruptedException {
        Thread.sleep(count * (MainCanvas.frameRate + 15L));
    }
}
