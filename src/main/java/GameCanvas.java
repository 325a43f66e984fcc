/*
 * Runs a cricket match on a 128x160 screen: a loading sequence, a versus card, live play, two
 * scorecards, pause-time graphs and win or lose screens, chosen each frame by the static
 * screenName string together with the loaded, started and GameAssets.paused flags. render paints
 * one frame and advances the per-frame counters, while handleKey moves between screens. For a
 * shot, handleKey copies the pending choice into selection, loads the image for the chosen stage,
 * restarts the animation with setAnimState and calls handleBatting, handleBowling, handleRunning
 * or handleFielding to set ignoreInput and pendingShot. On later frames updateAnimation plays that
 * stage and, on its first tick, turns selection into a timing value and applyChoice calls on the
 * shared DeliveryScreen. Much of the state is static and shared with DeliveryScreen, GameScreen,
 * GameAssets and CricketView, so the loading sequence must create delivery before any other screen
 * or key handler touches it.
 */
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One instance paints frames and takes keys, and the loading sequence builds a second instance to
 * hand to the DeliveryScreen. Because most fields are static, both instances see the same match
 * state. The instance fields (graphics, the cached versus images, selection, ignoreInput, viewMode
 * and scrollOffset) are kept per object.
 */
public class GameCanvas {

    /**
     * Assigned at the top of each render call. updateAnimation and drawScoreBar draw through this
     * field rather than taking a parameter, so they only work after render has stored the frame's
     * Graphics here.
     */
    Graphics graphics;
    HighScoreTable screen;
    GameScreen hud;
    GameAssets assets;
    /**
     * Created at loading step 1 and read from then on by render, handleKey and the four shot
     * handlers. Until that step runs, any screen other than the loading bar, or any key that reads
     * it, would dereference null.
     */
    static DeliveryScreen delivery;
    /**
     * Team indices 0..11. They index GameScreen.teamNames and the image map in the versus card,
     * and team * 11 + row picks the batter names from GameAssets.playerNames on the scorecards.
     */
    static int team;
    static int opponent;
    /**
     * Counts frames on Gameplay, where it wraps to 0 once it passes 500, and on Scorecard, where
     * its remainder modulo 3 blinks the GRAPHS label. handleKey sets it to 0 when a round or the
     * versus card hands over to play.
     */
    static int frameCounter;
    /**
     * In this class loaded starts true, and only the 5-key branch in handleKey clears it. render
     * draws nothing past the blank fill while it is true. Once loaded is false, started chooses
     * between the loading steps (false) and the live screens (true).
     */
    static boolean loaded = true;
    static boolean started = false;
    /**
     * Frames since the last setAnimState. render adds 1 before updateAnimation runs, so the first
     * animated frame after a key press sees 1. That is the only tick on which the shot is judged.
     */
    static int animTick = 0;
    /**
     * Reused for three jobs: the loading step number (0..30), the frame delay before an innings
     * ends on Scorecard, and the x position of the scrolling messages. Each screen that uses it
     * resets it to its own starting value.
     */
    static int stateTimer;
    /**
     * Only phase 0 draws and advances the loading steps.
     */
    static int phase;
    static int subState = 0;
    /**
     * bestScore keeps the highest single-batter score seen on leaving any Scorecard. totalScore
     * sums the runs of finished rounds and is compared with the five HighScoreTable.scoreValues
     * when the game ends.
     */
    static int bestScore = 0;
    static int totalScore = 0;
    /**
     * The live screen: VS_animation, Gameplay, Scorecard, Scorecard1, Gamewin or Gameover. render
     * compares it with equals, so it must be set before the first started frame.
     */
    static String screenName;
    static Random random;
    Image batImage;
    Image overlayImage;
    static Image fieldImage;
    /**
     * Strip table for fieldImage. Entry i gives the left edge and the width of animation frame i
     * inside the image. With frameIndex 1, spriteX 45 and offset 33, the image is drawn at x 12
     * and clipped to 29 px at x 45, which shows image columns 33..61.
     */
    byte[] offsets = {0, 33, 63};
    byte[] widths = {32, 29, 30};
    /**
     * Set by the four shot handlers from the stage and the selection. On the judging tick,
     * updateAnimation reads it to choose between scoring the selection and, in several states,
     * marking the shot wrong (timing 10).
     */
    public boolean ignoreInput;
    /**
     * A copy of delivery.pendingChoice taken when a shot key is pressed. The shot handlers and
     * updateAnimation compare it with fixed values; in state 7 updateAnimation may rewrite it to 2
     * or -1.
     */
    public int selection;
    /**
     * 0 is the idle loop, 1..12 are shot stages; set only through setAnimState.
     */
    static byte animState;
    /**
     * Position of the idle strip drawn in state 0. The shot states also write it on their first
     * tick, but state 0 sets 45, 55 before it draws.
     */
    public static int spriteX = 83;
    public static int spriteY = 145;
    public static int frameIndex;
    public static int extraX;
    public static int extraY;
    /**
     * 0 shows the run progression graph and 1 the runs-per-over chart while paused. Key -7 sets it
     * to 0 each time it toggles pause, and key -6 flips it while paused.
     */
    byte viewMode;
    /**
     * Byte counter advanced by drawScoreBar, which runs it from -50 up to 70 and then back to -50.
     */
    byte scrollOffset;
    /**
     * True only while the versus card draws its images and team names within a frame, then false
     * again before PRESS 5 is drawn.
     */
    static boolean drawingVs = false;

    /**
     * Keeps the asset holder and replaces the static Random. The instance built at loading step 1
     * therefore also replaces the generator that setStage draws from.
     */
    public GameCanvas(GameAssets assets) {
        this.assets = assets;
        random = new Random();
    }

    /**
     * Paints one frame. Every branch first works on the full 128x160 clip and restores it after
     * narrow clips, because later drawing in the same frame assumes the whole screen is open.
     * Several branches also change state as they paint: the end-of-innings delay, message
     * scrolling, resetMatch on the end screens, and the shot judgement inside updateAnimation.
     */
    public void render(Graphics graphics) {
        graphics.setClip(0, 0, 128, 160);
        this.graphics = graphics;
        graphics.fillRect(0, 0, 128, 160);
        DirectUtils.getDirectGraphics(graphics);
        // Everything below runs only while loaded is false; otherwise the frame stays the plain
        // fill from above.
        if (!loaded && !loaded) {
            graphics.setClip(0, 0, 128, 160);
            // Loading path. It spreads the setup over separate frames, one step per call, and
            // draws a progress bar.
            if (!started) {
                if (phase == 0) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, 128, 160);
                    graphics.setClip(0, 0, 128, 160);
                    graphics.setColor(0, 255, 0);
                    // The bar grows 20 px per step, so it already covers the 128-px width from
                    // step 7 while the steps carry on to 30.
                    graphics.fillRect(0, 140, stateTimer * 20, 10);
                    graphics.setClip(0, 0, 128, 160);
                }
                if (phase == 0) {
                    // An exception from a step is dropped. Because the stateTimer increment sits
                    // inside the same try, a failing step leaves stateTimer unchanged and is tried
                    // again on the next frame.
                    try {
                        // Step 0 drops two GameScreen images. Steps 1..4 build the match objects
                        // and images. Steps 5..29 only advance the bar, and step 30 runs
                        // resetMatch.
                        if (stateTimer == 0) {
                            GameScreen.ballImage = null;
                            GameScreen.bannerImage = null;
                        } else if (stateTimer == 1) {
                            // Builds the DeliveryScreen around a fresh GameCanvas, passes it to
                            // CricketView.setController, then calls applyChoice(0, 0) on
                            // delivery.controller. resetMatch makes the same call at step 30.
                            delivery = new DeliveryScreen(new GameCanvas(assets));
                            CricketView.setController(delivery);
                            delivery.controller.applyChoice((byte) 0, (byte) 0);
                        } else if (stateTimer == 2) {
                            // Images are loaded one or two per frame across steps 2..4.
                            // fieldImage, the idle strip that updateAnimation draws, comes last.
                            delivery.pointerImage = GameAssets.loadImage(31);
                            delivery.helpImage = GameAssets.loadImage(5);
                        } else if (stateTimer == 3) {
                            delivery.iconImage = GameAssets.loadImage(3);
                        } else if (stateTimer == 4) {
                            fieldImage = GameAssets.loadImage(27);
                        } else if (stateTimer == 30) {
                            resetMatch();
                        }
                        // Steps advance one per frame until 30. At 30, resetMatch has already run
                        // earlier in this same frame; then play starts unpaused and stateTimer
                        // returns to 0, ready for its use as the end-of-innings delay.
                        if (stateTimer < 30) {
                            stateTimer++;
                        } else if (stateTimer == 30) {
                            started = true;
                            GameAssets.paused = false;
                            stateTimer = 0;
                        }
                    } catch (Exception e) {
                    }
                }

                graphics.setClip(0, 0, 128, 160);
            } else {
                // Live path. When not paused, the versus card test stands alone, followed by one
                // if/else-if chain over the other screen names.
                if (started) {
                    if (!GameAssets.paused) {
                        // Versus card: a tiled banner, both team images and names, VS, the round
                        // title and PRESS 5.
                        if (screenName.equals("VS_animation")) {
                            drawingVs = true;
                            GameScreen.drawHeaderBar(graphics, false);
                            // Each of the six clips shows the banner's top-left corner at its own
                            // origin. The same strip therefore repeats in two columns of three
                            // rows, 20, 20 and 18 px tall, from y 35 to y 93.
                            graphics.setClip(0, 35, 67, 20);
                            graphics.drawImage(GameScreen.bannerImage, 0, 35, 20);
                            graphics.setClip(0, 55, 67, 20);
                            graphics.drawImage(GameScreen.bannerImage, 0, 55, 20);
                            graphics.setClip(0, 75, 67, 18);
                            graphics.drawImage(GameScreen.bannerImage, 0, 75, 20);
                            graphics.setClip(66, 35, 67, 20);
                            graphics.drawImage(GameScreen.bannerImage, 66, 35, 20);
                            graphics.setClip(66, 55, 67, 20);
                            graphics.drawImage(GameScreen.bannerImage, 66, 55, 20);
                            graphics.setClip(66, 75, 67, 18);
                            graphics.drawImage(GameScreen.bannerImage, 66, 75, 20);
                            graphics.setClip(0, 0, 128, 160);
                            // Maps a team index to an image index: 0 and 1 give 6 and 7, 2..9 give
                            // 10..17, and 10 and 11 give 8 and 9. Any other value leaves 0. For
                            // example, opponent 4 gives 12. The same map is applied to team below.
                            int opponentId = 0;
                            int teamId = 0;
                            if (opponent == 0) {
                                opponentId = 6;
                            }
                            if (opponent == 1) {
                                opponentId = 7;
                            }
                            if (opponent == 2) {
                                opponentId = 10;
                            }
                            if (opponent == 3) {
                                opponentId = 11;
                            }
                            if (opponent == 4) {
                                opponentId = 12;
                            }
                            if (opponent == 5) {
                                opponentId = 13;
                            }
                            if (opponent == 6) {
                                opponentId = 14;
                            }
                            if (opponent == 7) {
                                opponentId = 15;
                            }
                            if (opponent == 8) {
                                opponentId = 16;
                            }
                            if (opponent == 9) {
                                opponentId = 17;
                            }
                            if (opponent == 10) {
                                opponentId = 8;
                            }
                            if (opponent == 11) {
                                opponentId = 9;
                            }
                            if (team == 0) {
                                teamId = 6;
                            }
                            if (team == 1) {
                                teamId = 7;
                            }
                            if (team == 2) {
                                teamId = 10;
                            }
                            if (team == 3) {
                                teamId = 11;
                            }
                            if (team == 4) {
                                teamId = 12;
                            }
                            if (team == 5) {
                                teamId = 13;
                            }
                            if (team == 6) {
                                teamId = 14;
                            }
                            if (team == 7) {
                                teamId = 15;
                            }
                            if (team == 8) {
                                teamId = 16;
                            }
                            if (team == 9) {
                                teamId = 17;
                            }
                            if (team == 10) {
                                teamId = 8;
                            }
                            if (team == 11) {
                                teamId = 9;
                            }
                            try {
                                // Each image is loaded once per card and cached in this instance.
                                // Pressing 5 on the card sets both back to null, so the next
                                // round's card loads the new pair.
                                if (batImage == null) {
                                    batImage = GameAssets.loadImage(opponentId);
                                }
                                if (overlayImage == null) {
                                    overlayImage = GameAssets.loadImage(teamId);
                                }
                            } catch (Exception exception) {
                            }

                            // Anchor 20 is TOP|LEFT and 24 is TOP|RIGHT. The opponent's image
                            // hangs from (10, 44) and the player's team ends at x 118, y 78, with
                            // the names placed beside them.
                            graphics.drawImage(batImage, 10, 44, 20);
                            graphics.drawImage(overlayImage, 118, 78, 24);
                            graphics.setColor(255, 255, 255);
                            graphics.setFont(GameAssets.largeFont);
                            GameAssets.fonts[2].drawString(graphics, GameScreen.teamNames[opponent], 35, 44, 2, true);
                            GameAssets.fonts[2].drawString(graphics, GameScreen.teamNames[team], 93, 78, 4, true);
                            GameAssets.fonts[2].drawString(graphics, "VS", 64, 60, 1, true);
                            // The round title appears only while delivery.state is 2. roundIndex
                            // 0..4 picks one of five titles; any other value shows none.
                            if (delivery.state == 2) {
                                if (GameAssets.roundIndex == 0) {
                                    GameAssets.fonts[2].drawString(graphics, "QUALIFIER ROUND 1", 64, 3, 1, true);
                                } else if (GameAssets.roundIndex == 1) {
                                    GameAssets.fonts[2].drawString(graphics, "QUALIFIER ROUND 2", 64, 3, 1, true);
                                } else if (GameAssets.roundIndex == 2) {
                                    GameAssets.fonts[2].drawString(graphics, "QUATERFINALS", 64, 3, 1, true);
                                } else if (GameAssets.roundIndex == 3) {
                                    GameAssets.fonts[2].drawString(graphics, "SEMIFINAL", 64, 3, 1, true);
                                } else if (GameAssets.roundIndex == 4) {
                                    GameAssets.fonts[2].drawString(graphics, "CHAMPIONSHIP", 64, 3, 1, true);
                                }
                            }
                            drawingVs = false;
                            graphics.setColor(255, 255, 255);
                            GameAssets.fonts[2].drawString(graphics, "PRESS 5", 64, 118, 1, true);
                            graphics.setColor(0, 0, 0);
                            // Blacks out the bottom 32 px (y 128..160), below the PRESS 5 line.
                            graphics.fillRect(0, 128, 128, 32);
                        }
                        // Live play: end detection, counters, the stroke animation, the top bar,
                        // delivery.paint, option selection from the outcome and shot names, the
                        // pointer, the hat-trick banner and the target line.
                        if (screenName.equals("Gameplay")) {
                            graphics.setClip(0, 0, 128, 160);
                            GameScreen.drawHeaderBar(graphics, true);
                            // Outside state 1, ten wickets or runs at the target count stateTimer
                            // up a frame at a time. After 20 frames the screen changes to
                            // Scorecard and stateTimer resets for the scroll there.
                            if (delivery.state != 1) {
                                if (delivery.wickets == 10) {
                                    stateTimer++;
                                    if (stateTimer >= 20) {
                                        stateTimer = 0;
                                        screenName = "Scorecard";
                                    }
                                }
                                // Both tests can fire in the same frame, each adding 1. An innings
                                // that reaches the target as the tenth wicket falls therefore
                                // switches after 10 frames instead of 20.
                                if (delivery.runs >= CricketView.currentRoll) {
                                    stateTimer++;
                                    if (stateTimer >= 20) {
                                        stateTimer = 0;
                                        screenName = "Scorecard";
                                    }
                                }
                            }
                            frameCounter++;
                            if (frameCounter > 500) {
                                frameCounter = 0;
                            }
                            animTick++;
                            // Play sets screenMode 1, while the Gamewin and Gameover screens set
                            // 2.
                            GameAssets.screenMode = 1;
                            // A locked input forces shotStage to 0. The animated test just below
                            // is then false, and the stroke update and pointer move to the later
                            // pass after delivery.paint.
                            if (delivery.inputLocked) {
                                delivery.shotStage = 0;
                            }

                            // updateAnimation judges the stroke, so it runs once a frame: here when
                            // shotStage is 1 or more, else after delivery.paint below.
                            boolean animated = delivery.shotStage >= 1;
                            // During a stroke the pointer image is drawn before the top bar and
                            // delivery.paint, so both can paint over it. When flipped is true,
                            // image 32 at x 55 is used in place of image 31 at x 58.
                            if (animated) {
                                updateAnimation();
                                if (!delivery.flipped) {
                                    try {
                                        if (delivery.pointerImage == null) {
                                            delivery.pointerImage = GameAssets.loadImage(31);
                                        }
                                    } catch (Exception exception) {
                                    }
                                    graphics.drawImage(delivery.pointerImage, 58, 97, 20);
                                } else {
                                    try {
                                        if (delivery.pointerImage == null) {
                                            delivery.pointerImage = GameAssets.loadImage(32);
                                        }
                                    } catch (Exception exception) {
                                    }
                                    graphics.drawImage(delivery.pointerImage, 55, 97, 20);
                                }
                            }

                            // States 0 and 2 draw the scrolling score bar. State 1 instead blacks
                            // the top 10 px and prints the timing verdict of the last judged shot.
                            switch (delivery.state) {
                                case 0:
                                    drawScoreBar();
                                    break;
                                case 1:
                                    graphics.setFont(GameAssets.smallFont);
                                    graphics.setColor(0, 0, 0);
                                    graphics.fillRect(0, 0, 128, 10);
                                    String timingLabel = "";
                                    // Maps the timing value set by updateAnimation: 0 perfect, 1
                                    // and 2 late and too late, -1 and -2 early and too early, 10
                                    // wrong shot. Any other value prints an empty label.
                                    if (delivery.timing == 0) {
                                        timingLabel = "PERFECT SHOT";
                                    } else if (delivery.timing == 1) {
                                        timingLabel = "LATE";
                                    } else if (delivery.timing == 2) {
                                        timingLabel = "TOO LATE";
                                    } else if (delivery.timing == -1) {
                                        timingLabel = "EARLY";
                                    } else if (delivery.timing == -2) {
                                        timingLabel = "TOO EARLY";
                                    } else if (delivery.timing == 10) {
                                        timingLabel = "WRONG SHOT";
                                    }
                                    graphics.drawString("Back", 41, 299, 17);
                                    GameAssets.fonts[2].drawString(graphics, timingLabel, 64, 2, 1, true);
                                    break;
                                case 2:
                                    drawScoreBar();
                            }

                            delivery.paint(graphics);
                            // With a stroke in state 7 from its fourth tick on, the bat image is
                            // drawn again over what delivery.paint drew, clipped to 51x25 at (37,
                            // 44) so only that area is covered.
                            if (delivery.shotStage >= 1 && animState == 7 && animTick >= 4) {
                                graphics.setClip(37, 44, 51, 25);
                                graphics.drawImage(delivery.batImage, 37, 44, 20);
                                graphics.setClip(0, 0, 128, 160);
                            }

                            // In state 1 a green 6x3 ellipse marks delivery.aimX and aimY.
                            if (delivery.state == 1) {
                                graphics.setColor(0, 255, 0);
                                graphics.fillArc(delivery.aimX, delivery.aimY, 6, 3, 0, 360);
                            }
                            // Each frame, the outcome string picks option n in group 0: INITIAL 0,
                            // STEADY 1, APPEAL 2, OUT 3, FIELD 4. A string that matches none of
                            // these makes no call.
                            if (delivery.outcome.equals("OUT")) {
                                delivery.selectOption((byte) 0, (byte) 3);
                            } else if (delivery.outcome.equals("INITIAL")) {
                                delivery.selectOption((byte) 0, (byte) 0);
                            } else if (delivery.outcome.equals("APPEAL")) {
                                delivery.selectOption((byte) 0, (byte) 2);
                            } else if (delivery.outcome.equals("FIELD")) {
                                delivery.selectOption((byte) 0, (byte) 4);
                            } else if (delivery.outcome.equals("STEADY")) {
                                delivery.selectOption((byte) 0, (byte) 1);
                            }

                            // shotName is tested against two separate lists. Group 1 holds the
                            // bowling names FAST..OUTSWING as 0..5. Group 2 below holds SIX 0,
                            // FOUR 1, THREE 2, TWO 3, EDGE 4, OUTT 5. A given name makes at most
                            // one call.
                            if (delivery.shotName.equals("FAST")) {
                                delivery.selectOption((byte) 1, (byte) 0);
                            } else if (delivery.shotName.equals("MEDIUM")) {
                                delivery.selectOption((byte) 1, (byte) 1);
                            } else if (delivery.shotName.equals("OFFSPIN")) {
                                delivery.selectOption((byte) 1, (byte) 2);
                            } else if (delivery.shotName.equals("LEGSPIN")) {
                                delivery.selectOption((byte) 1, (byte) 3);
                            } else if (delivery.shotName.equals("INSWING")) {
                                delivery.selectOption((byte) 1, (byte) 4);
                            } else if (delivery.shotName.equals("OUTSWING")) {
                                delivery.selectOption((byte) 1, (byte) 5);
                            }

                            if (delivery.shotName.equals("SIX")) {
                                delivery.selectOption((byte) 2, (byte) 0);
                            } else if (delivery.shotName.equals("FOUR")) {
                                delivery.selectOption((byte) 2, (byte) 1);
                            } else if (delivery.shotName.equals("THREE")) {
                                delivery.selectOption((byte) 2, (byte) 2);
                            } else if (delivery.shotName.equals("TWO")) {
                                delivery.selectOption((byte) 2, (byte) 3);
                            } else if (delivery.shotName.equals("OUTT")) {
                                delivery.selectOption((byte) 2, (byte) 5);
                            } else if (delivery.shotName.equals("EDGE")) {
                                delivery.selectOption((byte) 2, (byte) 4);
                            }

                            // The lock is tested again after delivery.paint and the option calls,
                            // so shotStage is 0 for the second pass whenever the lock is set at
                            // this point.
                            if (delivery.inputLocked) {
                                delivery.shotStage = 0;
                            }
                            // Second pass. If the stroke was not updated before paint, it is
                            // updated here, so updateAnimation runs exactly once per Gameplay
                            // frame. The hint icon and the pointer are drawn on top only while
                            // shotStage is 0 or 1.
                            if (delivery.shotStage <= 1) {
                                if (!animated) {
                                    updateAnimation();
                                }
                                if (delivery.showHint) {
                                    delivery.drawBallIcon(graphics, 1);
                                }
                                if (delivery.shotStage <= 1) {
                                    if (!delivery.flipped) {
                                        try {
                                            if (delivery.pointerImage == null) {
                                                delivery.pointerImage = GameAssets.loadImage(31);
                                            }
                                        } catch (Exception exception) {
                                        }
                                        graphics.drawImage(delivery.pointerImage, 58, 97, 20);
                                    } else {
                                        try {
                                            if (delivery.pointerImage == null) {
                                                delivery.pointerImage = GameAssets.loadImage(32);
                                            }
                                        } catch (Exception exception) {
                                        }
                                        graphics.drawImage(delivery.pointerImage, 55, 97, 20);
                                    }
                                }
                            } else if (!animated) {
                                updateAnimation();
                            }

                            // HATRICK flashes in red while wideCount is at least 3 and
                            // delivery.frameCount is below 30. It is hidden when frameCount is a
                            // multiple of 3, so frames 0, 3, 6 … are blank and two of every three
                            // show the text.
                            if (delivery.wideCount >= 3 && delivery.frameCount < 30) {
                                graphics.setColor(255, 0, 0);
                                if (delivery.frameCount % 3 != 0) {
                                    graphics.drawString("HATRICK", 64, 40, 17);
                                }
                            }

                            // Bottom band. The target text is drawn twice, black at (63, 148) and
                            // then white at (64, 147), for a one-pixel shadow; anchor 33 is
                            // BOTTOM|HCENTER. It is skipped while CricketView.inningsState is 1.
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 128, 128, 32);
                            if (CricketView.inningsState != 1) {
                                graphics.setFont(GameAssets.smallFont);
                                graphics.setColor(0, 0, 0);
                                graphics.drawString(new StringBuffer().append("TARGET ").append(CricketView.currentRoll).toString(), 63, 148, 33);
                                graphics.setColor(255, 255, 255);
                                graphics.drawString(new StringBuffer().append("TARGET ").append(CricketView.currentRoll).toString(), 64, 147, 33);
                            }
                        } else if (screenName.equals("Gamewin")) {
                            // Win screen. It drops the four shot images and calls resetMatch every
                            // frame, so the innings counters read zero by the time key 5 is
                            // handled.
                            delivery.batImage = null;
                            delivery.strokeImage = null;
                            delivery.ballImage = null;
                            delivery.keeperImage = null;
                            GameAssets.screenMode = 2;
                            resetMatch();
                            GameScreen.drawHeaderBar(graphics, true);
                            try {
                                if (GameScreen.spareImage == null) {
                                    GameScreen.spareImage = GameAssets.loadImage(34);
                                }
                            } catch (Exception exception) {
                            }

                            // Header: a black 26-px strip with a one-pixel orange top line, then
                            // two clipped views of GameScreen.spareImage. The second clip starts
                            // at x 68 while the image is drawn at x 25, so it shows image columns
                            // 43..80.
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 0, 128, 26);
                            graphics.setColor(255, 168, 0);
                            graphics.fillRect(0, 0, 128, 1);
                            graphics.fillRect(0, 0, 128, 1);
                            graphics.setClip(21, 0, 43, 14);
                            graphics.drawImage(GameScreen.spareImage, 21, 0, 20);
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setClip(68, 0, 38, 15);
                            graphics.drawImage(GameScreen.spareImage, 25, 0, 20);
                            graphics.setClip(0, 0, 128, 160);
                            String msg = "CONGRATULATIONS!!!YOU HAVE WON THE 2010 CRICKET CHAMPIONSHIP TROPHY.";
                            // The message scrolls left 3 px per frame and restarts at x 128 once
                            // its left edge reaches minus six pixels per character, which lets the
                            // whole string clear the screen.
                            if (stateTimer <= -msg.length() * 6) {
                                stateTimer = 128;
                            }
                            stateTimer -= 3;
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 117, 128, 20);
                            graphics.setClip(0, 0, 128, 160);
                            GameAssets.fonts[2].drawString(graphics, msg, stateTimer, 118, 2, true);
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(255, 255, 255);
                            graphics.setFont(GameAssets.smallFont);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 128, 128, 32);
                            graphics.setColor(255, 255, 255);
                            graphics.drawString("Press 5", 64, 145, 33);
                        } else if (screenName.equals("Scorecard")) {
                            // Full scorecard: a line per batter, the overs and total row, and a
                            // scrolling result or a requirement line, with a blinking GRAPHS
                            // label.
                            frameCounter++;
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 0, 128, 160);
                            // Called every frame, this keeps the stroke animation idle and
                            // animTick at 0 while the card is shown.
                            setAnimState((byte) 0);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 5, 22, 13);
                            graphics.setClip(0, 0, 128, 160);
                            GameAssets.fonts[2].drawString(graphics, GameScreen.teamNames[team], 64, 2, 1, true);

                            // Rows 0..10 are the eleven batters and row 12 is the totals row. Rows
                            // 11 and 13..15 draw nothing. A batter row sits at y = (row + 3) * 7 -
                            // 10, so row 0 is at y 11 and row 10 at y 81.
                            for (int row = 0; row <= 15; ++row) {
                                if (row < 11) {
                                    graphics.setClip(0, 0, 128, 160);
                                    // The two batters at the crease (curPos and nextPos) use
                                    // fonts[1], everyone else fonts[2]. Names come from team * 11
                                    // + row; for example, team 2 row 0 reads entry 22.
                                    if (row != delivery.curPos && row != delivery.nextPos) {
                                        GameAssets.fonts[2].drawString(graphics, GameAssets.playerNames[team * 11 + row], 2, (row + 3) * 7 - 10, 2, true);
                                    } else {
                                        GameAssets.fonts[1].drawString(graphics, GameAssets.playerNames[team * 11 + row], 2, (row + 3) * 7 - 10, 2, true);
                                    }

                                    graphics.setClip(0, 0, 128, 160);
                                    // Figures appear only for rows up to the later of the two
                                    // crease positions, so batters who have not come in show just
                                    // a name. A row gets B, C or L for dismissal codes 1, 2 and 3;
                                    // the -10 that resetMatch writes shows no letter.
                                    if (row <= delivery.curPos || row <= delivery.nextPos) {
                                        graphics.setClip(0, 0, 128, 160);
                                        if (delivery.batterDismissal[row] == 1) {
                                            GameAssets.fonts[2].drawString(graphics, "B", 72, (row + 3) * 7 - 10, 2, true);
                                        } else if (delivery.batterDismissal[row] == 2) {
                                            GameAssets.fonts[2].drawString(graphics, "C", 72, (row + 3) * 7 - 10, 2, true);
                                        } else if (delivery.batterDismissal[row] == 3) {
                                            GameAssets.fonts[2].drawString(graphics, "L", 72, (row + 3) * 7 - 10, 2, true);
                                        }

                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(delivery.batterRuns[row]).toString(), 90, (row + 3) * 7 - 10, 1, true);
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("(").append(delivery.batterBalls[row]).append(" )").toString(), 115, (row + 3) * 7 - 10, 1, true);
                                        graphics.setClip(0, 0, 128, 160);
                                    }
                                }

                                // The overs line is placed by a different formula, (12 + 3) * 10 -
                                // 2 = 148, which puts it near the bottom. TOTAL and runs/wickets
                                // sit at (12 + 3) * 7 - 13 = 92.
                                if (row == 12) {
                                    graphics.setClip(0, 0, 128, 160);
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("OVERS ").append(delivery.overs).append(" .").append(delivery.ballsInOver).toString(), 13, (row + 3) * 10 - 2, 2, true);
                                    GameAssets.fonts[2].drawString(graphics, "TOTAL ", 40, (row + 3) * 7 - 13, 2, true);
                                    GameAssets.fonts[1].drawString(graphics, new StringBuffer().append("").append(delivery.runs).append("/").append(delivery.wickets).toString(), 83, (row + 3) * 7 - 13, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }
                                graphics.setClip(0, 0, 128, 160);
                            }

                            // The result area appears only in delivery states 0 and 2. The
                            // scrolling lines move 6 px per frame and restart at x 128 once x
                            // falls to -215.
                            if (delivery.state == 0 || delivery.state == 2) {
                                int wicket;
                                graphics.setClip(0, 0, 128, 160);
                                if (stateTimer <= -215) {
                                    stateTimer = 128;
                                }
                                stateTimer -= 6;
                                // Reaching the target is a win by the wickets in hand: 10 -
                                // wickets, so 7 down prints WIN BY 3 WICKETS.
                                if (delivery.runs >= CricketView.currentRoll) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = 10 - delivery.wickets;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" WIN BY ").append(wicket).append(" WICKETS").toString(), stateTimer, 105, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                } else if (delivery.runs == CricketView.currentRoll - 1) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = 10 - delivery.wickets;
                                    GameAssets.fonts[2].drawString(graphics, "ITS A TIE", 64, 105, 33, true);
                                    graphics.setClip(0, 0, 128, 160);
                                } else if (delivery.overs >= CricketView.overState || delivery.wickets == 10) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = CricketView.currentRoll - delivery.runs - 1;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" LOSE BY ").append(wicket).append(" RUNS").toString(), stateTimer, 105, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }

                                // While the innings is still open, a requirement line shows runs
                                // still needed and balls left.
                                if (delivery.overs < CricketView.overState && delivery.wickets != 10 && delivery.runs < CricketView.currentRoll) {
                                    graphics.setClip(0, 0, 128, 160);
                                    int runsNeeded = CricketView.currentRoll - delivery.runs;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" REQUIRE ").toString(), 64, 101, 1, true);
                                    // Balls left counts the whole overs after the current one plus
                                    // the rest of the current over. With overState 3, overs 1 and
                                    // ballsInOver 2: (3 - 1 - 1) * 6 + (6 - 2) = 10 balls.
                                    int ballsLeft = (CricketView.overState - 1 - delivery.overs) * 6 + (6 - delivery.ballsInOver);
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(runsNeeded).append(" RUNS IN ").append(ballsLeft).append(" BALLS").toString(), 64, 109, 1, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }
                            }

                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(255, 255, 255);
                            graphics.setFont(GameAssets.smallFont);
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 128, 128, 32);
                            graphics.setColor(255, 255, 255);
                            graphics.drawString("Press 5", 64, 145, 33);
                            // GRAPHS shows on two frames of every three. Key -7 works on this
                            // screen, and paused render shows the graphs.
                            if (frameCounter % 3 != 0) {
                                GameAssets.fonts[1].drawString(graphics, "GRAPHS", 128, 163, 68, true);
                            }
                        } else if (screenName.equals("Gameover")) {
                            // This releases every match image on every frame. started and
                            // stateTimer are left alone, so the message keeps scrolling; the key
                            // that leaves this screen clears them.
                            delivery.batImage = null;
                            delivery.strokeImage = null;
                            delivery.ballImage = null;
                            delivery.keeperImage = null;
                            delivery.helpImage = null;
                            delivery.pointerImage = null;
                            fieldImage = null;
                            delivery.iconImage = null;
                            // Like the win screen, it sets screenMode 2 and calls resetMatch each
                            // frame, so delivery.runs is 0 when key 5 adds it to totalScore.
                            GameAssets.screenMode = 2;
                            resetMatch();
                            GameScreen.drawHeaderBar(graphics, true);
                            try {
                                if (GameScreen.spareImage == null) {
                                    GameScreen.spareImage = GameAssets.loadImage(34);
                                }
                            } catch (Exception exception) {
                            }

                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 0, 128, 26);
                            graphics.setColor(255, 168, 0);
                            graphics.fillRect(0, 0, 128, 1);
                            graphics.fillRect(0, 0, 128, 1);
                            graphics.setClip(15, 0, 43, 15);
                            graphics.drawImage(GameScreen.spareImage, 15, 0, 20);
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setClip(64, 0, 50, 17);
                            graphics.drawImage(GameScreen.spareImage, 64, 0, 20);
                            graphics.setClip(0, 0, 128, 160);
                            String msg = "BETTER LUCK NEXT TIME.";
                            // Restarts at x 128 once the left edge reaches -5 px per character:
                            // -110 for this 22-character message. At 3 px per frame, one pass
                            // takes about 80 frames.
                            if (stateTimer <= -msg.length() * 5) {
                                stateTimer = 128;
                            }

                            stateTimer -= 3;
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 117, 128, 20);
                            graphics.setClip(0, 0, 128, 160);
                            GameAssets.fonts[2].drawString(graphics, msg, stateTimer, 118, 2, true);
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 128, 128, 32);
                        } else if (screenName.equals("Scorecard1")) {
                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 0, 128, 160);
                            setAnimState((byte) 0);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 5, 22, 13);
                            graphics.setClip(0, 0, 128, 160);
                            GameAssets.fonts[2].drawString(graphics, GameScreen.teamNames[team], 64, 2, 1, true);

                            for (int row = 0; row <= 15; ++row) {
                                if (row < 11) {
                                    graphics.setClip(0, 0, 128, 160);
                                    if (row != delivery.curPos && row != delivery.nextPos) {
                                        GameAssets.fonts[2].drawString(graphics, GameAssets.playerNames[team * 11 + row], 2, (row + 3) * 7 - 10, 2, true);
                                    } else {
                                        GameAssets.fonts[1].drawString(graphics, GameAssets.playerNames[team * 11 + row], 2, (row + 3) * 7 - 10, 2, true);
                                    }

                                    graphics.setClip(0, 0, 128, 160);
                                    if (row <= delivery.curPos || row <= delivery.nextPos) {
                                        graphics.setClip(0, 0, 128, 160);
                                        if (delivery.batterDismissal[row] == 1) {
                                            GameAssets.fonts[2].drawString(graphics, "B", 72, (row + 3) * 7 - 10, 2, true);
                                        } else if (delivery.batterDismissal[row] == 2) {
                                            GameAssets.fonts[2].drawString(graphics, "C", 72, (row + 3) * 7 - 10, 2, true);
                                        } else if (delivery.batterDismissal[row] == 3) {
                                            GameAssets.fonts[2].drawString(graphics, "L", 72, (row + 3) * 7 - 10, 2, true);
                                        }

                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(delivery.batterRuns[row]).toString(), 90, (row + 3) * 7 - 10, 1, true);
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("(").append(delivery.batterBalls[row]).append(" )").toString(), 115, (row + 3) * 7 - 10, 1, true);
                                        graphics.setClip(0, 0, 128, 160);
                                    }
                                }

                                if (row == 12) {
                                    graphics.setClip(0, 0, 128, 160);
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("OVERS ").append(delivery.overs).append(" .").append(delivery.ballsInOver).toString(), 13, (row + 3) * 10 - 2, 2, true);
                                    GameAssets.fonts[2].drawString(graphics, "TOTAL ", 40, (row + 3) * 7 - 13, 2, true);
                                    GameAssets.fonts[1].drawString(graphics, new StringBuffer().append("").append(delivery.runs).append("/").append(delivery.wickets).toString(), 83, (row + 3) * 7 - 13, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }
                                graphics.setClip(0, 0, 128, 160);
                            }

                            if (delivery.state == 0 || delivery.state == 2) {
                                int wicket;
                                graphics.setClip(0, 0, 128, 160);
                                if (stateTimer <= -215) {
                                    stateTimer = 128;
                                }
                                stateTimer -= 6;
                                if (delivery.runs >= CricketView.currentRoll) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = 10 - delivery.wickets;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" WIN BY ").append(wicket).append(" WICKETS").toString(), stateTimer, 105, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                } else if (delivery.runs == CricketView.currentRoll - 1) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = 10 - delivery.wickets;
                                    GameAssets.fonts[2].drawString(graphics, "ITS A TIE", 64, 105, 33, true);
                                    graphics.setClip(0, 0, 128, 160);
                                } else if (delivery.overs >= CricketView.overState || delivery.wickets == 10) {
                                    graphics.setClip(0, 0, 128, 160);
                                    wicket = CricketView.currentRoll - delivery.runs - 1;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" LOSE BY ").append(wicket).append(" RUNS").toString(), stateTimer, 105, 2, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }

                                if (delivery.overs < CricketView.overState && delivery.wickets != 10 && delivery.runs < CricketView.currentRoll) {
                                    graphics.setClip(0, 0, 128, 160);
                                    int runsNeeded = CricketView.currentRoll - delivery.runs;
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(GameScreen.teamNames[team]).append(" REQUIRE ").toString(), 64, 101, 1, true);
                                    int ballsLeft = (CricketView.overState - 1 - delivery.overs) * 6 + (6 - delivery.ballsInOver);
                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append(runsNeeded).append(" RUNS IN ").append(ballsLeft).append(" BALLS").toString(), 64, 109, 1, true);
                                    graphics.setClip(0, 0, 128, 160);
                                }
                            }

                            graphics.setClip(0, 0, 128, 160);
                            graphics.setColor(255, 255, 255);
                            graphics.setFont(GameAssets.smallFont);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 128, 128, 32);
                            graphics.setColor(255, 255, 255);
                            graphics.drawString("Press 5", 64, 145, 33);
                        }
                    } else if (GameAssets.paused) {
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(0, 0, 128, 160);
                        graphics.setFont(GameAssets.smallFont);
                        graphics.setColor(255, 255, 255);
                        if (delivery.state != 1) {
                            graphics.setClip(0, 0, 128, 160);
                            // xOffset moves both graphs 10 px left, so the axes stand at x 20 and
                            // a completed over spans 10 px.
                            int xOffset = -10;
                            if (viewMode == 0) {
                                // run progression graph
                                graphics.setColor(0, 204, 255);
                                graphics.fillRect(30 + xOffset, 20, 2, 100);
                                graphics.fillRect(20 + xOffset, 110, 110, 2);
                                // Runs per label step. scale 40 is used below 400 and 60 up to
                                // 600. Above 600 scale keeps its starting value.
                                int scale = 0;
                                if (CricketView.currentRoll < 200) {
                                    scale = 40;
                                } else if (CricketView.currentRoll < 400) {
                                    scale = 40;
                                } else if (CricketView.currentRoll <= 600) {
                                    scale = 60;
                                }

                                // Eleven passes draw grey grid lines every 10 px, the over numbers
                                // 0..10 along the bottom, and the run labels i * scale / 2 up the
                                // side. With scale 40 the labels read 0, 20, …, 180, placed at y
                                // 105 - 10 * i.
                                for (int ballIndex = 0; ballIndex < 11; ++ballIndex) {
                                    graphics.setClip(0, 0, 128, 160);
                                    if (ballIndex <= 9) {
                                        graphics.setColor(51, 51, 51);
                                        if (ballIndex != 9) {
                                            graphics.fillRect(30 + xOffset, 110 - 10 * (ballIndex + 1), 100, 1);
                                        }

                                        graphics.fillRect(30 + 10 * (ballIndex + 1) + xOffset, 20, 1, 92);
                                    }

                                    graphics.setColor(255, 255, 255);
                                    if (ballIndex <= 9) {
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(ballIndex).toString(), 20 + 10 * (ballIndex + 1) + xOffset, 116, 2, true);
                                    } else {
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(ballIndex).toString(), 20 + 10 * (ballIndex + 1) - 4 + xOffset, 116, 2, true);
                                    }

                                    if (ballIndex != 10) {
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(ballIndex * scale / 2).toString(), 5 + xOffset + 7, 115 - 10 * (ballIndex + 1) + xOffset + 10, 2, true);
                                    }
                                    graphics.setClip(0, 0, 128, 160);
                                }

                                graphics.setColor(255, 255, 255);
                                // Target line from the origin to the last over. With scale 40 the
                                // divisor is 2: for overState 3 and target 52 it ends at x 50, y
                                // 110 - 26 = 84.
                                graphics.drawLine(30 + xOffset, 110, 30 + 10 * CricketView.overState + xOffset, 110 - CricketView.currentRoll / (scale / 20));
                                graphics.setColor(255, 0, 0);
                                int lineY = 110;

                                // Run line. Each completed over climbs overRuns / 2 px over 10 px
                                // of width; for example, 12 runs in over 0 goes from (20, 110) to
                                // (30, 104). lineY carries the running height into the next over.
                                for (int over = 0; over <= delivery.overs; ++over) {
                                    int overHeight = delivery.overRuns[over] / 2;
                                    if (over != delivery.overs) {
                                        graphics.drawLine(30 + 10 * over + xOffset, lineY, 30 + 10 * (over + 1) + xOffset, lineY - overHeight);
                                    } else {
                                        // For the over in progress, only ballRuns values 0..6
                                        // count. That leaves out -1 empty slots and the 10 and 11
                                        // markers. Each bowled ball adds 2 px of width, so 4 balls
                                        // scoring 7 draw a segment 8 px wide and 3 px high.
                                        int partialRuns = 0;
                                        if (delivery.ballsInOver != 0) {
                                            for (int ball = 0; ball < delivery.ballsInOver; ++ball) {
                                                if (delivery.ballRuns[ball] <= 6 && delivery.ballRuns[ball] >= 0) {
                                                    partialRuns += delivery.ballRuns[ball];
                                                }
                                            }
                                        }

                                        int partialHeight = partialRuns / 2;
                                        graphics.drawLine(30 + 10 * over + xOffset, lineY, 30 + 2 * delivery.ballsInOver + 10 * over + xOffset, lineY - partialHeight);
                                    }
                                    lineY -= delivery.overRuns[over] / 2;
                                }

                                graphics.setClip(0, 0, 128, 160);
                                GameAssets.fonts[1].drawString(graphics, "RUN PROGRESSION", 64, 2, 1, true);
                                GameAssets.fonts[1].drawString(graphics, "GRAPH", 64, 9, 1, true);
                                graphics.setClip(0, 0, 128, 160);
                                graphics.setColor(0, 0, 0);
                                graphics.fillRect(0, 128, 128, 32);
                                graphics.drawImage(GameAssets.graphImage, 0, 159, 36);
                            } else {
                                // runs per over ("manhattan") chart
                                int yOffset = -10;
                                // Runs-per-over chart. yOffset lifts it 10 px, so the x axis sits
                                // at y 100 and each run is 2 px tall.
                                graphics.setColor(0, 0, 0);
                                graphics.fillRect(0, 0, 128, 160);
                                graphics.setColor(0, 204, 255);
                                graphics.fillRect(30 + xOffset, 30 + yOffset, 2, 88);
                                graphics.fillRect(25 + xOffset, 110 + yOffset, 105, 2);
                                graphics.drawImage(GameAssets.graphImage, 0, 159, 36);

                                // Grid lines every 8 px are labelled 0, 4, 8, … runs (four runs
                                // per 8 px, matching 2 px per run). Over numbers 1..10 run along
                                // the bottom.
                                for (int ballIndex = 0; ballIndex < 11; ++ballIndex) {
                                    if (ballIndex <= 9) {
                                        graphics.setColor(51, 51, 51);
                                        graphics.fillRect(30 + 10 * (ballIndex + 1) + xOffset, 30 + yOffset, 1, 82);
                                        graphics.fillRect(30 + xOffset, 110 - 8 * (ballIndex + 1) + yOffset, 101, 1);
                                    }

                                    graphics.setColor(255, 255, 255);
                                    if (ballIndex != 10) {
                                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(ballIndex + 1).toString(), 23 + 10 * (ballIndex + 1) + xOffset, 117 + yOffset, 2, true);
                                    }

                                    GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(ballIndex * 4).toString(), 10 + xOffset + 5, 115 - 8 * (ballIndex + 1) + yOffset, 2, true);
                                }

                                for (int over = 0; over <= delivery.overs; ++over) {
                                    if (over != delivery.overs) {
                                        graphics.setColor(255, 255, 255);
                                        byte runs = delivery.overRuns[over];
                                        // Each completed over is a 2-px bar rising from just above
                                        // the axis: top at 100 - 2 * runs, height 2 * runs - 2.
                                        // Six runs give a 10-px bar from y 88. A zero-run over
                                        // gives a negative height, which fillRect draws as
                                        // nothing.
                                        graphics.fillRect(30 + 10 * over + xOffset + 5, 110 - runs * 2 + yOffset, 2, runs * 2 - 2);

                                        // One red dot per wicket in the over, stacked 6 px apart
                                        // above the bar top.
                                        for (int wicketIndex = 0; wicketIndex < delivery.overWickets[over]; ++wicketIndex) {
                                            graphics.setColor(255, 0, 0);
                                            graphics.fillArc(27 + 10 * over + xOffset + 8, 110 - delivery.overRuns[over] * 2 - 6 * (wicketIndex + 1) + yOffset, 2, 2, 0, 360);
                                        }
                                    } else {
                                        // The over in progress is rebuilt from ballRuns. Values
                                        // 0..6 add to the bar and each 10 counts as a wicket dot;
                                        // those dots sit 3 px higher than for completed overs.
                                        int runs = 0;
                                        int wicketsInOver = 0;
                                        if (delivery.ballsInOver != 0) {
                                            for (int ball = 0; ball < delivery.ballsInOver; ++ball) {
                                                if (delivery.ballRuns[ball] <= 6 && delivery.ballRuns[ball] >= 0) {
                                                    runs += delivery.ballRuns[ball];
                                                }

                                                if (delivery.ballRuns[ball] == 10) {
                                                    ++wicketsInOver;
                                                }
                                            }
                                        }

                                        graphics.setColor(255, 255, 255);
                                        graphics.fillRect(30 + 10 * over + 5 + xOffset, 110 - runs * 2 + yOffset, 2, runs * 2 - 2);

                                        for (int wicketIndex = 0; wicketIndex < wicketsInOver; ++wicketIndex) {
                                            graphics.setColor(255, 0, 0);
                                            graphics.fillArc(27 + 10 * over + 8 + xOffset, 110 - runs * 2 - 6 * (wicketIndex + 1) - 3 + yOffset, 2, 2, 0, 360);
                                        }
                                    }
                                }

                                GameAssets.fonts[1].drawString(graphics, "MANHATTAN", 64, 5, 1, true);
                                graphics.setClip(0, 0, 128, 160);
                                graphics.setColor(255, 255, 255);
                                graphics.setColor(0, 0, 0);
                                graphics.fillRect(0, 128, 128, 32);
                                graphics.setFont(GameAssets.smallFont);
                                graphics.setColor(255, 255, 255);
                                graphics.drawString("Press 5", 64, 159, 33);
                                graphics.drawImage(GameAssets.graphImage, 0, 159, 36);
                            }
                            graphics.setClip(0, 0, 128, 160);
                        } else {
                            // Pause screen during state 1. Font.getFont(0, 1, 8) is FACE_SYSTEM,
                            // STYLE_BOLD, SIZE_SMALL, and anchor 17 centres PAUSED at x 64 from y
                            // 72.
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(0, 0, 128, 160);
                            graphics.setColor(255, 255, 255);
                            graphics.fillRect(0, 150, 128, 20);
                            graphics.setColor(0, 0, 0);
                            graphics.setFont(Font.getFont(0, 1, 8));
                            graphics.drawString("PAUSED", 64, 72, 17);
                            graphics.setClip(0, 0, 128, 160);
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays one frame of the current animState and, on tick 1 of a shot state, judges the stroke.
     * For most states the judgement turns selection into delivery.timing, and for some selections
     * it also calls delivery.applyChoice(2, n). When ignoreInput is set, some states give timing
     * 10 instead. Shot states return to idle through setAnimState(0): states 1..4 after animTick
     * passes 10, states 5..11 after it passes 25, and state 12 after it passes 18.
     */
    public void updateAnimation() {
        switch (animState) {
            // Idle loop. Frame 1 is shown for ticks 0..14 and frame 0 for ticks 15..24. Tick 25
            // keeps the last frame, and the tick after that resets to 0, so the loop lasts 26
            // frames.
            case 0:
                if (animTick < 15) {
                    spriteX = 45;
                    spriteY = 55;
                    frameIndex = 1;
                } else if (animTick < 25) {
                    spriteX = 45;
                    spriteY = 55;
                    frameIndex = 0;
                }
                if (animTick > 25) {
                    animTick = 0;
                }
                // Clips to one frame's width and shifts fieldImage left by that frame's offset, so
                // only that strip of the image shows at spriteX.
                graphics.setClip(spriteX, spriteY, widths[frameIndex], 150);
                graphics.drawImage(fieldImage, spriteX - offsets[frameIndex], spriteY, 20);
                graphics.setClip(0, 0, 128, 160);
                break;
            case 1:
                // State 1 judges only for batterKind 0, 4 or 5 when input is not ignored.
                // Selection 2 or less is too early and 6 or more is too late. Against deliveryKind
                // 4, selections 2, 3 and 4 become perfect with applyChoice(2, 4), overriding the
                // too-early value set for 2. Selection 6 against any other kind gives too late
                // with applyChoice(2, 5).
                if (animTick == 1) {
                    spriteX = 72;
                    spriteY = 101;
                    if (delivery.batterKind == 0 || delivery.batterKind == 4 || delivery.batterKind == 5) {
                        if (!ignoreInput) {
                            if (selection <= 2) {
                                delivery.timing = -2;
                            }
                            if (selection >= 6) {
                                delivery.timing = 2;
                            }
                            if ((selection == 3 || selection == 4 || selection == 2) && delivery.deliveryKind == 4) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 4);
                            }
                            if (selection == 6 && delivery.deliveryKind != 4) {
                                delivery.timing = 2;
                                delivery.applyChoice((byte) 2, (byte) 5);
                            }
                        }
                    }
                }
                // States 1 and 8 draw ballImage, which key 2 or -1 loads for ball stages 1 and 8.
                graphics.drawImage(delivery.ballImage, 48, 55, 20);
                if (animTick > 10) {
                    setAnimState((byte) 0);
                }
                break;
            case 2:
                // States 2, 3 and 4 only draw strokeImage, which key 8 or -2 loads for keeper
                // stages 2, 3 and 4. They judge nothing and return to idle after 11 ticks.
                graphics.drawImage(delivery.strokeImage, 31, 51, 20);
                if (animTick > 10) {
                    setAnimState((byte) 0);
                }
                break;
            case 3:
                graphics.drawImage(delivery.strokeImage, 47, 77, 20);
                if (animTick > 10) {
                    setAnimState((byte) 0);
                }
                break;
            case 4:
                graphics.drawImage(delivery.strokeImage, 40, 78, 20);
                if (animTick > 10) {
                    setAnimState((byte) 0);
                }
                break;
            case 5:
                // State 5 judges only for batterKind 0, 4 or 5: below 3 is too early, above 4 too
                // late, 3 is perfect with applyChoice(2, 0), and 4 is late with applyChoice(2, 1).
                // The sprite fields are set after the judgement. Stages 5, 6, 10 and 11 draw
                // keeperImage, loaded by key 4 or -3.
                if (animTick == 1) {
                    if (delivery.batterKind == 0 || delivery.batterKind == 4 || delivery.batterKind == 5) {
                        if (!ignoreInput) {
                            if (selection < 3) {
                                delivery.timing = -2;
                            }
                            if (selection > 4) {
                                delivery.timing = 2;
                            }
                            if (selection == 3) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            }
                            if (selection == 4) {
                                delivery.timing = 1;
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                        }
                    }
                    spriteX = 77;
                    spriteY = 106;
                }
                graphics.drawImage(delivery.keeperImage, 18, 55, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 6:
                // State 6 has two tables. For batterKind 0, 4 or 5, only selections 4 (perfect)
                // and 5 (late) are scored. For other kinds the table depends on deliveryKind, as
                // below.
                if (animTick == 1) {
                    spriteX = 69;
                    spriteY = 106;
                    if (delivery.batterKind != 0 && delivery.batterKind != 4 && delivery.batterKind != 5) {
                        if (!ignoreInput) {
                            // Against deliveryKind 4, the good window is 1..3: 2 is perfect, 3
                            // late, 1 early with applyChoice(2, 5). Outside it, 0 is too early and
                            // 4 or more too late.
                            if (delivery.deliveryKind == 4) {
                                if (selection < 1) {
                                    delivery.timing = -2;
                                }
                                if (selection > 3) {
                                    delivery.timing = 2;
                                }
                                if (selection == 2) {
                                    delivery.timing = 0;
                                    delivery.applyChoice((byte) 2, (byte) 0);
                                }
                                if (selection == 3) {
                                    delivery.timing = 1;
                                    delivery.applyChoice((byte) 2, (byte) 1);
                                }
                                if (selection == 1) {
                                    delivery.timing = -1;
                                    delivery.applyChoice((byte) 2, (byte) 5);
                                }
                            } else if (delivery.deliveryKind == 3 && delivery.batterKind == 1) {
                                if (selection < 0) {
                                    delivery.timing = -2;
                                }
                                if (selection > 3) {
                                    delivery.timing = 2;
                                }
                                if (selection == 1) {
                                    delivery.timing = 0;
                                    delivery.applyChoice((byte) 2, (byte) 0);
                                }
                                if (selection == 2) {
                                    delivery.timing = 1;
                                    delivery.applyChoice((byte) 2, (byte) 1);
                                }
                                if (selection == 0) {
                                    delivery.timing = -1;
                                    delivery.applyChoice((byte) 2, (byte) 5);
                                }
                            } else {
                                if (selection <= 2) {
                                    delivery.timing = -2;
                                }
                                if (selection >= 6) {
                                    delivery.timing = 2;
                                }
                                if (selection == 4) {
                                    delivery.timing = 0;
                                    delivery.applyChoice((byte) 2, (byte) 0);
                                }
                                if (selection == 5) {
                                    delivery.timing = 1;
                                    delivery.applyChoice((byte) 2, (byte) 1);
                                }
                                if (selection == 6) {
                                    delivery.applyChoice((byte) 2, (byte) 5);
                                }
                                if (selection == 3) {
                                    delivery.timing = -1;
                                    delivery.applyChoice((byte) 2, (byte) 4);
                                }
                                if (selection == 2) {
                                    delivery.applyChoice((byte) 2, (byte) 3);
                                }
                            }
                        }
                    } else if (!ignoreInput) {
                        if (selection == 4) {
                            delivery.timing = 0;
                            delivery.applyChoice((byte) 2, (byte) 0);
                        }
                        if (selection == 5) {
                            delivery.timing = 1;
                            delivery.applyChoice((byte) 2, (byte) 1);
                        }
                    }
                    spriteX = 76;
                    spriteY = 105;
                }
                graphics.drawImage(delivery.keeperImage, 35, 54, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 7:
                // State 7, the bat stroke. For batterKind values other than 0, 4 and 5 with input
                // taken: 7 is too late with applyChoice(2, 5), 6 too late with (2, 2), 5 late with
                // (2, 3), 4 perfect and 3 early with (2, 1). Selection 2 or less is too early with
                // no call.
                if (animTick == 1) {
                    if (delivery.batterKind != 0 && delivery.batterKind != 4 && delivery.batterKind != 5) {
                        if (!ignoreInput) {
                            if (selection <= 2) {
                                delivery.timing = -2;
                            }
                            if (selection >= 7) {
                                delivery.timing = 2;
                            }
                            if (selection == 7) {
                                delivery.applyChoice((byte) 2, (byte) 5);
                            } else if (selection == 4) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            } else if (selection == 5) {
                                delivery.timing = 1;
                                delivery.applyChoice((byte) 2, (byte) 3);
                            } else if (selection == 6) {
                                delivery.timing = 2;
                                delivery.applyChoice((byte) 2, (byte) 2);
                            } else if (selection == 3) {
                                delivery.timing = -1;
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                        }
                    } else if (!ignoreInput) {
                        // For batterKind 0, 4 or 5 with input taken, 4 is perfect and 5 late.
                        // Selection 3 is first rewritten to 2, and 2 then becomes -1 with
                        // applyChoice(2, 1), so 3 and 2 end up alike and keep whatever timing they
                        // had before.
                        if (selection <= 1) {
                            delivery.timing = -2;
                        }
                        if (selection >= 6) {
                            delivery.timing = 2;
                        }
                        if (selection == 4) {
                            delivery.timing = 0;
                            delivery.applyChoice((byte) 2, (byte) 0);
                        }
                        if (selection == 5) {
                            delivery.timing = 1;
                            delivery.applyChoice((byte) 2, (byte) 1);
                        }
                        if (selection == 3) {
                            selection = 2;
                        }
                        if (selection == 2) {
                            selection = -1;
                            delivery.applyChoice((byte) 2, (byte) 1);
                        }
                    } else {
                        delivery.timing = 10;
                        if (selection >= 4 && delivery.deliveryKind != 4 && delivery.deliveryKind != 3) {
                            delivery.applyChoice((byte) 2, (byte) 4);
                        }
                    }
                }
                graphics.drawImage(delivery.batImage, 37, 44, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 8:
                // State 8. For batterKind values other than 0, 4 and 5: 4 is perfect, 2 or 3 early
                // with (2, 1), 5 or 6 late with (2, 3) unless deliveryKind is 9. Selection 1 stays
                // too early but adds (2, 4) unless deliveryKind is 9 or 10.
                if (animTick == 1) {
                    if (delivery.batterKind != 0 && delivery.batterKind != 4 && delivery.batterKind != 5) {
                        if (!ignoreInput) {
                            if (selection <= 1) {
                                delivery.timing = -2;
                            }
                            if (selection >= 7) {
                                delivery.timing = 2;
                            }
                            if (selection == 4) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            }
                            if (selection == 2 || selection == 3) {
                                delivery.timing = -1;
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                            if ((selection == 5 || selection == 6) && delivery.deliveryKind != 9) {
                                delivery.timing = 1;
                                delivery.applyChoice((byte) 2, (byte) 3);
                            }
                            if (selection == 1 && delivery.deliveryKind != 9 && delivery.deliveryKind != 10) {
                                delivery.applyChoice((byte) 2, (byte) 4);
                            }
                        }
                    } else if (!ignoreInput) {
                        if (selection <= 2) {
                            delivery.timing = -2;
                        }
                        if (selection >= 5) {
                            delivery.timing = 2;
                        }
                        if (selection == 4) {
                            delivery.timing = 0;
                            delivery.applyChoice((byte) 2, (byte) 0);
                        }
                        if (selection == 3) {
                            delivery.timing = -1;
                            delivery.applyChoice((byte) 2, (byte) 1);
                        }
                        if (selection == 2) {
                            delivery.timing = 1;
                            delivery.applyChoice((byte) 2, (byte) 3);
                        }
                        if ((selection == 2 || selection == 1) && delivery.deliveryKind != 9 && delivery.deliveryKind != 10) {
                            delivery.applyChoice((byte) 2, (byte) 4);
                        }
                    }
                    spriteX = 76;
                    spriteY = 100;
                }
                graphics.drawImage(delivery.ballImage, 50, 50, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 9:
                // State 9. For batterKind values other than 0, 4 and 5 with input taken: 4 is
                // perfect, 3 early with (2, 1), 5 late with (2, 2). Selections 2 and 6 keep the
                // too-early or too-late value and add (2, 5) and (2, 3).
                if (animTick == 1) {
                    if (delivery.batterKind != 0 && delivery.batterKind != 4 && delivery.batterKind != 5) {
                        if (!ignoreInput) {
                            if (selection <= 2) {
                                delivery.timing = -2;
                            }
                            if (selection >= 6) {
                                delivery.timing = 2;
                            }
                            if (selection == 2) {
                                delivery.applyChoice((byte) 2, (byte) 5);
                            }
                            if (selection == 4) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            }
                            if (selection == 6) {
                                delivery.applyChoice((byte) 2, (byte) 3);
                            }
                            if (selection == 5) {
                                delivery.timing = -1;
                                if (selection == 5) {
                                    delivery.timing = 1;
                                }
                                delivery.applyChoice((byte) 2, (byte) 2);
                            }
                            if (selection == 3) {
                                delivery.timing = -1;
                                if (selection == 5) {
                                    delivery.timing = 1;
                                }
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                        } else {
                            delivery.timing = 10;
                            if (delivery.deliveryKind == 8 && delivery.batterKind == 1) {
                                delivery.pendingShot = 2;
                                delivery.applyChoice((byte) 2, (byte) 4);
                            } else if (selection > 2 && selection <= 4 && delivery.deliveryKind == 8) {
                                delivery.pendingShot = 2;
                                delivery.applyChoice((byte) 2, (byte) 4);
                            }
                        }
                    } else if (!ignoreInput) {
                        if (selection <= 2) {
                            delivery.timing = -2;
                        }
                        if (selection >= 5) {
                            delivery.timing = 2;
                        }
                        if (selection == 2 && delivery.deliveryKind != 9) {
                            delivery.applyChoice((byte) 2, (byte) 5);
                        } else if (selection == 4) {
                            delivery.timing = 0;
                            delivery.applyChoice((byte) 2, (byte) 0);
                        } else if (selection != 10 && (selection != 6 || delivery.deliveryKind != 9)) {
                            if (selection == 3) {
                                delivery.timing = -1;
                                if (selection == 5) {
                                    delivery.timing = 1;
                                }
                                delivery.applyChoice((byte) 2, (byte) 1);
                            } else if (selection == 5) {
                                delivery.timing = -1;
                                if (selection == 5) {
                                    delivery.timing = 1;
                                }
                                delivery.applyChoice((byte) 2, (byte) 2);
                            }
                        } else {
                            delivery.timing = 1;
                            delivery.applyChoice((byte) 2, (byte) 3);
                        }
                    } else {
                        delivery.timing = 10;
                        if (delivery.batterKind == 0) {
                            if (delivery.deliveryKind == 7) {
                                if (selection > 2 && selection <= 6) {
                                    delivery.fieldHint = 3;
                                    delivery.applyChoice((byte) 2, (byte) 5);
                                } else {
                                    delivery.edgeSeen = true;
                                }
                            }

                            if (delivery.deliveryKind == 10 && selection > 2 && selection <= 4) {
                                delivery.fieldHint = 3;
                                delivery.applyChoice((byte) 2, (byte) 5);
                            }
                        } else if (selection > 2 && selection <= 4) {
                            delivery.applyChoice((byte) 2, (byte) 4);
                            if (delivery.batterKind == 4 && delivery.deliveryKind == 9) {
                                delivery.fieldHint = 3;
                                delivery.applyChoice((byte) 2, (byte) 5);
                            }
                        }
                    }
                    spriteX = 77;
                    spriteY = 102;
                }
                graphics.drawImage(delivery.batImage, 53, 64, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 10:
                // State 10. For batterKind values other than 0, 4 and 5: 3 is perfect, 4 early and
                // 2 late, both with (2, 1). For batterKind 0, 4 or 5 the window moves down one: 2
                // is perfect and 1 early. Other selections leave timing unchanged.
                if (animTick == 1) {
                    spriteX = 81;
                    spriteY = 112;
                    if (delivery.batterKind != 0 && delivery.batterKind != 4 && delivery.batterKind != 5) {
                        if (!ignoreInput) {
                            if (selection == 3) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            }
                            if (selection == 4 || selection == 2) {
                                delivery.timing = -1;
                                if (selection == 2) {
                                    delivery.timing = 1;
                                }
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                        }
                    } else if (!ignoreInput) {
                        if (selection == 2) {
                            delivery.timing = 0;
                            delivery.applyChoice((byte) 2, (byte) 0);
                        }
                        if (selection == 1) {
                            delivery.timing = -1;
                            if (selection == 2) {
                                delivery.timing = 1;
                            }
                            delivery.applyChoice((byte) 2, (byte) 1);
                        }
                    }
                }
                graphics.drawImage(delivery.keeperImage, 36, 65, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            case 11:
                // State 11 judges only for batterKind 0, 4 or 5. With input taken: 4 perfect, 5
                // late with (2, 3), 3 early with (2, 1). With input ignored the stroke is wrong,
                // and selections 3..6 add applyChoice(2, 5) unless deliveryKind is 5 or 6.
                if (animTick == 1) {
                    spriteX = 60;
                    spriteY = 97;
                    if (delivery.batterKind == 0 || delivery.batterKind == 4 || delivery.batterKind == 5) {
                        if (!ignoreInput) {
                            if (selection <= 2) {
                                delivery.timing = -2;
                            }
                            if (selection >= 6) {
                                delivery.timing = 2;
                            }
                            if (selection == 4) {
                                delivery.timing = 0;
                                delivery.applyChoice((byte) 2, (byte) 0);
                            } else if (selection == 5) {
                                delivery.timing = 1;
                                delivery.applyChoice((byte) 2, (byte) 3);
                            } else if (selection == 3) {
                                delivery.timing = -1;
                                delivery.applyChoice((byte) 2, (byte) 1);
                            }
                        } else {
                            delivery.timing = 10;
                            if (selection > 2 && selection <= 6 && delivery.deliveryKind != 6 && delivery.deliveryKind != 5) {
                                delivery.applyChoice((byte) 2, (byte) 5);
                            }
                        }
                    }
                }
                graphics.drawImage(delivery.keeperImage, 36, 52, 20);
                if (animTick > 25) {
                    setAnimState((byte) 0);
                }
                break;
            // State 12 draws nothing and returns to idle after animTick passes 18.
            case 12:
                if (animTick > 18) {
                    setAnimState((byte) 0);
                }
        }
    }

    /**
     * Every state 0..12 resets the sprite fields to the same start values and animTick to 0; only
     * animState differs. A value outside 0..12 changes animState but leaves the sprite fields and
     * animTick as they were. After setAnimState(7) from a key, the next render raises animTick to
     * 1, which is the judging tick.
     */
    public static void setAnimState(byte state) {
        animState = state;
        switch (state) {
            case 0:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 1:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 2:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 3:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 4:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 5:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 6:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 7:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 8:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 9:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 10:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 11:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
                break;
            case 12:
                spriteX = 50;
                spriteY = 55;
                frameIndex = 0;
                extraX = 0;
                extraY = 1;
                animTick = 0;
        }

    }

    /**
     * Clears the innings before a match and between rounds. The Gamewin and Gameover screens also
     * call it every frame. It resets the ball position fields, replays applyChoice(0, 0) on the
     * controller, puts the animation back to idle and sets CricketView.randomTarget to 0.
     */
    public void resetMatch() {
        delivery.aimY = -80;
        delivery.ballDropY = -60;
        delivery.ballVisible = true;
        delivery.controller.applyChoice((byte) 0, (byte) 0);
        setAnimState((byte) 0);
        CricketView.randomTarget = 0;
        delivery.ballsInOver = 0;
        delivery.runs = 0;
        delivery.wickets = 0;
        delivery.overs = 0;
        // Batters 0 and 1 open, so the scorecard highlights those rows and shows figures for rows
        // up to 1.
        delivery.nextPos = 1;
        delivery.curPos = 0;

        // ballRuns has six slots set to -1, which drawScoreBar and the graphs skip. overRuns and
        // overWickets clear 10 overs, and the four per-batter arrays clear 11 entries. Dismissal
        // -10 matches none of the scorecard letters.
        for (int i = 0; i < 11; ++i) {
            if (i < 6) {
                delivery.ballRuns[i] = -1;
            }

            if (i < 10) {
                delivery.overRuns[i] = 0;
            }

            if (i < 10) {
                delivery.overWickets[i] = 0;
            }

            delivery.batterRuns[i] = 0;
            delivery.wicketRuns[i] = 0;
            delivery.batterBalls[i] = 0;
            delivery.batterDismissal[i] = -10;
        }

        delivery.wideCount = 0;
    }

    /**
     * Sets overs, target and opponent for a round; handleKey calls it right after raising
     * roundIndex. Each target is a base plus Math.abs(random.nextInt() % n), which lies in 0..n-1.
     * Stage 1 gives 3 overs and 50..54, stage 2 gives 5 overs and 60..64, stage 3 gives 5 overs
     * and 80..84, and stage 4 gives 10 overs and 120..134. Stage 5 switches to the win screen; any
     * other stage changes nothing.
     */
    public void setStage(int stage) {
        if (stage == 1) {
            CricketView.overState = 3;
            CricketView.deliveryType = 0;
            CricketView.currentRoll = Math.abs(random.nextInt() % 5);
            CricketView.currentRoll += 50;
            int teamIndex;
            int indices[] = {1,3,5,11};
            teamIndex = 0;
            // Draws until the pick differs from the player's team and from the last opponent. Four
            // candidates with at most two excluded leave at least two that pass.
            do {
                teamIndex = Math.abs(random.nextInt() % 4);
            } while (indices[teamIndex] == team || indices[teamIndex] == opponent);

            opponent = indices[teamIndex];
        } else if (stage == 2) {
            CricketView.overState = 5;
            CricketView.deliveryType = 0;
            CricketView.currentRoll = Math.abs(random.nextInt() % 5);
            CricketView.currentRoll += 60;
            int teamIndex;
            int indices[] = {2,6,7};

            teamIndex = 0;
            // This stage and the next exclude only the player's team, so the opponent can repeat
            // the previous one.
            do {
                teamIndex = Math.abs(random.nextInt() % 3);
            } while (indices[teamIndex] == team);

            opponent = indices[teamIndex];
        } else if (stage == 3) {
            CricketView.overState = 5;
            CricketView.deliveryType = 0;
            CricketView.currentRoll = Math.abs(random.nextInt() % 5);
            CricketView.currentRoll += 80;
            int teamIndex;
            int indices[] = {0,4,8,9};

            teamIndex = 0;
            do {
                teamIndex = Math.abs(random.nextInt() % 4);
            } while (indices[teamIndex] == team);

            opponent = indices[teamIndex];
        } else if (stage == 4) {
            CricketView.overState = 10;
            CricketView.deliveryType = 0;
            CricketView.currentRoll = Math.abs(random.nextInt() % 15);
            CricketView.currentRoll += 120;
            int teamIndex;
            int indices[] = {0,4,8,9};

            teamIndex = 0;
            do {
                teamIndex = Math.abs(random.nextInt() % 4);
            } while (indices[teamIndex] == team || indices[teamIndex] == opponent);

            opponent = indices[teamIndex];
        } else if (stage == 5) {
            screenName = "Gamewin";
        }

    }

    /**
     * Draws the top bar during play: the score as runs/wickets(overs.balls), such as 45/3(2.4),
     * and markers for the six balls of the current over.
     */
    public void drawScoreBar() {
        scrollOffset++;
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 10);
        if (scrollOffset > 70) {
            scrollOffset = -50;
        }

        String st = new StringBuffer().append(delivery.runs).append("/").append(delivery.wickets).append("(").append(delivery.overs).append(".").append(delivery.ballsInOver).append(")").toString();
        graphics.setFont(GameAssets.smallFont);
        graphics.setColor(0, 0, 0);
        GameAssets.fonts[2].drawString(graphics, st, 5, 1, 2, true);

        // Slot j sits at x 65 + 8 * j, so slot 2 is at x 81. A -1 slot is empty and 10 prints W.
        // An 11 draws a small 3x2 white mark instead of text, and any other value prints as a
        // number.
        for (int j = 0; j < 6; ++j) {
            if (delivery.ballRuns[j] != -1) {
                if (delivery.ballRuns[j] != 11) {
                    if (delivery.ballRuns[j] == 10) {
                        GameAssets.fonts[2].drawString(graphics, "W", 65 + j * 8, 1, 2, true);
                    } else {
                        GameAssets.fonts[2].drawString(graphics, new StringBuffer().append("").append(delivery.ballRuns[j]).toString(), 65 + j * 8, 1, 2, true);
                    }
                } else {
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(65 + j * 8, 6, 3, 2);
                }
            }
        }

        graphics.setClip(0, 0, 128, 160);
    }

    /**
     * Key codes 48..57 and 35 are the MIDP Canvas number and # keys; the negative codes come from
     * the device. Keys 5, 6, 4, 8, 2 and 3 match 53, 54, 52, 56, 50 and 51.
     */
    public void handleKey(int keyCode) {
        switch (keyCode) {
            // Toggles pause on Gameplay, Scorecard and any other screen not excluded here, and
            // resets the chart to the run progression graph each time.
            case -7:
                if (!loaded && started && !screenName.equals("VS_animation") && !screenName.equals("Scorecard1") && !screenName.equals("Gamewin") && !screenName.equals("Gameover")) {
                    viewMode = 0;
                    GameAssets.paused = !GameAssets.paused;
                }
                break;
            // When not paused, this opens the GameScreen menu from Gameplay: it sets paused and
            // fills in GameScreen.screenId 3 and its selection fields. When already paused, it
            // flips between the two graphs.
            case -6:
                if (!loaded && started && !GameAssets.paused) {
                    if (!screenName.equals("VS_animation") && !screenName.equals("Scorecard1") && !screenName.equals("Scorecard") && !screenName.equals("Gamewin") && !screenName.equals("Gameover")) {
                        GameScreen.animState = 1;
                        GameAssets.paused = true;
                        GameScreen.screenId = 3;
                        GameScreen.subScreenId = 0;
                        GameScreen.selectedIndex = 0;
                        GameAssets.inputState = 0;
                    }
                } else if (GameAssets.paused && !loaded && started) {
                    if (viewMode == 1) {
                        viewMode = 0;
                    } else {
                        viewMode = 1;
                    }
                }
                break;
            // Key 5 first lifts any pause and then goes on to act for the current screen, so one
            // press on a paused Scorecard both unpauses and leaves it.
            case -5:
            case 53:
                if (GameAssets.paused) {
                    GameAssets.paused = false;
                }

                // In this class, this branch is the only place loaded is cleared. With started
                // also false, render begins the loading steps on its next call.
                if (loaded && GameAssets.roundIndex <= GameAssets.maxRound) {
                    started = false;
                    loaded = false;
                } else if (screenName.equals("Gameover") || screenName.equals("Gamewin")) {
                    GameScreen.spareImage = null;
                    delivery.batImage = null;
                    delivery.strokeImage = null;
                    delivery.ballImage = null;
                    delivery.keeperImage = null;
                    delivery.helpImage = null;
                    delivery.pointerImage = null;
                    fieldImage = null;
                    delivery.iconImage = null;
                    started = false;
                    stateTimer = 0;
                    System.gc();
                    totalScore += delivery.runs;
                    // The score misses the table only when all five stored scores are above it.
                    // For stored 100, 90, 80, 70, 60 and a total of 65, the last entry is not
                    // above 65, so a HighScoreTable is created in mode 1.
                    if (HighScoreTable.scoreValues[0] > totalScore && HighScoreTable.scoreValues[1] > totalScore && HighScoreTable.scoreValues[2] > totalScore && HighScoreTable.scoreValues[3] > totalScore && HighScoreTable.scoreValues[4] > totalScore) {
                        GameAssets.savedScore = totalScore;
                        GameScreen.animState = 1;
                        GameScreen.screenId = 5;
                        resetMatch();
                    } else {
                        GameAssets.savedScore = totalScore;
                        screen = new HighScoreTable(hud, 1);
                        resetMatch();
                        System.gc();
                    }

                    GameScreen.selectedIndex = 0;
                    GameAssets.inputState = 0;
                }

                // Leaving the full scorecard. It first records the best batter score, then decides
                // between more play, the next round or the end of the game.
                if (screenName.equals("Scorecard")) {
                    for (int i = 0; i < 11; ++i) {
                        if (delivery.batterRuns[i] > bestScore) {
                            bestScore = delivery.batterRuns[i];
                        }
                    }

                    // Runs of at least currentRoll - 1 (a win or a tie) are tested first, so that
                    // result moves on to the next round even on the final ball. Otherwise running
                    // out of overs or losing 10 wickets gives Gameover. Each round adds its runs to
                    // totalScore once.
                    if (delivery.state == 2) {
                        screenName = "Gameplay";
                        if (delivery.runs >= CricketView.currentRoll - 1) {
                            totalScore += delivery.runs;
                            resetMatch();
                            // roundIndex goes up before setStage, so finishing round 0 sets up
                            // stage 1 while the card shows QUALIFIER ROUND 2. Finishing round 4
                            // calls setStage(5), which replaces the VS_animation name set just
                            // above with Gamewin.
                            GameAssets.roundIndex++;
                            screenName = "VS_animation";
                            setStage(GameAssets.roundIndex);
                            frameCounter = 0;
                            break;
                        }
                        if (delivery.overs >= CricketView.overState) {
                            GameScreen current = assets.gameScreen;
                            totalScore += delivery.runs;
                            screenName = "Gameover";
                        } else if (delivery.wickets == 10) {
                            GameScreen current = assets.gameScreen;
                            totalScore += delivery.runs;
                            screenName = "Gameover";
                        }
                        break;
                    }

                    // Outside state 2, an innings that still has overs, wickets and more than a
                    // tie's runs to get goes back to play; otherwise the game ends below.
                    if (delivery.overs < CricketView.overState && delivery.wickets != 10 && delivery.runs < CricketView.currentRoll - 1) {
                        screenName = "Gameplay";
                        break;
                    }

                    delivery.batImage = null;
                    delivery.strokeImage = null;
                    delivery.ballImage = null;
                    delivery.keeperImage = null;
                    delivery.helpImage = null;
                    delivery.pointerImage = null;
                    fieldImage = null;
                    delivery.iconImage = null;
                    started = false;
                    stateTimer = 0;
                    totalScore += delivery.runs;
                    if (HighScoreTable.scoreValues[0] > totalScore && HighScoreTable.scoreValues[1] > totalScore && HighScoreTable.scoreValues[2] > totalScore && HighScoreTable.scoreValues[3] > totalScore && HighScoreTable.scoreValues[4] > totalScore) {
                        GameAssets.savedScore = totalScore;
                        GameScreen.animState = 1;
                        GameScreen.screenId = 5;
                        resetMatch();
                    } else {
                        GameAssets.savedScore = totalScore;
                        screen = new HighScoreTable(hud, 1);
                        resetMatch();
                    }

                    GameScreen.selectedIndex = 0;
                    GameAssets.inputState = 0;
                    break;
                }

                // Leaving the versus card drops its cached images and the GameScreen banner, so
                // the next card reloads them for the new teams.
                if (screenName.equals("VS_animation")) {
                    screenName = "Gameplay";
                    frameCounter = 0;
                    batImage = null;
                    overlayImage = null;
                    GameScreen.bannerImage = null;
                    System.gc();
                    break;
                }

                if (screenName.equals("Scorecard1")) {
                    screenName = "Gameplay";
                }
                break;
            // Key 6 or -4 plays a batting stage, and only while play is loaded and started. A
            // choice is used only when pendingChoice is set and choicePending is true; both are
            // cleared here, so one choice gives one shot.
            case -4:
            case 54:
                if (!loaded && started) {
                    selection = delivery.pendingChoice;
                    if (delivery.pendingChoice != -1 && delivery.choicePending) {
                        delivery.batImage = null;
                        delivery.strokeImage = null;
                        delivery.ballImage = null;
                        delivery.keeperImage = null;
                        try {
                            // Only the stage that will draw needs an image, so all four shot
                            // images are dropped first. Batting stages 7 and 9 load batImage,
                            // which updateAnimation states 7 and 9 draw; any other stage loads
                            // nothing.
                            if (delivery.batterStage == 7) {
                                delivery.batImage = GameAssets.loadImage(18);
                            } else if (delivery.batterStage == 9) {
                                delivery.batImage = GameAssets.loadImage(19);
                            }
                        } catch (Exception exception) {
                        }

                        // The animation restarts before the handler runs, and both finish before
                        // the next render. The ignoreInput and pendingShot values the handler sets
                        // are therefore in place on the judging tick.
                        setAnimState(delivery.batterStage);
                        delivery.pendingChoice = -1;
                        delivery.choicePending = false;
                        handleBatting(delivery.deliveryKind);
                    }
                }
                break;
            // Key 4 or -3 follows the same pattern for bowler stages 5, 6, 10 and 11. Each loads
            // keeperImage, the image those states draw; stages 5 and 6 share one image.
            case -3:
            case 52:
                if (!loaded && started) {
                    selection = delivery.pendingChoice;
                    if (delivery.pendingChoice != -1 && delivery.choicePending) {
                        delivery.batImage = null;
                        delivery.strokeImage = null;
                        delivery.ballImage = null;
                        delivery.keeperImage = null;
                        try {
                            if (delivery.bowlerStage == 6) {
                                delivery.keeperImage = GameAssets.loadImage(24);
                            } else if (delivery.bowlerStage == 11) {
                                delivery.keeperImage = GameAssets.loadImage(25);
                            } else if (delivery.bowlerStage == 10) {
                                delivery.keeperImage = GameAssets.loadImage(26);
                            } else if (delivery.bowlerStage == 5) {
                                delivery.keeperImage = GameAssets.loadImage(24);
                            }
                        } catch (Exception exception) {
                        }

                        setAnimState(delivery.bowlerStage);
                        delivery.pendingChoice = -1;
                        delivery.choicePending = false;
                        handleBowling(delivery.deliveryKind);
                    }
                }
                break;
            // Key 8 or -2, and key 2 or -1 below, act whenever a choice is pending, without the
            // loaded and started test used by the two keys above. Keeper stages 2, 3 and 4 load
            // strokeImage, with 3 and 4 sharing an image, and the shot goes to handleRunning.
            case -2:
            case 56:
                selection = delivery.pendingChoice;
                if (delivery.pendingChoice != -1 && delivery.choicePending) {
                    delivery.batImage = null;
                    delivery.strokeImage = null;
                    delivery.ballImage = null;
                    delivery.keeperImage = null;

                    try {
                        if (delivery.keeperStage == 2) {
                            delivery.strokeImage = GameAssets.loadImage(20);
                        } else if (delivery.keeperStage == 4) {
                            delivery.strokeImage = GameAssets.loadImage(21);
                        } else if (delivery.keeperStage == 3) {
                            delivery.strokeImage = GameAssets.loadImage(21);
                        }
                    } catch (Exception exception) {
                    }

                    setAnimState(delivery.keeperStage);
                    delivery.pendingChoice = -1;
                    delivery.choicePending = false;
                    handleRunning(delivery.deliveryKind);
                }
                break;
            case -1:
            case 50:
                selection = delivery.pendingChoice;
                if (delivery.pendingChoice != -1 && delivery.choicePending) {
                    delivery.batImage = null;
                    delivery.strokeImage = null;
                    delivery.ballImage = null;
                    delivery.keeperImage = null;
                    try {
                        // Ball stages 1 and 8 load ballImage, which states 1 and 8 draw, and the
                        // shot goes to handleFielding.
                        if (delivery.ballStage == 1) {
                            delivery.ballImage = GameAssets.loadImage(22);
                        } else if (delivery.ballStage == 8) {
                            delivery.ballImage = GameAssets.loadImage(23);
                        }
                    } catch (Exception exception) {
                    }

                    setAnimState(delivery.ballStage);
                    delivery.pendingChoice = -1;
                    delivery.choicePending = false;
                    handleFielding(delivery.deliveryKind);
                }
                break;
            // Key 3 or # opens the short scorecard, but only from unpaused Gameplay.
            case 35:
            case 51:
                if (!loaded && started && !GameAssets.paused && screenName.equals("Gameplay")) {
                    screenName = "Scorecard1";
                }
        }

    }

    /**
     * Key holds have no effect; the switch has no cases.
     */
    public void onKeyHeld(int keyCode) {
        switch (keyCode) {
        }

    }

    /**
     * Key releases have no effect; the switch has no cases.
     */
    public void onKeyReleased(int keyCode) {
        switch (keyCode) {
        }

    }

    /**
     * The int parameter named delivery is the deliveryKind and hides the field, so the
     * DeliveryScreen is reached as this.delivery. Based on batterKind, deliveryKind and selection,
     * it sets ignoreInput and sometimes pendingShot for the stroke that updateAnimation judges
     * next. A deliveryKind with no case here leaves both as they were from the previous shot.
     */
    public void handleBatting(int delivery) {
        switch (this.delivery.batterKind) {
            case 0:
            case 4:
            case 5:
                // For batterKind 0, 4 or 5, deliveryKinds 0, 1 and 2 share one table: selections 2
                // and 3 give pendingShot 1, and 4, 5 and 6 give 0. Other selections keep the old
                // pendingShot.
                switch (delivery) {
                    case 0:
                        this.ignoreInput = false;
                        if (selection == 2 || selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }
                        break;
                    case 1:
                    case 2:
                        this.ignoreInput = false;
                        if (selection == 2 || selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }
                        break;
                    // deliveryKinds 3, 4, 8 and 10 ignore input. Kind 3 also resets pendingShot to
                    // 0, kind 4 clears edgeSeen, and kind 10 sets pendingShot 2.
                    case 3:
                        this.delivery.pendingShot = 0;
                        this.ignoreInput = true;
                        break;
                    case 4:
                        this.ignoreInput = true;
                        this.delivery.edgeSeen = false;
                        break;
                    // Kinds 5 and 6 take input: selection 4 gives pendingShot 2, 5 gives 4, 2 or 3
                    // gives 1, and 10 gives 0. For example, batterKind 0 against kind 5 with
                    // selection 5 leaves ignoreInput false and pendingShot 4.
                    case 5:
                    case 6:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 10) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 4;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    // Kind 7 ignores input, but selections 3..6 still set pendingShot 2.
                    case 7:
                        this.ignoreInput = true;
                        if (selection > 2 && selection <= 6) {
                            this.delivery.pendingShot = 2;
                        }
                        break;
                    case 8:
                        this.ignoreInput = true;
                        break;
                    // Kind 9 maps 4 and 6 to pendingShot 2, 3 to 6 and 5 to 3. It ignores input
                    // only when batterKind is 4, after the pendingShot is set.
                    case 9:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 6;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 3;
                        }

                        if (this.delivery.batterKind == 4) {
                            this.ignoreInput = true;
                        }
                        break;
                    case 10:
                        this.delivery.pendingShot = 2;
                        this.ignoreInput = true;
                        break;
                    default:
                        break;
                }
                break;
            // For batterKind 1, 2 or 3 with kinds 0, 1 and 2: 3 gives pendingShot 1, 5 gives 2,
            // and 4, 6 or 7 give 0. Input is ignored only for batterKind 3 against kind 1. Kind 10
            // has no case in this group.
            case 1:
            case 2:
            case 3:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 2:
                        this.ignoreInput = false;
                        if (selection == 7) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }

                        if (this.delivery.batterKind == 3 && delivery == 1) {
                            this.ignoreInput = true;
                        }
                        break;
                    // Kinds 3, 4, 8 and 9 ignore input. Kinds 5, 6 and 7 use the same selection
                    // table as kinds 5 and 6 above, except that 6 rather than 10 gives pendingShot
                    // 0.
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        this.ignoreInput = true;
                        break;
                    case 5:
                    case 6:
                    case 7:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 4;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }
                }
        }

    }

    /**
     * Same role as handleBatting for bowling stages, with the parameter again naming the
     * deliveryKind. It groups batterKind as 0/4/5, 1 and 2/3. Any batterKind outside 0..5, or a
     * kind missing from a group, leaves ignoreInput and pendingShot unchanged.
     */
    public void handleBowling(int delivery) {
        switch (this.delivery.batterKind) {
            case 0:
            case 4:
            case 5:
                switch (delivery) {
                    case 0:
                    case 5:
                    case 9:
                        this.ignoreInput = true;
                        break;
                    case 1:
                        this.ignoreInput = true;
                        break;
                    // Kind 2 takes input: 4 gives pendingShot 1, 5 gives 2, 6 gives 0. Kind 3 uses
                    // 4 and 5 the same way without 6.
                    case 2:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }
                        break;
                    case 3:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }
                        break;
                    // Kind 4 takes input only for selections 3 and 4, which give pendingShot 1 and
                    // 2 and set edgeSeen. Any other selection ignores input and clears edgeSeen.
                    case 4:
                        if (selection >= 3 && selection < 5) {
                            if (selection == 3) {
                                this.ignoreInput = false;
                                this.delivery.pendingShot = 1;
                                this.delivery.edgeSeen = true;
                            } else if (selection == 4) {
                                this.ignoreInput = false;
                                this.delivery.pendingShot = 2;
                                this.delivery.edgeSeen = true;
                            }
                        } else {
                            this.ignoreInput = true;
                            this.delivery.edgeSeen = false;
                        }
                        break;
                    // Kinds 6 and 7 send selection 4 to pendingShot 5 and 5 to 2; selection 3
                    // gives 5 against kind 6 and 7 against kind 7. Kinds 8 and 10 map 2 to 1, 3 to
                    // 2 and 1 to 8.
                    case 6:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 5;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 5;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }
                        break;
                    case 7:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 5;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 7;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }
                        break;
                    case 8:
                    case 10:
                        this.ignoreInput = false;
                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 1) {
                            this.delivery.pendingShot = 8;
                        }
                }
                break;
            // For batterKind 1, kinds 0, 1, 5 and 6 ignore input. Kinds 2 and 7 map 4 and 2 to
            // pendingShot 1, 5 to 2, 6 to 0 and 3 to 3. Kinds 3 and 4 use a window one lower: 1
            // and 0 give 1 and 2 gives 2 for kind 3, while 2 and 1 give 1 and 3 gives 2 for kind
            // 4.
            case 1:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                        this.ignoreInput = true;
                        break;
                    case 2:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 3;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    case 3:
                        this.ignoreInput = false;
                        if (selection == 1) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 0) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    case 4:
                        this.ignoreInput = false;
                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 1) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    case 7:
                        if (this.delivery.batterKind == 2) {
                            this.ignoreInput = true;
                            break;
                        }

                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 3;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    // Kinds 8 and 9 map 3 to pendingShot 1, 4 to 9 and 2 to 8; the same table
                    // appears for batterKind 2 and 3 below.
                    case 8:
                    case 9:
                        this.ignoreInput = false;
                        if (selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 9;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 8;
                        }
                }
                break;
            // For batterKind 2 or 3, kinds 0, 2, 5, 6 and 7 ignore input. Kinds 1 and 3 map 4 to
            // 1, 5 and 2 to 2, 6 to 0 and 3 to 3. Kind 4 maps 2 and 1 to 1 and 3 to 2.
            case 2:
            case 3:
                switch (delivery) {
                    case 0:
                    case 2:
                    case 5:
                    case 6:
                        this.ignoreInput = true;
                        break;
                    case 1:
                    case 3:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 5) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 6) {
                            this.delivery.pendingShot = 0;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 3;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 2;
                        }
                        break;
                    case 4:
                        this.ignoreInput = false;
                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 1) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    case 7:
                        this.ignoreInput = true;
                        break;
                    case 8:
                    case 9:
                        this.ignoreInput = false;
                        if (selection == 3) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 9;
                        }

                        if (selection == 2) {
                            this.delivery.pendingShot = 8;
                        }
                }
        }

    }

    /**
     * Sets ignoreInput and pendingShot for fielding stages, with the parameter again naming the
     * deliveryKind. For batterKind 1, 2 or 3, kinds 0..6 ignore input and only kinds 7, 8 and 9
     * read the selection.
     */
    public void handleFielding(int delivery) {
        switch (this.delivery.batterKind) {
            case 0:
            case 4:
            case 5:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 2:
                    case 5:
                        this.ignoreInput = true;
                        break;
                    case 3:
                        this.ignoreInput = false;
                        if (selection == 6) {
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    // Kind 4 ignores input and clears edgeSeen for selections above 3. Selections
                    // of 3 or less, including -1, take input with pendingShot 1.
                    case 4:
                        if (selection > 3) {
                            this.ignoreInput = true;
                            this.delivery.edgeSeen = false;
                        } else {
                            this.ignoreInput = false;
                            this.delivery.pendingShot = 1;
                        }
                        break;
                    // Kind 6 maps 1 and 2 to pendingShot 2, 3 to 7, 4 to 4, and 5 or 10 to 0.
                    // Kinds 7 and 8 map 2 to 1, 3 to 5 and 4 to 4.
                    case 6:
                        this.ignoreInput = false;
                        if (selection == 2 || selection == 1) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 4;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 7;
                        }

                        if (selection == 5 || selection == 10) {
                            this.delivery.pendingShot = 0;
                        }
                        break;
                    case 7:
                    case 8:
                        this.ignoreInput = false;
                        if (selection == 2) {
                            this.delivery.pendingShot = 1;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 4;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 5;
                        }
                        break;
                    // Kind 9 reads the selection only for batterKind 0 or 4: 4 gives 3, 3 gives 6,
                    // and 5 or 10 give 2. batterKind 5 ignores input. Kind 10 uses that same table
                    // for all three batterKinds, with 4 giving pendingShot 4 in place of 3.
                    case 9:
                        if (this.delivery.batterKind == 0 || this.delivery.batterKind == 4) {
                            this.ignoreInput = false;
                            if (selection == 4) {
                                this.delivery.pendingShot = 3;
                            }

                            if (selection == 3) {
                                this.delivery.pendingShot = 6;
                            }

                            if (selection == 5 || selection == 10) {
                                this.delivery.pendingShot = 2;
                            }
                        } else if (this.delivery.batterKind == 5) {
                            this.ignoreInput = true;
                        }
                        break;
                    case 10:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 4;
                        }

                        if (selection == 3) {
                            this.delivery.pendingShot = 6;
                        }

                        if (selection == 5 || selection == 10) {
                            this.delivery.pendingShot = 2;
                        }
                }
                break;
            case 1:
            case 2:
            case 3:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.ignoreInput = true;
                        break;
                    // Kinds 7 and 8 map 1 to pendingShot 2, 4 to 3, 2 or 3 to 6, and 5 or 6 to 0.
                    // Kind 9 maps 4 to 3 and 2 or 3 to 5.
                    case 7:
                    case 8:
                        this.ignoreInput = false;
                        if (selection == 1) {
                            this.delivery.pendingShot = 2;
                        }

                        if (selection == 4) {
                            this.delivery.pendingShot = 3;
                        }

                        if (selection == 2 || selection == 3) {
                            this.delivery.pendingShot = 6;
                        }

                        if (selection == 5 || selection == 6) {
                            this.delivery.pendingShot = 0;
                        }
                        break;
                    case 9:
                        this.ignoreInput = false;
                        if (selection == 4) {
                            this.delivery.pendingShot = 3;
                        }

                        if (selection == 2 || selection == 3) {
                            this.delivery.pendingShot = 5;
                        }
                }
        }

    }

    /**
     * Never clears ignoreInput or sets pendingShot: each listed case sets ignoreInput true, and
     * kind 4 for batterKind 0, 4 or 5 also sets edgeSeen. Kinds not listed (5 and up in the first
     * group, 10 in the second) leave the values from the previous shot.
     */
    public void handleRunning(int delivery) {
        switch (this.delivery.batterKind) {
            case 0:
            case 4:
            case 5:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.ignoreInput = true;
                        break;
                    case 4:
                        this.ignoreInput = true;
                        this.delivery.edgeSeen = true;
                }
                break;
            case 1:
            case 2:
            case 3:
                switch (delivery) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        this.ignoreInput = true;
                }
        }

    }
}
