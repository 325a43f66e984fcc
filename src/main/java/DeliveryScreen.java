import javax.microedition.lcdui.Graphics;

/**
 * Screen that turns a menu choice (group, item) into a delivery. selectOption gates the choice on
 * state flags, and applyChoice picks the bowling style and target passed to startDelivery.
 */
public class DeliveryScreen extends CricketView {
    public static int MODE_ZERO = 0x0000;
    public static int MODE_ONE = 0x0001;
    GameCanvas gameEngine;
    byte pendingShot;

    DeliveryScreen() {
    }

    DeliveryScreen(GameCanvas gameobj1) {
        gameEngine = gameobj1;
    }

    protected void paint(Graphics g1) {
        // Resets the clip to the whole 128x160 screen so a clip left by earlier drawing cannot cut
        // off part of paintAll.
        g1.setClip(0, 0, 128, 160);
        paintAll(g1);
    }

    /**
     * byte0 is the group and byte1 the item. Group 0 acts only once finished is set, and groups 1
     * and 2 only once deliveryDone is set. Unknown group or item values do nothing. Every group 0
     * item calls applyChoice(0, 1), and every group 1 item calls applyChoice(0, 0).
     */
    protected void selectOption(byte byte0, byte byte1) {
        switch (byte0) {
        case 0:
            switch (byte1) {
            case 0:
                if (finished) {
                    applyChoice((byte) 0, (byte) 1);
                }
                break;
            case 1:
                if (finished) {
                    applyChoice((byte) 0, (byte) 1);
                }
                break;
            case 2:
                if (finished) {
                    applyChoice((byte) 0, (byte) 1);
                }
                break;
            case 3:
                if (finished) {
                    applyChoice((byte) 0, (byte) 1);
                }
                break;
            case 4:
                if (finished) {
                    applyChoice((byte) 0, (byte) 1);
                }
                break;
            }
            break;
        case 1:
            switch (byte1) {
            case 0:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    // recordRun(11) is skipped when the last recorded target lastX is 4. Items 1
                    // to 3 always record it.
                    if (lastX != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            case 1:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 2:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 3:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 4:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    if (lastX != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            case 5:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    if (lastX != 4) {
                        recordRun(11);
                    }
                    bounceStep = 0;
                }
                break;
            }
            break;
        case 2:
            switch (byte1) {
            case 0:
                if (deliveryDone) {
                    // pendingShot must be set before applyChoice, because group 2 of applyChoice
                    // passes pendingShot to startDelivery as the target.
                    pendingShot = 50;
                    applyChoice((byte) 2, (byte) 0);
                }
                break;
            case 1:
                if (deliveryDone) {
                    pendingShot = 51;
                    applyChoice((byte) 2, (byte) 1);
                }
                break;
            case 2:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(3);
                    bounceStep = 0;
                }
                break;
            case 3:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(2);
                    bounceStep = 0;
                }
                break;
            case 4:
                if (deliveryDone) {
                    applyChoice((byte) 0, (byte) 0);
                    recordRun(11);
                    bounceStep = 0;
                }
                break;
            case 5:
                if (deliveryDone) {
                    pendingShot = 52;
                    applyChoice((byte) 2, (byte) 5);
                    // Only item 5 of group 2 among the pendingShot items also resets bounceStep.
                    bounceStep = 0;
                }
                break;
            }
            break;
        }
    }

    /**
     * Group 0 uses fixed targets. Group 1 picks a random target and folds it onto a small set of
     * allowed values. Group 2 uses pendingShot. Unknown values start no delivery.
     */
    protected void applyChoice(byte byte0, byte byte1) {
        int i2 = 0;
        switch (byte0) {
        case 0:
            switch (byte1) {
            case 0:
                setBowlingStyle("BOWLER");
                matchText = "INITIAL";
                // Items 0, 2, 3 and 4 use the fixed target 50. Item 1 only sets phase to 1 and
                // starts nothing.
                startDelivery(byte0, byte1, (byte) 50);
                break;

            case 1:
                matchText = "STEADY";
                phase = 1;
                break;

            case 2:
                matchText = "APPEAL";
                startDelivery(byte0, byte1, (byte) 50);
                break;

            case 3:
                matchText = "OUT";
                startDelivery(byte0, byte1, (byte) 50);
                break;

            case 4:
                matchText = "FIELD";
                startDelivery(byte0, byte1, (byte) 50);
                break;

            default:
                break;
            }
            break;

        case 1:
            switch (byte1) {
            case 0:
                // % keeps the sign of nextInt(), and abs folds negatives, so i2 is 0 to 10. The
                // remapping below leaves only 0, 2, 6, 8 or 9. For example, raw 3 becomes 2 and
                // raw 10 becomes 9.
                i2 = Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("FAST");
                // In innings state 1, randomTarget replaces the random value but still passes
                // through the same remapping.
                if (inningsState == 1) {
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
                startDelivery(byte0, byte1, (byte) i2);
                break;

            case 1:
                // The range is 0 to 9, and the result is one of 0, 2, 6 or 8.
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("MEDIUM");
                if (inningsState == 1) {
                    i2 = randomTarget;
                }
                if (i2 == 1) {
                    i2 = 0;
                }
                if (i2 == 5) {
                    i2 = 6;
                }
                if (i2 == 7 || i2 == 9) {
                    i2 = 8;
                }
                if (i2 == 4 || i2 == 3) {
                    i2 = 2;
                }
                startDelivery(byte0, byte1, (byte) i2);
                break;

            case 2:
            case 3:
                // Items 2 and 3 share the off-spin path. Here 5 maps to 7 and 8 maps to 9, so from
                // 0 to 9 the result is 0, 2, 6, 7 or 9.
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("OFFSPIN");
                if (inningsState == 1) {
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
                startDelivery(byte0, byte1, (byte) i2);
                break;

            case 4:
                i2 = Math.abs(gameEngine.random.nextInt() % 10);
                setBowlingStyle("INSWING");
                if (inningsState == 1) {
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
                startDelivery(byte0, byte1, (byte) i2);
                break;

            case 5:
                i2 = Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("OUTSWING");
                if (inningsState == 1) {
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
                startDelivery(byte0, byte1, (byte) i2);
                break;
            }
            // Records the item and the remapped target, which selectOption reads back through
            // lastX. An unknown item still records lastX as 0.
            lastY = byte1;
            lastX = i2;
            break;

        case 2:
            switch (byte1) {
            case 0:
                // The value is discarded, but the call still advances the shared random sequence,
                // so removing it changes every later random value.
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("SIX");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;

            case 1:
                setBowlingStyle("FOUR");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;

            case 2:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("THREE");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;

            case 3:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("TWO");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;

            case 4:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("EDGE");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;

            case 5:
                Math.abs(gameEngine.random.nextInt() % 11);
                setBowlingStyle("OUTT");
                startDelivery(byte0, byte1, (byte) pendingShot);
                break;
            }
            break;
        }
    }
}
