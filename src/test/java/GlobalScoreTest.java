/*
 * Tests the global score feature end to end in the emulator. Each test starts a ScoreServer on a
 * free local port and points the JVM's HTTP proxy at it, so the game's fixed score URL reaches
 * that server. runToSubmitForm plays a quick match through Emulator and walks the name form and
 * submit prompt to a GlobalScoreScreen, which submit then fills and confirms. globalScore opens
 * the download screen from the main menu. The second test checks the list ScoreLoaderScreen
 * renders, then sends the proxy to a closed port to reach its error path.
 */
import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class GlobalScoreTest {
    private static int freePort() throws Exception {
        // Port 0 lets the system pick an unused port; the socket is closed again so the server can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Points the game's score requests (MicroEmulator's HTTP follows the JVM's proxy) at a port here. */
    private static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
    }

    private static int startServer() throws Exception {
        int port = freePort();
        ScoreServer.main(new String[] {"" + port});
        proxy(port);
        return port;
    }

    private static Displayable current() {
        return ChampionshipTrophy2013_360_640_TS.display.getCurrent();
    }

    private static String text(Form form) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            // Form.append(String) adds StringItems, and ScoreLoaderScreen appends only strings, so
            // every item casts.
            text.append(((StringItem) form.get(i)).getText());
        }
        return text.toString();
    }

    /** Ends a run, names it for the local table, and opens the submit form from the prompt (YES). */
    private static GlobalScoreScreen runToSubmitForm(int runs) throws Exception {
        Emulator.endRun(runs);
        Emulator.waitFor("the name form", () -> current() instanceof Form);
        Emulator.command("OK");
        Emulator.waitFor("the submit prompt", () -> ChampionshipScreen.screenState == 5 && current() == Emulator.canvas);
        // Key -6 is the left soft key, which answers YES to the submit prompt.
        Emulator.key(-6);
        Emulator.waitFor("the submit form", () -> current() instanceof GlobalScoreScreen);
        return (GlobalScoreScreen) current();
    }

    private static void submit(GlobalScoreScreen form, String nick, String country) throws Exception {
        ((TextField) form.get(0)).setString(nick);
        ((TextField) form.get(2)).setString(country);
        Emulator.command("OK");
    }

    private static void waitForMenu() throws Exception {
        Emulator.waitFor("the menu", () -> current() == Emulator.canvas && ChampionshipScreen.screenState == 2);
    }

    /** Opens GLOBAL SCORE from the main menu and asks for the download (left soft key). */
    private static void globalScore() throws Exception {
        Emulator.toMainMenu();
        while (ChampionshipScreen.menuSelect != 5) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        Emulator.waitFor("the GLOBAL SCORE page", () -> ChampionshipScreen.subState == 5);
        Emulator.key(-6);
    }

    /** Nick and country are required; a valid submit reaches the server and returns to the menu. */
    @Test
    public void submitNeedsNickAndCountryThenSendsTheScore() throws Exception {
        int port = startServer();
        GlobalScoreScreen form = runToSubmitForm(30);
        // Each pair leaves one field empty, so the screen shows an alert titled like the form and
        // then returns to the same form.
        for (String[] missing : new String[][] {{"", "KENYA"}, {"ANA", ""}}) {
            submit(form, missing[0], missing[1]);
            Emulator.waitFor("the alert", () -> current() instanceof Alert);
            assertEquals("Global Scorecard", current().getTitle());
            Emulator.waitFor("the form again", () -> current() == form);
        }
        submit(form, "ANA B", "KENYA");
        waitForMenu();
        URL top = new URL("http://127.0.0.1:" + port + "/hof/showscore.asp?game=ChampionshipTrophy2013&series=160&top=10");
        try (Scanner in = new Scanner(top.openStream())) {
            // The space in the nick is stored as an underscore, and name and score are joined by
            // "~~", the format renderScores splits.
            assertEquals("ANA_B~~30", in.nextLine());
        }
    }

    /** Two submitted runs are listed best first; with no server the error shows and Back returns. */
    @Test
    public void globalScoreListsSubmittedScoresBestFirstOrTheConnectionError() throws Exception {
        startServer();
        submit(runToSubmitForm(20), "BO", "KENYA");
        waitForMenu();
        submit(runToSubmitForm(40), "CY", "INDIA");
        waitForMenu();
        globalScore();
        // Once the worker thread has ended, renderScores and the command swap are done, so the
        // text and the Back command are in place.
        Emulator.waitFor("the scores", () -> current() instanceof ScoreLoaderScreen
                && !((ScoreLoaderScreen) current()).workerThread.isAlive());
        // CY was submitted second but comes first, so the list is ordered by score.
        assertEquals("Top 10 scores\n1. CY - 40\n2. BO - 20\n", text((Form) current()));
        Emulator.command("Back");

        // Nothing listens on the freed port, so the request fails and run takes its catch branch.
        proxy(freePort());
        globalScore();
        Emulator.waitFor("the error", () -> current() instanceof Alert);
        assertEquals("Connection Error", current().getTitle());
        // The alert's 1000 ms timeout returns to the loader form, which by then carries Back.
        Emulator.waitFor("the score form again", () -> current() instanceof ScoreLoaderScreen);
        Emulator.command("Back");
        waitForMenu();
        // commandAction sets menuSelect to 5, so the menu comes back with GLOBAL SCORE selected.
        assertEquals(5, ChampionshipScreen.menuSelect);
    }
}
