import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class TopScoreTest {
    private static void clearTable() {
        HighScores.names = new String[] {"-", "-", "-", "-", "-"};
        HighScores.scores = new int[5];
    }

    private static Object current() {
        return ChampionshipTrophy2013_360_640_TS.display.getCurrent();
    }

    /**
     * A run that reaches the table asks for a name (empty is kept as "-") and enters it in order,
     * the TOP SCORE page shows the table, the record store keeps it, and once the table is full
     * a run below all five entries goes straight to the submit prompt.
     */
    @Test
    public void qualifyingRunIsNamedListedAndKept() throws Exception {
        Emulator.toMainMenu();
        clearTable();
        HighScores.addEntry("ANA", 50);
        Emulator.endRun(30);
        Emulator.waitFor("the name form", () -> current() instanceof Form);
        assertEquals("", ((TextField) ((Form) current()).get(0)).getString());
        Emulator.command("OK");
        Emulator.waitFor("the submit prompt", () -> ChampionshipScreen.screenState == 5 && current() == Emulator.canvas);
        Emulator.key(-7);
        Emulator.toMainMenu();
        for (int i = 0; i < 4; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        Emulator.waitFor("the TOP SCORE page", () -> ChampionshipScreen.subState == 4);
        // The title row holds the page's name, TOP SCORE: eight letters.
        assertEquals(8, Emulator.letters(BitmapFont.blueImage).stream().filter(y -> y < 100).count());
        assertArrayEquals(new String[] {"ANA", "-", "-", "-", "-"}, HighScores.names);
        assertArrayEquals(new int[] {50, 30, 0, 0, 0}, HighScores.scores);
        clearTable();
        HighScores.load();
        assertArrayEquals(new int[] {50, 30, 0, 0, 0}, HighScores.scores);
        assertEquals("ANA", HighScores.names[0]);

        for (int score = 40; score <= 60; score += 10) {
            HighScores.addEntry("P" + score, score);
        }
        Emulator.key(-7);
        Emulator.endRun(20);
        Emulator.waitFor("the submit prompt", () -> ChampionshipScreen.screenState == 5);
        assertSame(Emulator.canvas, current());
        assertArrayEquals(new int[] {60, 50, 50, 40, 30}, HighScores.scores);
    }

    /** An entry goes in above equal and lower scores, the last falls off, and a lower one stays out. */
    @Test
    public void entriesKeepTheTableHighestFirst() {
        clearTable();
        HighScores.addEntry("A", 30);
        HighScores.addEntry("B", 50);
        HighScores.addEntry("C", 30);
        HighScores.addEntry("D", 40);
        HighScores.addEntry("E", 10);
        HighScores.addEntry("F", 20);
        assertArrayEquals(new String[] {"B", "D", "C", "A", "F"}, HighScores.names);
        assertArrayEquals(new int[] {50, 40, 30, 30, 20}, HighScores.scores);
        HighScores.addEntry("G", 10);
        assertArrayEquals(new String[] {"B", "D", "C", "A", "F"}, HighScores.names);
    }
}
