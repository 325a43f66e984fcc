import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Turns a menu choice (group, item) into a delivery. setOption gates the choice on state flags,
 * and applyEvent picks the bowling style and target passed to startDelivery.
 */
public class Match extends MatchSettings {
    public static int MODE_ZERO = 0x0000;
    public static int shotResult = 0x0001;
    /**
     * Bowler run-up strip that GameScreen draws while deliveryActive: eight frames 81 px tall,
     * frame f cut from column imageOffset[f], clipW[f] wide, and placed at clipX[f].
     */
    static Image runUpImage;
    GameScreen gameEngine;
    byte shotKind;
    Image sixFourImage;
    Image numbersImage;
    Image scoreboardImage;
    Image pauseBarImage;
    /**
     * True from a new ball until the release at intro frame 50. deliveryTimer is then the intro
     * frame plus 50, 0 to 99, and bowlAnimFrame the run-up frame GameScreen advances every 5 ticks.
     */
    boolean deliveryActive;
    int deliveryTimer;
    int bowlAnimFrame;
    /**
     * Height GameScreen parks the ball at during the run-up.
     */
    int ballOffsetY;
    int clipX[] = {0, 12, 24, 37, 49, 61, 73, 86};
    int clipW[] = {40, 40, 40, 40, 40, 40, 40, 40};
    int imageOffset[] = {0, 40, 80, 120, 160, 200, 240, 280};

    Match() {
    }

    Match(GameScreen gameScreen) {
        gameEngine = gameScreen;
    }

    /**
     * GameScreen load steps 2 to 4: stage 0 the pitch strip of the bowler and the ball cells, 1 the
     * stumps sheet (standing at columns 0-21, broken at 22-60), 2 the run-up strip.
     */
    static void loadStage(int stage) throws IOException {
        if (stage == 0) {
            bowlerStrip = Image.createImage("/game/bowler.png");
            ballStrip = Image.createImage("/game/ball.png");
        } else if (stage == 1) {
            stumpsImage = Image.createImage("/game/stumps.png");
        } else if (stage == 2) {
            runUpImage = Image.createImage("/game/runup.png");
        }
    }

    protected void drawBackground(Graphics g1) {
        // Resets the clip to the whole 128x160 screen so a clip left by earlier drawing cannot cut
        // off part of paintAll.
        g1.setClip(0, 0, 128, 160);
        paintAll(g1);
        deliveryActive = phase == 0 && introFrame < 50;
        deliveryTimer = introFrame + 50;
        if (!deliveryActive)
            bowlAnimFrame = 0;
    }

    /**
     * Group 0 acts only once introDone is set, and groups 1 and 2 only once finished is set.
     * Unknown group or item values do nothing. Every group 0 item calls applyEvent(0, 1), and
     * every group 1 item calls applyEvent(0, 0).
     */
    protected void setOption(byte group, byte item) {
        switch (group) {
        case 0:
            switch (item) {
            case 0:
                if (introDone) {
                    applyEvent((byte) 0, (byte) 1);
                }
                break;
            case 1:
                if (introDone) {
                    applyEvent((byte) 0, (byte) 1);
                }
                break;
            case 2:
                if (introDone) {
                    applyEvent((byte) 0, (byte) 1);
                }
                break;
            case 3:
                if (introDone) {
                    applyEvent((byte) 0, (byte) 1);
                }
                break;
            case 4:
                if (introDone) {
                    applyEvent((byte) 0, (byte) 1);
                }
                break;
            }
            break;
        case 1:
            switch (item) {
            case 0:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    // recordRun(11) is skipped when the last target, delivery, is 4. Items 1
                    // to 3 always record it.
                    if (delivery != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            case 1:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 2:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 3:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 4:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    if (delivery != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            case 5:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    if (delivery != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            }
            break;
        case 2:
            switch (item) {
            case 0:
                if (finished) {
                    // shotKind must be set before applyEvent, because group 2 of applyEvent
                    // passes shotKind to startDelivery as the target.
                    shotKind = 50;
                    applyEvent((byte) 2, (byte) 0);
                }
                break;
            case 1:
                if (finished) {
                    shotKind = 51;
                    applyEvent((byte) 2, (byte) 1);
                }
                break;
            case 2:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(3);
                    bounceStep = 0;
                }
                break;
            case 3:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(2);
                    bounceStep = 0;
                }
                break;
            case 4:
                if (finished) {
                    applyEvent((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 5:
                if (finished) {
                    shotKind = 52;
                    applyEvent((byte) 2, (byte) 5);
                    // Only item 5 of group 2 among the shotKind items also resets bounceStep.
                    bounceStep = 0;
                }
                break;
            }
            break;
        }
    }

    /**
     * Group 0 uses fixed targets. Group 1 picks a random target and folds it onto a small set of
     * allowed values. Group 2 uses shotKind. Unknown values start no delivery.
     */
    protected void applyEvent(byte group, byte item) {
        int i2 = 0;
        switch (group) {
        case 0:
            switch (item) {
            case 0:
                setBowlingStyle("BOWLER");
                umpireCall = "INITIAL";
                // Items 0, 2, 3 and 4 use the fixed target 50. Item 1 only sets phase to 1 and
                // starts nothing.
                startDelivery(group, item, (byte) 50);
                break;

            case 1:
                umpireCall = "STEADY";
                phase = 1;
                break;

            case 2:
                umpireCall = "APPEAL";
                startDelivery(group, item, (byte) 50);
                break;

            case 3:
                umpireCall = "OUT";
                startDelivery(group, item, (byte) 50);
                break;

            case 4:
                umpireCall = "FIELD";
                startDelivery(group, item, (byte) 50);
                break;

            default:
                break;
            }
            break;

        case 1:
            switch (item) {
            case 0:
                // % keeps the sign of nextInt(), and abs folds negatives, so i2 is 0 to 10. The
                // remapping below leaves only 0, 2, 6, 8 or 9. For example, raw 3 becomes 2 and
                // raw 10 becomes 9.
                i2 = Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("FAST");
                // In practice (matchType 1), randomTarget replaces the random value but still
                // passes through the same remapping.
                if (matchType == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 6;
                }
                if (i2 == 7) {
                    i2 = 8;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                if (i2 == 10) {
                    i2 = 9;
                }
                startDelivery(group, item, (byte) i2);
                break;

            case 1:
                // The range is 0 to 9 (randomTarget 0 to 10), and the result is one of 0, 2, 6
                // or 8.
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("MEDIUM");
                if (matchType == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 6;
                }
                if (i2 == 7 || i2 == 9 || i2 == 10) {
                    i2 = 8;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                startDelivery(group, item, (byte) i2);
                break;

            case 2:
            case 3:
                // Items 2 and 3 share the off-spin path. Here 5 maps to 7 and 8 maps to 9, so from
                // 0 to 9 the result is 0, 2, 6, 7 or 9.
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("OFFSPIN");
                if (matchType == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 7;
                }
                if (i2 == 8 || i2 == 10) {
                    i2 = 9;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                startDelivery(group, item, (byte) i2);
                break;

            case 4:
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("INSWING");
                if (matchType == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 6;
                }
                if (i2 == 7) {
                    i2 = 8;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                // With % 10 the random value never reaches 10, so this check only affects
                // randomTarget.
                if (i2 == 10) {
                    i2 = 9;
                }
                startDelivery(group, item, (byte) i2);
                break;

            case 5:
                i2 = Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("OUTSWING");
                if (matchType == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 6;
                }
                if (i2 == 7) {
                    i2 = 8;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                if (i2 == 10) {
                    i2 = 9;
                }
                startDelivery(group, item, (byte) i2);
                break;
            }
            // Records the item and the remapped target, which setOption reads back through
            // delivery. An unknown item still records delivery as 0.
            bowlingCategory = item;
            delivery = i2;
            break;

        case 2:
            // A stroke judged after its ball is dead, in the next ball's run-up, starts nothing.
            // GameScreen holds the stroke frame through the run-up and judges it again on every
            // frame, and each result it restarts there begins the run-up anew.
            if (bowlerCall.equals("BOWLER"))
                break;
            switch (item) {
            case 0:
                // The value is discarded, but the call still advances the shared random sequence,
                // so removing it changes every later random value.
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("SIX");
                startDelivery(group, item, shotKind);
                break;

            case 1:
                setBowlingStyle("FOUR");
                startDelivery(group, item, shotKind);
                break;

            case 2:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("THREE");
                startDelivery(group, item, shotKind);
                break;

            case 3:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("TWO");
                startDelivery(group, item, shotKind);
                break;

            case 4:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("EDGE");
                startDelivery(group, item, shotKind);
                break;

            case 5:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("OUTT");
                startDelivery(group, item, shotKind);
                break;
            }
            break;
        }
    }
}
