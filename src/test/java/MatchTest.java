import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/**
 * The match modes, played from the main menu through the setup menus as a player would: quick
 * match, practice, championship, batting and the pause menu, and late strokes that once stopped
 * play. Each test starts where the last one left the game: on the main menu, or in play with the
 * run still on. Balls come at full speed and fly slowly enough to press within a timing band.
 */
public class MatchTest {
    private static Match match() {
        return GameScreen.match;
    }

    private static boolean playing() {
        return "Gameplay".equals(GameScreen.screen);
    }

    private static boolean ballInFlight() {
        String kind = match().bowlerCall;
        return kind.equals("FAST") || kind.equals("MEDIUM") || kind.equals("OFFSPIN")
                || kind.equals("INSWING") || kind.equals("OUTSWING");
    }

    /** Waits for the rows of menu screen state to rest, moves down to item and selects it. */
    private static void pick(int state, int item) throws Exception {
        Emulator.waitFor("menu " + state, () -> ChampionshipScreen.screenState == state
                && ChampionshipScreen.transitionState == 3);
        while (ChampionshipScreen.menuSelect != item) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    /**
     * Picks a match type (0 quick match, 1 practice, 2 championship) on the menu that START
     * opens, or, while a run is on, the pause menu's NEW GAME.
     */
    private static void newGame(int type) throws Exception {
        if (MainCanvas.nextState == 0) {
            Emulator.toMainMenu();
            pick(2, 0);
        }
        if (MainCanvas.careerState == 1) {
            Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && playing());
            Emulator.key(-6);
            pick(3, 1);
        }
        pick(8, type);
    }

    /** Fires past the VS screen and the controls screen, into play. */
    private static void throughIntro() throws Exception {
        Emulator.waitFor("the VS screen", () -> MainCanvas.nextState == 1
                && "VS_animation".equals(GameScreen.screen) && GameScreen.animFrame > 100);
        Emulator.key(-5);
        Emulator.waitFor("the controls", () -> "ControlKey_animation".equals(GameScreen.screen));
        Emulator.key(-5);
        Emulator.waitFor("play", MatchTest::playing);
    }

    /** Waits for the next ball to leave the bowler's hand, or for play to stop. */
    private static boolean nextBall() throws Exception {
        MainCanvas.frameDelay = 1;
        Emulator.waitFor("the run-up", () -> !playing()
                || match().bowlerCall.equals("BOWLER") && match().introFrame >= 30);
        MainCanvas.frameDelay = 20;
        Emulator.waitFor("the ball", () -> !playing() || ballInFlight() && match().lineHint != -1);
        return playing();
    }

    /** Plays input when the ball reaches timing band (1 early to 8 late), then lets it finish. */
    private static void stroke(int band, Runnable input) throws Exception {
        Emulator.waitFor("band " + band, () -> !ballInFlight() || match().lineHint >= band);
        input.run();
        MainCanvas.frameDelay = 1;
        // The new ball's run-up shows once the last ball's runs and wickets are counted.
        Emulator.waitFor("the ball's end", () -> !playing()
                || match().bowlerCall.equals("BOWLER") && match().introFrame > -50);
    }

    /** The key a player picks for a ball's line: 2 (leg side) for balls down the leg, else 6. */
    private static int strokeFor(int category, int line) {
        boolean leg = line == 7 || line == 8 || line == 9 && category != 5
                || line == 6 && category == 4;
        return leg ? 50 : 54;
    }

    private static boolean inningsOver() {
        return match().runs >= MatchSettings.target - 1 || match().wickets == 10
                || match().oversBowled >= MatchSettings.overs;
    }

    /** Bats every ball well until a scorecard shows the innings over. */
    private static void batInnings() throws Exception {
        while (true) {
            if (nextBall()) {
                int key = strokeFor(match().bowlingCategory, match().delivery);
                stroke(4, () -> Emulator.key(key));
            } else if ("Scorecard".equals(GameScreen.screen)) {
                if (inningsOver()) {
                    return;
                }
                Emulator.key(-5);
                Emulator.waitFor("play", MatchTest::playing);
            }
        }
    }

    /** Leaves the name form that a finished run asks for, and the submit prompt after it. */
    private static void leaveEndOfRun() throws Exception {
        Emulator.waitFor("the name form", () -> MainCanvas.nextState == 0
                && ChampionshipTrophy2013_360_640_TS.display.getCurrent() != Emulator.canvas);
        Emulator.command("Cancel");
        Emulator.key(-7);
        Emulator.toMainMenu();
        assertEquals(2, MainCanvas.careerState);
    }

    @Test
    public void quickMatchOfTenOversPlaysToTheEndOfTheInningsAndShowsThePauseGraphs() throws Exception {
        newGame(0);
        pick(10, 2);
        pick(9, 0);
        throughIntro();
        assertEquals(0, Match.matchType);
        assertEquals(10, MatchSettings.overs);
        assertTrue(MatchSettings.target >= 155 && MatchSettings.target <= 184);
        assertTrue(GameScreen.homeTeam == 0 && GameScreen.awayTeam != 0);
        // Balls left alone are dots; each over ends on the scorecard, and fire plays on.
        for (int over = 1; over <= 10; over++) {
            MainCanvas.frameDelay = 1;
            Emulator.waitFor("the scorecard", () -> "Scorecard".equals(GameScreen.screen));
            assertEquals(over, match().oversBowled);
            assertEquals(0, match().balls);
            if (over < 10) {
                Emulator.key(-5);
                Emulator.waitFor("play", MatchTest::playing);
            }
        }
        assertEquals(0, match().runs);
        MainCanvas.frameDelay = 60;
        // The right soft key shows the run progression graph, the left one the MANHATTAN page,
        // each with its grey title on the screen.
        Emulator.key(-7);
        assertEquals(19, Emulator.letters(BitmapFont.fontGray).size());
        Emulator.key(-6);
        List<Integer> manhattan = Emulator.letters(BitmapFont.fontGray);
        assertEquals(9, manhattan.size());
        assertTrue(manhattan.stream().allMatch(y -> y >= 0 && y < 640));
        Emulator.key(-5);
        leaveEndOfRun();
    }

    @Test
    public void practiceShowsTheTimingOfEachStroke() throws Exception {
        newGame(1);
        // As on the first launch, the match is made while play loads: keys 8 and 2 then play
        // nothing.
        Field loaded = GameScreen.class.getDeclaredField("loaded");
        Field game = MainCanvas.class.getDeclaredField("game");
        Field step = GameScreen.class.getDeclaredField("stepCounter");
        loaded.setAccessible(true);
        game.setAccessible(true);
        step.setAccessible(true);
        loaded.set(null, false);
        step.set(game.get(Emulator.canvas), 0);
        GameScreen.match = null;
        pick(11, 4);
        Emulator.waitFor("the load", () -> MainCanvas.nextState == 1);
        Emulator.key(56);
        Emulator.key(50);
        Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && playing()
                && GameScreen.match != null);
        assertEquals(1, Match.matchType);
        assertEquals(0, MatchSettings.bowlingType);
        // Key 6 plays the square cut to fast balls on lines 0 and 2; other balls go by. Each
        // stroke shows its own verdict: band 2 after a late one is EARLY.
        int[] bands = {1, 4, 5, 6, 2};
        int[] verdicts = {-2, 0, 1, 2, -1};
        for (int i = 0; i < bands.length; ) {
            nextBall();
            if (match().delivery == 0 || match().delivery == 2) {
                stroke(bands[i], () -> Emulator.key(54));
                assertEquals("band " + bands[i], verdicts[i++], Match.shotResult);
            }
        }
        assertEquals(0, match().runs);
        assertEquals(0, match().balls);
        Emulator.key(-6);
        pick(3, 2);
    }

    @Test
    public void championshipWinsTakeTheRoundsInOrderToGamewin() throws Exception {
        newGame(2);
        pick(9, 0);
        assertEquals(0, MainCanvas.currentLevel);
        assertEquals(3, MatchSettings.overs);
        assertTrue(MatchSettings.target >= 50 && MatchSettings.target <= 59);
        assertTrue(GameScreen.awayTeam == 1 || GameScreen.awayTeam == 3
                || GameScreen.awayTeam == 5 || GameScreen.awayTeam == 11);
        int[] overs = {3, 5, 5, 10};
        int[] lowest = {60, 80, 90, 155};
        int[] highest = {74, 94, 109, 184};
        for (int round = 1; round <= 5; round++) {
            throughIntro();
            assertEquals(2, Match.matchType);
            batInnings();
            assertTrue("round " + round, match().runs >= MatchSettings.target - 1);
            Emulator.key(-5);
            assertEquals(round, MainCanvas.currentLevel);
            if (round == 5) {
                break;
            }
            assertEquals("VS_animation", GameScreen.screen);
            assertEquals(0, match().runs);
            assertEquals(overs[round - 1], MatchSettings.overs);
            assertTrue(MatchSettings.target >= lowest[round - 1]
                    && MatchSettings.target <= highest[round - 1]);
        }
        assertEquals("Gamewin", GameScreen.screen);
        Emulator.key(-5);
        leaveEndOfRun();
    }

    @Test
    public void strokesByKeyAndTouchScoreRunsTakeWicketsAndCountTheOvers() throws Exception {
        newGame(0);
        pick(10, 0);
        pick(9, 0);
        throughIntro();
        // TARGET is written at the y it is given: its capitals 5 px below y 52.
        assertTrue(Emulator.letters(BitmapFont2.boldFontImage).subList(0, 6).stream().allMatch(y -> y == 57));
        // Balls get the stroke their line asks for, by key or by that key's touch zone (top:
        // 2, right: 6), but one ball is left (8), and one on line 2 is pulled (4) too late and
        // caught. A top touch comes far too early and is judged so, whatever the stroke before.
        // Play goes on until both are done and the first over's scorecard was seen.
        boolean left = false;
        boolean out = false;
        boolean overSeen = false;
        int byTouch = 0;
        for (int ball = 0; !left || !out || !overSeen; ball++) {
            if (!nextBall()) {
                assertEquals("Scorecard", GameScreen.screen);
                if (!overSeen) { // the first over's; a second comes if no ball on line 2 came yet
                    assertEquals(1, match().oversBowled);
                    assertEquals(match().runs, match().runProgression[0]);
                    assertEquals(match().wickets, match().overWickets[0]);
                    assertEquals(-1, match().ballOutcomes[0]);
                }
                overSeen = true;
                Emulator.key(-5);
                continue;
            }
            int runs = match().runs;
            int wickets = match().wickets;
            int balls = match().balls;
            int line = match().delivery;
            int key = strokeFor(match().bowlingCategory, line);
            boolean touch = ball % 2 == 1;
            if (line == 2 && !out && balls < 5) {
                stroke(6, () -> Emulator.key(52));
                out = true;
                assertEquals(wickets + 1, match().wickets);
                assertEquals(10, match().ballOutcomes[balls]);
            } else if (!left) {
                stroke(4, () -> Emulator.key(56));
                left = true;
                assertEquals(11, match().ballOutcomes[balls]);
            } else {
                boolean topTouch = touch && key == 50;
                stroke(topTouch ? 1 : 4, () -> {
                    if (!touch) {
                        Emulator.key(key);
                    } else if (key == 50) {
                        Emulator.tap(180, 100);
                    } else {
                        Emulator.tap(270, 300);
                    }
                });
                if (touch) {
                    byTouch += match().runs - runs;
                }
                if (topTouch) {
                    assertTrue(Match.shotResult < 0);
                } else if (balls < 5) {
                    assertEquals(match().runs - runs, match().ballOutcomes[balls]);
                }
            }
            assertEquals((balls + 1) % 6, match().balls);
        }
        assertTrue(byTouch > 0);
        assertTrue(match().runs >= 12);
        // '#' shows the scorecard in play, and fire goes back.
        Emulator.waitFor("play", MatchTest::playing);
        Emulator.key(35);
        assertEquals("Scorecard1", GameScreen.screen);
        Emulator.key(-5);
        assertEquals("Gameplay", GameScreen.screen);
        Emulator.key(-6);
        pick(3, 2);
    }

    @Test
    public void championshipRoundLostAllOutOnItsLastBallAddsItsRunsOnce() throws Exception {
        // Fire on the scorecard by key, then by a touch.
        for (Runnable fire : new Runnable[] {() -> Emulator.key(-5), () -> Emulator.tap(180, 320)}) {
            newGame(2);
            pick(9, 0);
            throughIntro();
            // The state such a round leaves: overs used up and ten wickets down, short of the target.
            match().runs = 30;
            match().oversBowled = MatchSettings.overs;
            match().wickets = 10;
            Emulator.waitFor("the scorecard", () -> "Scorecard".equals(GameScreen.screen));
            fire.run();
            assertEquals("Gameover", GameScreen.screen);
            assertEquals(30, GameScreen.totalScore);
            Emulator.waitFor("the Gameover screen", () -> match().runs == 0);
            Emulator.key(-5);
            assertEquals(30, MainCanvas.savedScore);
            leaveEndOfRun();
        }
    }

    @Test
    public void strokesJudgedAfterAnEdgeOrAfterTheBallLetTheNextBallCome() throws Exception {
        newGame(1);
        pick(11, 4);
        Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && playing()
                && GameScreen.match != null);
        // Fast balls: a sweep (4) at band 4 to line 8 is judged after the ball took the edge,
        // and a drive (6) at band 5 to line 9 once the ball is dead and the next run-up is on.
        int[][] strokes = {{8, 52, 4}, {9, 54, 5}};
        for (int[] s : strokes) {
            do {
                nextBall();
            } while (match().delivery != s[0]);
            stroke(s[2], () -> Emulator.key(s[1]));
            nextBall();
        }
        Emulator.key(-6);
        pick(3, 2);
    }

    @Test
    public void pauseMenuContinuesStartsANewGameOrGoesToTheMainMenu() throws Exception {
        newGame(0);
        pick(10, 0);
        pick(9, 0);
        throughIntro();
        MainCanvas.frameDelay = 1;
        Emulator.waitFor("a ball bowled", () -> match().balls == 1);
        MainCanvas.frameDelay = 60;
        // CONTINUE: play goes on from the same ball.
        Emulator.key(-6);
        assertEquals(0, MainCanvas.nextState);
        pick(3, 0);
        Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && playing());
        assertTrue(!MainCanvas.paused && match().balls == 1);
        MainCanvas.frameDelay = 1;
        Emulator.waitFor("the next ball", () -> match().balls == 2);
        MainCanvas.frameDelay = 60;
        // MAIN MENU: the menu, and START there goes back to the same match.
        Emulator.key(-6);
        pick(3, 2);
        Emulator.toMainMenu();
        pick(2, 0);
        Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && playing());
        assertEquals(2, match().balls);
        // NEW GAME: a fresh match from the match type menu.
        Emulator.key(-6);
        pick(3, 1);
        Emulator.waitFor("the match types", () -> ChampionshipScreen.screenState == 8
                && ChampionshipScreen.transitionState == 3);
        assertEquals(0, match().balls);
        assertEquals(0, match().oversBowled);
        assertEquals("VS_animation", GameScreen.screen);
        pick(8, 0);
        pick(10, 0);
        pick(9, 0);
        throughIntro();
        assertEquals(0, match().balls);
        Emulator.key(-6);
        pick(3, 2);
    }
}
