/*
 * Runs a target-chasing cricket batting game on a fixed 360 x 640 canvas. paint picks what to draw
 * from inMenu, loaded, MainCanvas.paused and the screen string, while handleKey and handlePointer
 * switch screens and start strokes. Loading runs one step per paint until the shared match exists
 * and every image is read; after that the intro, controls, gameplay, scorecard, end and pause
 * screens all draw from match state. A stroke copies match.lineHint into inputCode, calls
 * setShotType, clears the hint and calls one apply*Shot method, which sets shotLocked and
 * match.shotKind for the delivery. Later paints advance shotFrame, and drawShotAnimation judges
 * the timing from inputCode, setting Match.shotResult and reporting through match.applyEvent.
 * setShotType, drawSmallShot and drawShotAnimation share the static frame state shotType,
 * shotFrame, frameIndex, animStart and animEnd.
 */
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen
{
    /**
     * Set from the argument at the start of every paint. drawSmallShot, drawShotAnimation,
     * drawScore and drawClouds draw through it, so they work only when called from inside paint
     * after that assignment.
     */
    private Graphics graphics;
    /**
     * Team index, 0 to 11 to match the twelve flag images. It also picks that team's eleven batter
     * names from MainCanvas.batterNames, starting at entry homeTeam * 11.
     */
    static int homeTeam;
    /**
     * Opponent index, chosen from a per-level pool by setupLevel and shown on the right side of
     * the team intro.
     */
    static int awayTeam;
    /**
     * Shared frame counter with three uses. On VS_animation it grows by 25 per frame up to 150 and
     * sets how far the team banners have slid. On Gameplay it counts frames, wrapping once it
     * passes 500, and moves the clouds every fifth frame. Fire moves on from the two intro screens
     * only while it is above 100.
     */
    static int animFrame;
    /**
     * Slide distance of the instruction panels on the controls screen. It is set to 0 when that
     * screen starts and grows by 25 per frame until it passes 130, ending at 150.
     */
    private static int slideX;
    /**
     * True while the level list is drawn. Fire with an unlocked currentLevel clears it and starts
     * loading.
     */
    static boolean inMenu = true;
    /**
     * False until loading step 30 finishes. Fire from the level list sets it false again, so every
     * new start repeats all loading steps and builds a new match.
     */
    private static boolean loaded = false;
    /**
     * Frames since the current stroke began. paint adds one per Gameplay frame while no delivery
     * is running, setShotType sets it to 0 (3 for type 12), and the type 0 stance loop wraps it
     * after 25.
     */
    private static int shotFrame = 0;
    /**
     * Reused counter: the loading step while not loaded, the frames waited after the last wicket
     * or after reaching the target before the Scorecard, and the x of the scrolling end-screen
     * message. Loading ends by setting it to 0, and the switch to Scorecard and fire on the end
     * screens also set it to 0.
     */
    private int stepCounter;
    /**
     * How far the team banners have moved back out on the controls screen, 25 px per frame. While
     * it is 130 or less the banner phase draws; after that the instruction panels draw.
     */
    private static int bannerExitX;
    /**
     * Highest single batter score seen across rounds. Each fire on the Scorecard compares it with
     * all eleven batterRuns entries.
     */
    static int topScore = 0;
    /**
     * Name of the current screen: VS_animation, ControlKey_animation, Gameplay, Scorecard,
     * Scorecard1, Gameover or Gamewin. paint and handleKey compare it with equals. handlePointer
     * compares with ==, which matches because every assignment in this class uses a string
     * literal, and equal literals are one interned object.
     */
    static String screen;
    /**
     * Runs summed over the rounds played. The end paths copy it to MainCanvas.savedScore and
     * compare it with the five HighScores entries.
     */
    static int totalScore;
    /**
     * Shared generator for cloud regions and heights and for level targets and opponents. Each
     * GameScreen constructor puts a new one here.
     */
    static Random random;
    /**
     * The one live match, created at loading step 1. It is static, so every GameScreen instance,
     * including the one handed to the Match constructor, reads the same object.
     */
    static Match match;
    private Image background;
    private Image teamNameLeft;
    private Image board;
    private Image teamNameRight;
    private Image transImage;
    /**
     * One flag per team index, filled at loading step 30. The intro and both scorecards index it
     * with homeTeam and awayTeam.
     */
    private Image[] flags;
    private Image offsideInstr;
    private Image legsideInstr;
    private Image leaveBallInstr;
    private Image straightInstr;
    /**
     * Backdrop of the controls screen, drawn with its bottom-left corner on the bottom edge of the
     * canvas.
     */
    private Image screenshot;
    /**
     * Full-size stroke sheets drawn by drawShotAnimation. Each sheet holds several frames side by
     * side, and shotOffsetX and shotWidth cut one of them out.
     */
    private static Image initialImage;
    private static Image dotImage;
    private static Image squareCutImage;
    private static Image straightDriveImage;
    private static Image offDriveImage;
    private static Image onDriveImage;
    private static Image pullImage;
    private static Image hookImage;
    private static Image sweepImage;
    private static Image fallImage;
    private static Image cloudsImage;
    private static Image teamSelectionImage;
    /**
     * Small versions of the stroke sheets, drawn by drawSmallShot at clipX and clipY with the
     * small offset and width tables.
     */
    private static Image smallInitialImage;
    private static Image smallDotImage;
    private static Image smallSquareCutImage;
    private static Image smallStraightDriveImage;
    private static Image smallOffDriveImage;
    private static Image smallPullImage;
    private static Image smallHookImage;
    private static Image smallSweepImage;
    private static Image smallFallImage;
    private static Image blackImage;
    private static Image smallOnDriveImage;
    /**
     * x of each frame inside its sheet, indexed by frameIndex. A frame shows by clipping to
     * shotWidth[f] at shotX and drawing the sheet at shotX - shotOffsetX[f]: frame 15 at shotX 64
     * clips x 64 to 170 and puts the sheet at -7. Each sheet starts at an entry with offset 0: 0-2
     * stance, 3-6 dot, 7-10 hook, 11-13 pull, 14-16 square cut, 17-19 straight drive, 20-22 off
     * drive, 23-25 sweep, 26-28 on drive, 29-32 fall.
     */
    private int shotOffsetX[];
    /**
     * Width of each frame, in the same index order. The clip takes this width and a fixed height
     * of 150.
     */
    private int shotWidth[];
    /**
     * Offsets for the small sheets, in the same frame order as shotOffsetX but with their own
     * values, paired with smallShotWidth in drawSmallShot.
     */
    private int smallShotOffsetX[];
    private int smallShotWidth[];
    /**
     * Set by the apply*Shot methods when a stroke starts. True makes the timing windows in
     * drawShotAnimation skip their normal verdict, and some windows judge a wrong shot instead. A
     * delivery that a method leaves out keeps the previous stroke's value.
     */
    private boolean shotLocked;
    /**
     * Copy of match.lineHint, taken when a shot key or touch arrives. The apply*Shot methods and
     * the timing windows compare it against fixed values. It must be copied before lineHint is
     * cleared to -1.
     */
    private int inputCode;
    /**
     * Stroke being drawn: 0 is the stance, and 1 to 12 pick the sheet and frames as the cases of
     * drawShotAnimation do. It changes only through setShotType.
     */
    private static byte shotType;
    /**
     * Top-left of the full-size frame. setShotType sets it to (83, 145), or (95, 145) for type 2,
     * and drawShotAnimation moves it at fixed shotFrame values.
     */
    private static int shotX = 83;
    private static int shotY = 145;
    /**
     * Frame drawn this paint. drawShotAnimation copies animStart into it, while drawSmallShot,
     * called earlier in the same paint, uses the value left by the previous paint.
     */
    private static int frameIndex;
    /**
     * Next frame to draw and the last frame of the stroke. Each drawn frame after the stance takes
     * animStart and then moves it up by one until it equals animEnd, so the last frame holds until
     * the stroke ends.
     */
    private static int animStart;
    private static int animEnd;
    /**
     * Top-left of the small frame in drawSmallShot. drawShotAnimation sets the same values on the
     * same shotFrame, so both figures agree on when they move.
     */
    private static int clipX;
    private static int clipY;
    /**
     * Cloud positions relative to the gameplay origin of (60, 280). Clouds move right one pixel
     * every fifth Gameplay frame and restart at the left after passing 370.
     */
    private int cloud1X;
    private int cloud1Y;
    private int cloud2X;
    private int cloud2Y;
    /**
     * Values 0 to 3, each choosing one region of cloudsImage in drawClouds.
     */
    private int cloud1Type;
    private int cloud2Type;
    /**
     * Pause page for match types 0 and 2: 0 is the run progression graph and 1 the Manhattan bars.
     * The -6 key or the bottom-left touch flips it, and every pause toggle resets it to 0.
     */
    private byte chartPage;
    /**
     * Incremented on each drawScore call and restarted at -50 once it passes 70, so it stays well
     * inside the byte range.
     */
    private byte scrollOffset;
    
    /**
     * Fills the frame tables and the starting cloud layout, creates the shared random and loads
     * the bitmap fonts. It also runs for the GameScreen passed to the Match at loading step 1,
     * which puts a fresh Random in the static field.
     */
    public GameScreen()
    {
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        // One slot per team; the images arrive at loading step 30.
        flags = new Image[12];
        shotOffsetX = new int[] {
            0, 54, 106, 0, 34, 117, 208, 0, 62, 130, 
            181, 0, 70, 116, 0, 71, 179, 0, 44, 92, 
            0, 70, 121, 0, 59, 120, 0, 77, 127, 0, 
            65, 172, 263, 5, 5, 5
        };
        shotWidth = new int[] {
            54, 52, 44, 34, 84, 91, 77, 61, 66, 50, 
            86, 70, 46, 55, 70, 107, 62, 43, 48, 43, 
            69, 51, 49, 60, 62, 63, 76, 49, 60, 65, 
            107, 91, 110, 5, 5, 5
        };
        smallShotOffsetX = new int[] {
            0, 68, 132, 0, 38, 114, 186, 0, 71, 138, 
            205, 0, 62, 115, 0, 64, 169, 0, 62, 123, 
            0, 69, 124, 0, 63, 138, 0, 74, 132, 0, 
            72, 162, 246, 5, 5, 5
        };
        smallShotWidth = new int[] {
            68, 64, 60, 38, 76, 72, 67, 71, 67, 67, 
            64, 62, 54, 63, 64, 105, 86, 62, 61, 52, 
            69, 55, 47, 63, 74, 61, 74, 58, 59, 72, 
            90, 85, 107, 5, 5, 5
        };
        // Both clouds start 185 px above the gameplay origin, which puts them at screen y 95
        // during play. The second starts 160 px left of the first, whose x starts at 0.
        cloud1Y = -185;
        cloud2X = -160;
        cloud2Y = -185;
        // The second cloud starts on region 2 of cloudsImage, while the first keeps region 0 from
        // its default.
        cloud2Type = 2;
        random = new Random();
        wrapText("A hot, sensuous single woman is moving to your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful while transporting the luggage and handle it with care if you want her to handle you with care afterwards!", 176);
        wrapText("A hot, sensuous single woman is moving to your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful while transporting the luggage and handle it with care if you want her to handle you with care afterwards!", 176);
        wrapText("A hot, sensuous single woman is moving to your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful while transporting the luggage and handle it with care if you want her to handle you with care afterwards!", 176);
        wrapText("A hot, sensuous single woman is moving to your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful while transporting the luggage and handle it with care if you want her to handle you with care afterwards!", 176);
        wrapText("A hot, sensuous single woman is moving to your neighbourhood; Miss Robinson. Terrified of breaking a nail, she is looking for someone to help her mooooovvveeee! You ain't a rude chap ... so you happily agreed to help (Obviously the fact that she is HOT played ABSOLUTELY no part in it ;-) ). There is one hitch ... your pickup truck looks like a battered vehicle from World War I. It's old, creaky, rusty and vibrates like hell ... be careful while transporting the luggage and handle it with care if you want her to handle you with care afterwards!", 176);
        // Fonts are loaded here, before any paint draws text through BitmapFont or BitmapFont2.
        BitmapFont.loadFontImages();
        BitmapFont2.loadFonts();
    }

    /**
     * Draws one frame, checking in order: the level menu, the loading steps, then with loading
     * done either the paused overlay or the screen named by screen. Loading and several screen
     * changes happen inside this method, so each call can move the state on as well as draw it.
     */
    public final void paint(Graphics g1)
    {
        graphics = g1;
        // Clears the whole canvas with whatever colour g1 holds before any branch draws.
        g1.fillRect(0, 0, 360, 640);
        DirectUtils.getDirectGraphics(g1);
        if(inMenu)
        {
            g1.setFont(MainCanvas.headingFont);
            g1.setColor(0, 0, 0);
            g1.drawString("Select level ...", 180, 30, 17);
            // Levels 1 to 3 are listed at y 75, 100 and 125: green when unlocked and red
            // otherwise, with a star beside currentLevel and the lock image beside each locked
            // level.
            for(int i = 1; i < 4; i++)
            {
                if(i <= MainCanvas.unlockedLevels)
                    g1.setColor(1, 126, 32);
                else
                    g1.setColor(255, 0, 0);
                g1.drawString((new StringBuffer()).append("Level ").append(i).toString(), 70, 50 + i * 25, 20);
                if(i == MainCanvas.currentLevel)
                    g1.drawString("*", 50, 50 + i * 25, 20);
                if(i > MainCanvas.unlockedLevels)
                    g1.drawImage(MainCanvas.lockImage, 50, 47 + i * 25, 20);
            }

            g1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g1.setColor(0, 0, 0);
            // Anchor 40 is RIGHT | BOTTOM, so the label's bottom-right corner sits at (355, 635).
            g1.drawString("Main Menu", 355, 635, 40);
            return;
        }
        if(!inMenu)
        {
            // Each paint runs one loading step and returns, so the screen keeps updating while
            // images load. Steps 11 to 29 load nothing and only let the bar keep growing.
            if(!loaded)
            {
                // resources are loaded one step per frame while a progress bar grows
                g1.setColor(0, 255, 0);
                // The bar is 20 px wide per finished step: 200 px after step 10 and 600 px at step
                // 30.
                g1.fillRect(0, 620, stepCounter * 20, 10);
                // An exception returns before stepCounter moves, so the same step is tried again
                // on the next paint.
                try
                {
                    if(stepCounter == 0)
                        background = Image.createImage("/game/bg.png");
                    else
                    if(stepCounter == 1)
                    {
                        // The match is made here, before step 9 stores images in its fields and
                        // before the Match.loadStage calls. MatchSettings is given the same
                        // object.
                        MatchSettings.attach(match = new Match(new GameScreen()));
                        match.applyEvent((byte)0, (byte)0);
                    } else
                    if(stepCounter == 2)
                    {
                        screenshot = Image.createImage("/game/scrshot.png");
                        teamSelectionImage = Image.createImage("/game/teamselection.png");
                        Image.createImage("/game/teamselection_f.png");
                        // Steps 2, 3 and 4 call loadStage with 0, 1 and 2.
                        Match.loadStage(stepCounter - 2);
                    } else
                    if(stepCounter == 3)
                        Match.loadStage(stepCounter - 2);
                    else
                    if(stepCounter == 4)
                    {
                        teamNameLeft = Image.createImage("/game/teamname_l.png");
                        teamNameRight = Image.createImage("/game/teamname_r.png");
                        transImage = Image.createImage("/game/trans_img.png");
                        Match.loadStage(stepCounter - 2);
                        cloudsImage = Image.createImage("/game/clouds.png");
                    } else
                    if(stepCounter == 5)
                    {
                        initialImage = Image.createImage("/game/initial.png");
                        smallInitialImage = Image.createImage("/game/sinitial.png");
                        dotImage = Image.createImage("/game/dot.png");
                        smallDotImage = Image.createImage("/game/sdot.png");
                    } else
                    if(stepCounter == 6)
                    {
                        squareCutImage = Image.createImage("/game/squarecut.png");
                        smallSquareCutImage = Image.createImage("/game/ssquarecut.png");
                        straightDriveImage = Image.createImage("/game/straightdrive.png");
                        smallStraightDriveImage = Image.createImage("/game/sstraightdrive.png");
                        offDriveImage = Image.createImage("/game/offdrive.png");
                        smallOffDriveImage = Image.createImage("/game/soffdrive.png");
                    } else
                    if(stepCounter == 7)
                    {
                        pullImage = Image.createImage("/game/pull.png");
                        smallPullImage = Image.createImage("/game/spull.png");
                        hookImage = Image.createImage("/game/hook.png");
                        smallHookImage = Image.createImage("/game/shook.png");
                        sweepImage = Image.createImage("/game/sweep.png");
                        smallSweepImage = Image.createImage("/game/ssweep.png");
                    } else
                    if(stepCounter == 8)
                    {
                        onDriveImage = Image.createImage("/game/ondrive.png");
                        smallOnDriveImage = Image.createImage("/game/sondrive.png");
                        fallImage = Image.createImage("/game/fall.png");
                        smallFallImage = Image.createImage("/game/sfall.png");
                        Image.createImage("/game/panel.png");
                        blackImage = Image.createImage("/game/blk.png");
                    } else
                    if(stepCounter == 9)
                    {
                        Image.createImage("/intro/palm.png");
                        // Needs the match from step 1. These images are stored on the match, which
                        // later draws the score digits, scoreboard and pause bar from them.
                        match.sixFourImage = Image.createImage("/game/sixfour.png");
                        board = Image.createImage("/game/64board.png");
                        match.numbersImage = Image.createImage("/game/nos.png");
                        match.scoreboardImage = Image.createImage("/game/scoreboard.png");
                        match.pauseBarImage = Image.createImage("/game/pause_bar.png");
                    } else
                    if(stepCounter == 10)
                    {
                        offsideInstr = Image.createImage("/offside_ins.png");
                        legsideInstr = Image.createImage("/legside_ins.png");
                        straightInstr = Image.createImage("/straight_ins.png");
                        leaveBallInstr = Image.createImage("/leaveball_ins.png");
                    } else
                    if(stepCounter == 30)
                    {
                        // Flags load last, then resetMatch clears the counters of the new match,
                        // which it can only do once step 1 has created it.
                        for(int i = 0; i < 12; i++)
                            flags[i] = Image.createImage((new StringBuffer()).append("/flag/flag").append(i).append(".png").toString());

                        resetMatch();
                    }
                    // Every step below 30 counts up and returns, so loading takes 31 paints in
                    // all.
                    if(stepCounter < 30)
                    {
                        stepCounter++;
                        return;
                    }
                    // Step 30 ends loading, unpauses, and sets stepCounter back to 0 so its next
                    // use as a delay counter starts from zero.
                    if(stepCounter == 30)
                    {
                        loaded = true;
                        MainCanvas.paused = false;
                        stepCounter = 0;
                    }
                    return;
                }
                catch(Exception e)
                {
                    return;
                }
            }
            if(loaded)
            {
                if(!MainCanvas.paused)
                {
                    // Team intro: sky, clouds, ground and two banners sliding in from opposite
                    // sides.
                    if(screen.equals("VS_animation"))
                    {
                        g1.setColor(114, 191, 249);
                        g1.fillRect(0, 0, 360, 640);
                        g1.setColor(255, 0, 0);
                        g1.setFont(MainCanvas.headingFont);
                        drawClouds();
                        g1.setClip(103, 50, 51, 66);
                        g1.setClip(0, 0, 360, 640);
                        // Drawn from y 170 here. The controls screen anchors the same image to the
                        // bottom edge, and Gameplay places it at y 170 through a translate.
                        g1.drawImage(background, 0, 170, 20);
                        g1.setColor(0, 0, 0);
                        // Black bars 34 px tall at top and bottom, each with a 3 px orange stripe.
                        g1.fillRect(0, 0, 360, 34);
                        g1.fillRect(0, 606, 360, 34);
                        g1.setColor(255, 168, 0);
                        g1.fillRect(0, 2, 360, 3);
                        g1.fillRect(0, 634, 360, 3);
                        g1.drawImage(transImage, 0, 270, 20);
                        // The clip shows only a 34 x 30 window of teamSelectionImage, whose left
                        // edge is placed 10 px left of the window.
                        g1.setClip(156, 312, 34, 30);
                        g1.drawImage(teamSelectionImage, 146, 312, 20);
                        g1.setClip(0, 0, 360, 640);
                        // animFrame climbs 25 per frame from 0 to 150 over six frames. From the
                        // seventh frame, with it past 130, the flags, the press prompt and the
                        // round title appear.
                        if(animFrame <= 130)
                            animFrame += 25;
                        else
                        {
                            g1.drawImage(ChampionshipScreen.pressImage, 180, 630, 33);
                            // At animFrame 150 the away flag's right edge is at x 330 (anchor 24
                            // is RIGHT | TOP) and the home flag's left edge at x 30.
                            g1.drawImage(flags[awayTeam], animFrame + 180, 302, 24);
                            g1.drawImage(flags[homeTeam], 360 - animFrame - 180, 302, 20);
                            // Tournament rounds (match type 2) title the screen by currentLevel 0
                            // to 4. Other match types and levels get no title.
                            if(Match.matchType == 2)
                                if(MainCanvas.currentLevel == 0)
                                    BitmapFont.drawText(g1, "QUALIFIER ROUND 1", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 1)
                                    BitmapFont.drawText(g1, "QUALIFIER ROUND 2", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 2)
                                    BitmapFont.drawText(g1, "QUATERFINALS", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 3)
                                    BitmapFont.drawText(g1, "SEMIFINAL", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 4)
                                    BitmapFont.drawText(g1, "CHAMPIONSHIP", 180, 10, 20, BitmapFont.yellowImage);
                        }
                        // Banner positions follow animFrame: at 150 the left banner starts at x
                        // -20 and the right one at 185, with the team names at x 65 and 215.
                        g1.drawImage(teamNameLeft, (animFrame - 30 - 35) - 35 - 70, 200, 20);
                        g1.drawImage(teamNameRight, (360 - animFrame) - 25, 440, 20);
                        BitmapFont.drawText(g1, ChampionshipScreen.teamNames[homeTeam], (animFrame - 45) - 40, 205, 0, BitmapFont.fontBlack);
                        BitmapFont.drawText(g1, ChampionshipScreen.teamNames[awayTeam], ((360 - animFrame) + 45) - 40, 445, 0, BitmapFont.fontBlack);
                    }
                    // Two phases. While bannerExitX is at most 130, the banners slide back out by 25
                    // px per frame. After that the four instruction panels slide in with slideX,
                    // which stops at 150.
                    if(screen.equals("ControlKey_animation"))
                        if(bannerExitX <= 130)
                        {
                            g1.setColor(114, 191, 249);
                            g1.fillRect(0, 0, 360, 640);
                            g1.setColor(255, 0, 0);
                            g1.setFont(MainCanvas.headingFont);
                            drawClouds();
                            g1.setClip(0, 0, 360, 640);
                            g1.drawImage(background, 0, 640, 36);
                            g1.setColor(221, 221, 221);
                            g1.fillRect(122, 134, 27, 19);
                            g1.setColor(0, 0, 0);
                            g1.fillRect(0, 0, 360, 34);
                            g1.fillRect(0, 606, 360, 34);
                            g1.setColor(255, 168, 0);
                            g1.fillRect(0, 2, 360, 3);
                            g1.fillRect(0, 634, 360, 3);
                            g1.setClip(0, 0, 360, 640);
                            // The increment comes before drawing, so the banners already move out
                            // on the first frame. With animFrame left at 150 by the intro, the
                            // left banner sits at -20 - bannerExitX and the right one at 185 +
                            // bannerExitX.
                            bannerExitX += 25;
                            g1.drawImage(teamNameLeft, ((animFrame - 30 - 35) - 35 - 70) - bannerExitX, 200, 20);
                            g1.drawImage(teamNameRight, (360 - animFrame - 25) + bannerExitX, 440, 20);
                            BitmapFont.drawText(g1, ChampionshipScreen.teamNames[homeTeam], (animFrame - 45) - 40 - bannerExitX, 200, 0, BitmapFont.fontBlack);
                            BitmapFont.drawText(g1, ChampionshipScreen.teamNames[awayTeam], ((360 - animFrame) + 45) - 40 + bannerExitX, 440, 0, BitmapFont.fontBlack);
                            if(Match.matchType == 2)
                                if(MainCanvas.currentLevel == 0)
                                    BitmapFont.drawText(g1, "QUALIFIER ROUND 1", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 1)
                                    BitmapFont.drawText(g1, "QUALIFIER ROUND 2", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 2)
                                    BitmapFont.drawText(g1, "QUATERFINALS", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 3)
                                    BitmapFont.drawText(g1, "SEMIFINAL", 180, 10, 20, BitmapFont.yellowImage);
                                else
                                if(MainCanvas.currentLevel == 4)
                                    BitmapFont.drawText(g1, "CHAMPIONSHIP", 180, 10, 20, BitmapFont.yellowImage);
                        } else
                        {
                            g1.setColor(114, 191, 249);
                            g1.fillRect(0, 0, 360, 640);
                            g1.setColor(255, 0, 0);
                            g1.setFont(MainCanvas.headingFont);
                            drawClouds();
                            g1.drawImage(screenshot, 0, 640, 36);
                            // slideX runs 25, 50, ..., 150 over six frames and then holds.
                            if(slideX <= 130)
                                slideX += 25;
                            // Offside panel: the clip's left edge is 397 - slideX, 247 when slideX
                            // is 150. The image itself is placed from animFrame, which the intro
                            // left at 150, so it stays at x 247 and is revealed as the clip widens
                            // leftward.
                            g1.setClip((360 - slideX + 62) - 25, 100, 200, 400);
                            g1.drawImage(offsideInstr, (360 - animFrame + 62) - 25, 235, 20);
                            // The legside panel moves with slideX and ends with its left edge at x
                            // 0.
                            g1.setClip((slideX - 155) + 5, 100, 200, 400);
                            g1.drawImage(legsideInstr, (slideX - 155) + 5, 235, 20);
                            g1.setClip(0, 0, 360, 1000);
                            // Each setClip replaces the previous clip. The leave-ball panel shows
                            // below y 670 - slideX, 520 at the end, and the straight panel shows
                            // from slideX - 210 for 200 px, which is y -60 to 140 at the end.
                            g1.setClip(0, 640 - slideX + 30, 360, 1000);
                            g1.drawImage(leaveBallInstr, 180, 525, 17);
                            g1.setClip(0, slideX - 210, 360, 200);
                            g1.drawImage(straightInstr, 180, 35, 17);
                        }
                    // Gameplay draws with the origin mostly at (60, 280), and each detour to
                    // another origin translates back before the next step. A stroke frame drawn
                    // before drawBackground at shotX 83, shotY 145 therefore lands at (143, 425)
                    // on screen.
                    if(screen.equals("Gameplay"))
                    {
                        g1.translate(60, 280);
                        // Match types other than 1 end the innings after 10 wickets or on reaching
                        // the target, waiting 20 frames so the last ball still shows before the
                        // Scorecard. Type 1 never leaves Gameplay this way.
                        if(Match.matchType != 1)
                        {
                            if(match.wickets == 10)
                            {
                                stepCounter++;
                                if(stepCounter >= 20)
                                {
                                    stepCounter = 0;
                                    screen = "Scorecard";
                                }
                            }
                            if(match.runs >= MatchSettings.target)
                            {
                                stepCounter++;
                                if(stepCounter >= 20)
                                {
                                    stepCounter = 0;
                                    screen = "Scorecard";
                                }
                            }
                        }
                        animFrame++;
                        // Clouds advance one pixel on each fifth value of animFrame, about 0.2 px
                        // per frame.
                        if(animFrame % 5 == 0)
                            cloud1X++;
                        // Past x 370 a cloud starts again at -122 with a random region and height.
                        // Math.abs of nextInt() % 4 is 0 to 3, because the remainder keeps the
                        // sign of nextInt and lies in -3 to 3; the height is 0 to 19 the same way.
                        if(cloud1X > 370)
                        {
                            cloud1X = -122;
                            cloud1Type = Math.abs(random.nextInt() % 4);
                            cloud1Y = Math.abs(random.nextInt() % 20);
                        }
                        if(animFrame % 5 == 0)
                            cloud2X++;
                        if(cloud2X > 370)
                        {
                            // The second cloud restarts 160 px behind the first, which keeps the
                            // two apart.
                            cloud2X = cloud1X - 160;
                            cloud2Type = Math.abs(random.nextInt() % 4);
                            cloud2Y = Math.abs(random.nextInt() % 20);
                        }
                        // Once animFrame passes 500 it restarts at 0, so the counter stays small.
                        if(animFrame > 500)
                            animFrame = 0;
                        // shotFrame stands still while match.deliveryActive, so stroke frames and
                        // the timing windows tied to shotFrame do not move on while a delivery is
                        // running.
                        if(!match.deliveryActive)
                            shotFrame++;
                        // Set to 1 on every Gameplay frame; the end screens set it to 2.
                        MainCanvas.sceneState = 1;
                        g1.translate(-60, -280);
                        g1.setColor(114, 191, 249);
                        g1.fillRect(0, 0, 360, 640);
                        g1.translate(60, 280);
                        g1.setColor(255, 0, 0);
                        g1.setFont(MainCanvas.headingFont);
                        drawClouds();
                        g1.setClip(0, 0, 360, 640);
                        // The background is drawn with the origin at (0, 170), then the origin
                        // returns to (60, 280).
                        g1.translate(-60, -110);
                        g1.setClip(0, 0, 360, 640);
                        g1.drawImage(background, 0, 0, 20);
                        g1.translate(60, 110);
                        g1.setColor(221, 221, 221);
                        g1.fillRect(122, 134, 27, 19);
                        g1.setClip(103, 50, 51, 66);
                        g1.setClip(0, 0, 360, 640);
                        // The board is drawn centred at the top with the origin back at (0, 0).
                        g1.translate(-60, -280);
                        g1.drawImage(board, 180, 1, 17);
                        g1.translate(60, 280);
                        // The small batter is drawn before the full-size one, so it uses the frame
                        // index left by the previous paint.
                        drawSmallShot();
                        // Chasing modes show the target at the top; type 1 shows a 200 x 40
                        // preview image from the menu screen instead.
                        if(MatchSettings.matchType != 1)
                        {
                            g1.setColor(0, 0, 0);
                            g1.setFont(MainCanvas.headingFont);
                            // translate(180, -230) moves the origin to screen (240, 50) for the
                            // target text, then the next translate undoes it.
                            g1.translate(180, -230);
                            g1.setClip(0, 0, 360, 640);
                            BitmapFont2.drawString(g1, (new StringBuffer()).append("TARGET ").append(MatchSettings.target).toString(), 5, 2, 0, BitmapFont2.boldFontImage);
                            g1.translate(-180, 230);
                        } else
                        {
                            try
                            {
                                // The size is stored on the menu screen before scaleImage reads
                                // it. A failure only prints a message, so the rest of the frame
                                // still draws.
                                MainCanvas.menuScreen.previewHeight = 40;
                                MainCanvas.menuScreen.previewWidth = 200;
                                g1.drawImage(ChampionshipScreen.scaleImage(MainCanvas.menuScreen.previewItem.getImage(), MainCanvas.menuScreen.previewWidth, MainCanvas.menuScreen.previewHeight), 180, 20, 17);
                            }
                            catch(Exception exception)
                            {
                                System.out.println((new StringBuffer()).append("Exception ").append(exception.getMessage()).toString());
                            }
                        }
                        // When phase is 4 or more the batter and stumps draw before
                        // match.drawBackground; when it is 4 or less they draw after it. At phase
                        // 4 both blocks run, so drawShotAnimation is called twice in that paint.
                        if(match.phase >= 4)
                        {
                            drawShotAnimation();
                            // Stump lines and clip depend on outFlag. Standing stumps show sheet
                            // columns 0 to 21 at x 107. Broken stumps place the sheet at 81 with a
                            // 39 px clip from 103, showing columns 22 to 60.
                            if(!match.outFlag)
                            {
                                g1.setColor(175, 142, 43);
                                g1.drawLine(118, 274, 141, 274);
                                g1.drawLine(141, 274, 130, 300);
                                g1.drawLine(130, 274, 119, 300);
                                g1.drawLine(119, 274, 108, 300);
                                g1.setClip(107, 238, 22, 62);
                                g1.drawImage(Match.stumpsImage, 107, 238, 20);
                                g1.setClip(0, 0, 360, 640);
                            } else
                            {
                                g1.setColor(175, 142, 43);
                                g1.drawLine(120, 274, 120, 300);
                                g1.drawLine(137, 275, 128, 300);
                                g1.drawLine(153, 272, 140, 300);
                                g1.setClip(103, 238, 39, 62);
                                g1.drawImage(Match.stumpsImage, 81, 238, 20);
                                g1.setClip(0, 0, 360, 640);
                            }
                        }
                        match.drawBackground(g1);
                        // From shotFrame 4 of the square cut, a 27 x 57 slice of squareCutImage is
                        // drawn again over the background. With the sheet at x -89 the slice
                        // covers sheet columns 213 to 239.
                        if(match.phase >= 4 && shotType == 7 && shotFrame >= 4)
                        {
                            g1.setClip(124, 143, 27, 57);
                            g1.drawImage(squareCutImage, -89, 143, 20);
                            g1.setClip(0, 0, 360, 640);
                        }
                        if(Match.matchType == 1)
                        {
                            g1.setColor(0, 255, 0);
                            // Match type 1 marks the aim point as a 10 x 4 green ellipse.
                            g1.fillArc(match.aimX, match.aimY, 10, 4, 0, 360);
                        }
                        // Each frame turns match.umpireCall into option group 0: INITIAL 0, STEADY
                        // 1, APPEAL 2, OUT 3, FIELD 4. Any other string leaves the option as it
                        // was.
                        if(match.umpireCall.equals("OUT"))
                            match.setOption((byte)0, (byte)3);
                        else
                        if(match.umpireCall.equals("INITIAL"))
                            match.setOption((byte)0, (byte)0);
                        else
                        if(match.umpireCall.equals("APPEAL"))
                            match.setOption((byte)0, (byte)2);
                        else
                        if(match.umpireCall.equals("FIELD"))
                            match.setOption((byte)0, (byte)4);
                        else
                        if(match.umpireCall.equals("STEADY"))
                            match.setOption((byte)0, (byte)1);
                        // bowlerCall feeds two groups: FAST, MEDIUM, OFFSPIN, LEGSPIN, INSWING and
                        // OUTSWING go to group 1 as 0 to 5, and SIX, FOUR, THREE, TWO, EDGE and
                        // OUTT go to group 2 as 0, 1, 2, 3, 4 and 5.
                        if(match.bowlerCall.equals("FAST"))
                            match.setOption((byte)1, (byte)0);
                        else
                        if(match.bowlerCall.equals("MEDIUM"))
                            match.setOption((byte)1, (byte)1);
                        else
                        if(match.bowlerCall.equals("OFFSPIN"))
                            match.setOption((byte)1, (byte)2);
                        else
                        if(match.bowlerCall.equals("LEGSPIN"))
                            match.setOption((byte)1, (byte)3);
                        else
                        if(match.bowlerCall.equals("INSWING"))
                            match.setOption((byte)1, (byte)4);
                        else
                        if(match.bowlerCall.equals("OUTSWING"))
                            match.setOption((byte)1, (byte)5);
                        else
                        if(match.bowlerCall.equals("SIX"))
                            match.setOption((byte)2, (byte)0);
                        else
                        if(match.bowlerCall.equals("FOUR"))
                            match.setOption((byte)2, (byte)1);
                        else
                        if(match.bowlerCall.equals("THREE"))
                            match.setOption((byte)2, (byte)2);
                        else
                        if(match.bowlerCall.equals("TWO"))
                            match.setOption((byte)2, (byte)3);
                        else
                        if(match.bowlerCall.equals("OUTT"))
                            match.setOption((byte)2, (byte)5);
                        else
                        if(match.bowlerCall.equals("EDGE"))
                            match.setOption((byte)2, (byte)4);
                        if(match.phase <= 4)
                        {
                            drawShotAnimation();
                            if(!match.outFlag)
                            {
                                g1.setColor(175, 142, 43);
                                g1.drawLine(118, 274, 141, 274);
                                g1.drawLine(141, 274, 130, 300);
                                g1.drawLine(130, 274, 119, 300);
                                g1.drawLine(119, 274, 108, 300);
                                g1.setClip(107, 238, 22, 62);
                                g1.drawImage(Match.stumpsImage, 107, 238, 20);
                                g1.setClip(0, 0, 360, 640);
                            } else
                            {
                                g1.setColor(175, 142, 43);
                                g1.drawLine(120, 274, 120, 300);
                                g1.drawLine(137, 275, 128, 300);
                                g1.drawLine(153, 272, 140, 300);
                                g1.setClip(103, 238, 39, 62);
                                g1.drawImage(Match.stumpsImage, 81, 238, 20);
                                g1.setClip(0, 0, 360, 640);
                            }
                        }
                        // The scoreboard sits centred at the top. translate(-60, 360) then puts
                        // the origin at screen (0, 640), so the pause bar, anchored HCENTER |
                        // BOTTOM (33), ends on the bottom edge.
                        g1.translate(-60, -280);
                        g1.setClip(0, 0, 360, 640);
                        g1.drawImage(match.scoreboardImage, 180, 0, 17);
                        g1.translate(60, 280);
                        g1.translate(-60, 360);
                        g1.drawImage(match.pauseBarImage, 180, 0, 33);
                        g1.translate(60, -360);
                        // Bowler run-up: bowlAnimFrame steps every 5 deliveryTimer ticks through 8
                        // frames, and xOffset moves the figure 98 px right from tick 40 and 206 px
                        // from tick 80. The clip shows one frame; at tick 45 on frame 3 the clip
                        // starts at clipX[3] + 68.
                        if(match.deliveryActive)
                        {
                            match.ballOffsetY = -110;
                            if(match.deliveryTimer % 5 == 0)
                                match.bowlAnimFrame++;
                            if(match.bowlAnimFrame >= 8)
                                match.bowlAnimFrame = 0;
                            int xOffset = 0;
                            if(match.deliveryTimer >= 40)
                                xOffset = 98;
                            if(match.deliveryTimer >= 80)
                                xOffset = 206;
                            // The extra 25 px puts the run-up at y 217 below an origin of y 305,
                            // which is screen y 522.
                            g1.translate(0, 25);
                            g1.setClip((match.clipX[match.bowlAnimFrame] + xOffset) - 30, 217, match.clipW[match.bowlAnimFrame], 81);
                            g1.drawImage(Match.runUpImage, (match.clipX[match.bowlAnimFrame] - match.imageOffset[match.bowlAnimFrame] + xOffset) - 30, 217, 20);
                            g1.translate(0, -25);
                            g1.setClip(0, 0, 360, 640);
                        }
                        // Type 0 draws the score and returns; type 2 draws it and ends at the
                        // return after the switch; type 1 shows the timing verdict in place of a
                        // score.
                        switch(Match.matchType)
                        {
                        case 0: // '\0'
                            drawScore();
                            return;

                        case 2: // '\002'
                            drawScore();
                            break;

                        case 1: // '\001'
                            g1.translate(-60, 360);
                            g1.drawImage(match.pauseBarImage, 180, 0, 33);
                            // blackImage, anchored LEFT | BOTTOM at x 90 on the bottom edge, forms
                            // the panel behind the verdict text.
                            g1.drawImage(blackImage, 90, 0, 36);
                            g1.translate(60, -360);
                            // Match.shotResult holds the verdict from the timing windows: 0
                            // perfect, 1 and 2 late, -1 and -2 early, 10 a wrong stroke. Any other
                            // value shows no text.
                            String s = null;
                            if(Match.shotResult == 0)
                                s = "PERFECT SHOT";
                            else
                            if(Match.shotResult == 1)
                                s = "LATE";
                            else
                            if(Match.shotResult == 2)
                                s = "TOO LATE";
                            else
                            if(Match.shotResult == -1)
                                s = "EARLY";
                            else
                            if(Match.shotResult == -2)
                                s = "TOO EARLY";
                            else
                            if(Match.shotResult == 10)
                                s = "WRONG SHOT";
                            else
                                s = "";
                            BitmapFont.drawText(g1, s, 110, 306, 20, BitmapFont.fontBlack);
                            break;
                        }
                        return;
                    }
                    // End-of-innings card. setShotType(0) puts the batter back in stance for
                    // whatever follows.
                    if(screen.equals("Scorecard"))
                    {
                        setShotType((byte)0);
                        g1.setColor(0, 0, 0);
                        // The black box behind the name is 9 px per letter, 4 px narrower for the
                        // three names listed.
                        if(!ChampionshipScreen.teamNames[homeTeam].equals("SOUTH AFRICA") && !ChampionshipScreen.teamNames[homeTeam].equals("WEST INDIES") && !ChampionshipScreen.teamNames[homeTeam].equals("NEW ZEALAND"))
                            g1.fillRect(25, 25, ChampionshipScreen.teamNames[homeTeam].length() * 9, 12);
                        else
                            g1.fillRect(25, 25, ChampionshipScreen.teamNames[homeTeam].length() * 9 - 4, 12);
                        BitmapFont.drawText(g1, ChampionshipScreen.teamNames[homeTeam], 66, 26, 0, BitmapFont.whiteImage);
                        g1.drawImage(flags[homeTeam], 245, 9, 20);
                        // Rows i = 0 to 15 start at y (i + 3) * 30 - 9 and are 30 px apart. Rows 0
                        // to 14 get a dark fill unless i is strikerIndex or nonStrikerIndex, which
                        // leaves those two rows unshaded; row 15 gets only its top line.
                        for(int i = 0; i <= 15; i++)
                        {
                            if(i <= 14 && i != match.strikerIndex && i != match.nonStrikerIndex)
                            {
                                g1.setColor(51, 51, 51);
                                g1.fillRect(10, (i + 3) * 30 - 4 - 5, 340, 30);
                            }
                            if(i <= 14)
                            {
                                g1.setColor(116, 116, 116);
                                g1.fillRect(10, (i + 3) * 30 - 4 - 5, 1, 40);
                                g1.fillRect(350, (i + 3) * 30 - 4 - 5, 1, 30);
                            }
                            g1.setColor(116, 116, 116);
                            g1.fillRect(10, (i + 3) * 30 - 4 - 5, 340, 1);
                            // Batter rows 0 to 10. Figures appear for batters 0 up to the higher
                            // of strikerIndex and nonStrikerIndex. Status 1, 2 and 3 print BLD,
                            // CTH and LBW, and any other status, such as -10 from resetMatch,
                            // prints nothing in that column.
                            if(i < 11)
                            {
                                BitmapFont.drawText(g1, MainCanvas.batterNames[(homeTeam * 11 + i)], 30, (i + 3) * 30, 0, BitmapFont.blueImage);
                                if(i <= match.strikerIndex || i <= match.nonStrikerIndex)
                                {
                                    if(match.batterStatus[i] == 1)
                                        BitmapFont.drawText(g1, "BLD", 200, (i + 3) * 30, 0, BitmapFont.blueImage);
                                    else
                                    if(match.batterStatus[i] == 2)
                                        BitmapFont.drawText(g1, "CTH", 200, (i + 3) * 30, 0, BitmapFont.blueImage);
                                    else
                                    if(match.batterStatus[i] == 3)
                                        BitmapFont.drawText(g1, "LBW", 200, (i + 3) * 30, 0, BitmapFont.blueImage);
                                    // Runs go at x 280 and balls faced, in brackets, at x 300.
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.batterRuns[i]).toString(), 280, (i + 3) * 30, 0, BitmapFont.blueImage);
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("(").append(match.batterBalls[i]).append(" )").toString(), 300, (i + 3) * 30, 0, BitmapFont.blueImage);
                                }
                            }
                            // Row 12 holds the overs as oversBowled . balls and the total as
                            // runs/wickets; row 13 labels the fall-of-wicket list.
                            if(i == 12)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append("OVERS  ").append(match.oversBowled).append(" . ").append(match.balls).toString(), 30, (i + 3) * 30, 0, BitmapFont.blueImage);
                                BitmapFont.drawText(g1, "TOTAL ", 190, (i + 3) * 30, 0, BitmapFont.blueImage);
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.runs).append("/").append(match.wickets).toString(), 280, (i + 3) * 30, 0, BitmapFont.blueImage);
                            } else
                            if(i == 13)
                                BitmapFont.drawText(g1, "FOW ", 30, (i + 3) * 30, 0, BitmapFont.blueImage);
                        }

                        // Fall of wickets: the first five go on y 482 at x 110, 160, ..., 310, and
                        // the rest on y 514 starting again at x 110. Index 6 lands at (160, 514)
                        // and reads fallOfWickets[6]/7.
                        for(int wicket = 0; wicket < match.wickets; wicket++)
                            if(wicket <= 4)
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.fallOfWickets[wicket]).append("/").append(wicket + 1).toString(), 60 + (wicket + 1) * 50, 482, 0, BitmapFont.blueImage);
                            else
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.fallOfWickets[wicket]).append("/").append(wicket + 1).toString(), 60 + (wicket - 5 + 1) * 50, 514, 0, BitmapFont.blueImage);

                        g1.drawImage(match.pauseBarImage, 180, 640, 33);
                        // Result for the chasing types. Reaching the target wins by 10 - wickets;
                        // runs of exactly target - 1 is a tie; otherwise, once overs or wickets
                        // are used up, the margin is target - runs - 1, so target 70 with 60 runs
                        // prints LOSE BY 9 RUNS.
                        if(Match.matchType == 0 || Match.matchType == 2)
                        {
                            if(match.runs >= MatchSettings.target)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" WIN BY ").append(10 - match.wickets).append(" WICKETS ").toString(), 200, 545, 20, BitmapFont.yellowImage);
                            } else
                            if(match.runs == MatchSettings.target - 1)
                                BitmapFont.drawText(g1, "ITS A TIE", 200, 606, 20, BitmapFont.yellowImage);
                            else
                            if(match.oversBowled >= MatchSettings.overs || match.wickets == 10)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" LOSE BY ").append(MatchSettings.target - match.runs - 1).append(" RUNS").toString(), 200, 545, 20, BitmapFont.yellowImage);
                            }
                            // While the innings goes on the card shows what is left: target 70, 52
                            // runs, 3 overs with 1 over and 2 balls bowled gives REQUIRE 18 RUNS
                            // and (3 - 1 - 1) * 6 + (6 - 2) = 10 balls.
                            if(match.oversBowled < MatchSettings.overs && match.wickets != 10 && match.runs < MatchSettings.target)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" REQUIRE ").append(MatchSettings.target - match.runs).append(" RUNS  ").toString(), 180, 545, 20, BitmapFont.yellowImage);
                                BitmapFont.drawText(g1, (new StringBuffer()).append("TO WIN IN ").append((MatchSettings.overs - 1 - match.oversBowled) * 6 + (6 - match.balls)).append(" BALLS").toString(), 180, 577, 20, BitmapFont.yellowImage);
                            }
                        }
                        g1.setColor(0, 0, 0);
                        g1.fillRect(0, 610, 250, 30);
                        return;
                    }
                    // Losing end screen. resetMatch runs on each of its frames, and the message
                    // scrolls right 3 px per frame.
                    if(screen.equals("Gameover"))
                    {
                        MainCanvas.sceneState = 2;
                        resetMatch();
                        ChampionshipScreen.drawBackground(g1, true);
                        // Two clipped slices of imgWinloss: 85 x 27 at (63, 13) from the top of
                        // the sheet, and 104 x 27 at (159, 13) taken from 28 px further down,
                        // since the sheet is drawn at y -15.
                        g1.setClip(63, 13, 85, 27);
                        g1.drawImage(ChampionshipScreen.imgWinloss, 63, 13, 20);
                        g1.setClip(0, 0, 360, 640);
                        g1.setClip(159, 13, 104, 27);
                        g1.drawImage(ChampionshipScreen.imgWinloss, 159, -15, 20);
                        g1.setClip(0, 0, 360, 640);
                        String message = "BETTER LUCK NEXT TIME.";
                        // When the text's x reaches 360 it restarts at -110, 5 px for each of the
                        // 22 characters, so it enters again from the left.
                        if(stepCounter >= 360)
                            stepCounter = -message.length() * 5;
                        stepCounter += 3;
                        BitmapFont.drawText(g1, message, stepCounter, 613, 0, BitmapFont.blueImage);
                        return;
                    }
                    if(screen.equals("Gamewin"))
                    {
                        MainCanvas.sceneState = 2;
                        resetMatch();
                        ChampionshipScreen.drawBackground(g1, true);
                        // Two slices again: the clip at x 129 with the sheet at 31 shows sheet
                        // columns 98 to 201, and the clip at x 32 with the sheet at 32 shows
                        // columns 0 to 84.
                        g1.setClip(129, 27, 104, 27);
                        g1.drawImage(ChampionshipScreen.imgWinloss, 31, 27, 20);
                        g1.setClip(0, 0, 360, 640);
                        g1.setClip(32, 27, 85, 27);
                        g1.drawImage(ChampionshipScreen.imgWinloss, 32, 27, 20);
                        g1.setClip(0, 0, 360, 640);
                        String message = "CONGRATULATIONS!!!YOU HAVE WON THE 2010 CRICKET CHAMPIONSHIP TROPHY.";
                        // The message scrolls left 3 px per frame and, once its x is at or below
                        // minus six times its length, starts again from 360 at the right edge.
                        if(stepCounter <= -message.length() * 6)
                            stepCounter = 360;
                        stepCounter -= 3;
                        BitmapFont.drawText(g1, message, stepCounter, 613, 0, BitmapFont.blueImage);
                        return;
                    }
                    // Mid-innings card opened by '#', '3' or the scorecard touch strip. It uses
                    // the Scorecard layout with rows 5 px lower and no pause bar, and fire returns
                    // to Gameplay.
                    if(screen.equals("Scorecard1"))
                    {
                        setShotType((byte)0);
                        g1.setColor(0, 0, 0);
                        if(!ChampionshipScreen.teamNames[homeTeam].equals("SOUTH AFRICA") && !ChampionshipScreen.teamNames[homeTeam].equals("WEST INDIES") && !ChampionshipScreen.teamNames[homeTeam].equals("NEW ZEALAND"))
                            g1.fillRect(25, 25, ChampionshipScreen.teamNames[homeTeam].length() * 9, 12);
                        else
                            g1.fillRect(25, 25, ChampionshipScreen.teamNames[homeTeam].length() * 9 - 4, 12);
                        g1.fillRect(244, 9, 22, 13);
                        BitmapFont.drawText(g1, ChampionshipScreen.teamNames[homeTeam], 66, 26, 0, BitmapFont.blueImage);
                        g1.drawImage(flags[homeTeam], 245, 9, 20);
                        for(int j = 0; j <= 15; j++)
                        {
                            if(j <= 14 && j != match.strikerIndex && j != match.nonStrikerIndex)
                            {
                                g1.setColor(51, 51, 51);
                                g1.fillRect(10, (j + 3) * 30 - 4, 340, 30);
                            }
                            if(j <= 14)
                            {
                                g1.setColor(116, 116, 116);
                                g1.fillRect(10, (j + 3) * 30 - 4, 1, 30);
                                g1.fillRect(350, (j + 3) * 30 - 4, 1, 30);
                            }
                            g1.setColor(116, 116, 116);
                            g1.fillRect(10, (j + 3) * 30 - 4, 340, 1);
                            if(j < 11)
                            {
                                BitmapFont.drawText(g1, MainCanvas.batterNames[(homeTeam * 11 + j)], 30, (j + 3) * 30, 0, BitmapFont.blueImage);
                                if(j <= match.strikerIndex || j <= match.nonStrikerIndex)
                                {
                                    if(match.batterStatus[j] == 1)
                                        BitmapFont.drawText(g1, "BLD", 200, (j + 3) * 30, 0, BitmapFont.blueImage);
                                    else
                                    if(match.batterStatus[j] == 2)
                                        BitmapFont.drawText(g1, "CTH", 200, (j + 3) * 30, 0, BitmapFont.blueImage);
                                    else
                                    if(match.batterStatus[j] == 3)
                                        BitmapFont.drawText(g1, "LBW", 200, (j + 3) * 30, 0, BitmapFont.blueImage);
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.batterRuns[j]).toString(), 280, (j + 3) * 30, 0, BitmapFont.blueImage);
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("(").append(match.batterBalls[j]).append(" )").toString(), 300, (j + 3) * 30, 0, BitmapFont.blueImage);
                                }
                            }
                            if(j == 12)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append("OVERS  ").append(match.oversBowled).append(" . ").append(match.balls).toString(), 30, (j + 3) * 30, 0, BitmapFont.blueImage);
                                BitmapFont.drawText(g1, "TOTAL ", 190, (j + 3) * 30, 0, BitmapFont.blueImage);
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(match.runs).append("/").append(match.wickets).toString(), 280, (j + 3) * 30, 0, BitmapFont.blueImage);
                            } else
                            if(j == 13)
                                BitmapFont.drawText(g1, "FOW ", 30, (j + 3) * 30, 0, BitmapFont.blueImage);
                        }

                        if(Match.matchType == 0 || Match.matchType == 2)
                        {
                            if(match.runs >= MatchSettings.target)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" WIN BY ").append(10 - match.wickets).append(" WICKETS ").toString(), 200, 545, 20, BitmapFont.blueImage);
                            } else
                            if(match.runs == MatchSettings.target - 1)
                                BitmapFont.drawText(g1, "ITS A TIE", 200, 606, 20, BitmapFont.blueImage);
                            else
                            if(match.oversBowled >= MatchSettings.overs || match.wickets == 10)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" LOSE BY ").append(MatchSettings.target - match.runs - 1).append(" RUNS").toString(), 200, 545, 20, BitmapFont.blueImage);
                            }
                            if(match.oversBowled < MatchSettings.overs && match.wickets != 10 && match.runs < MatchSettings.target)
                            {
                                BitmapFont.drawText(g1, (new StringBuffer()).append(ChampionshipScreen.teamNames[homeTeam]).append(" REQUIRE ").append(MatchSettings.target - match.runs).append(" RUNS  ").toString(), 180, 545, 20, BitmapFont.yellowImage);
                                BitmapFont.drawText(g1, (new StringBuffer()).append("TO WIN IN ").append((MatchSettings.overs - 1 - match.oversBowled) * 6 + (6 - match.balls)).append(" BALLS").toString(), 180, 577, 20, BitmapFont.yellowImage);
                            }
                        }
                        return;
                    }
                } else
                if(MainCanvas.paused)
                {
                    // Paused overlay. Match types 0 and 2 get the two charts chosen by chartPage;
                    // type 1 gets a plain PAUSED band.
                    g1.setColor(0, 0, 0);
                    g1.fillRect(0, 310, 360, 20);
                    g1.setFont(MainCanvas.textFont);
                    g1.setColor(255, 255, 255);
                    if(Match.matchType != 1)
                    {
                        g1.setColor(0, 204, 255);
                        // Axes: a vertical bar at x 50 from y 200 to 529 and a horizontal bar at y
                        // 500 from x 30 to 329.
                        g1.fillRect(50, 200, 2, 330);
                        g1.fillRect(30, 500, 300, 2);
                        if(chartPage == 0)
                        {
                            // Runs per grid step on the y axis: 20 below a target of 200, 40 below
                            // 400, 60 up to 600. The target line divides by runStep / 20, so it expects
                            // a target of at most 600. Target 70 over 3 overs draws from (50, 500)
                            // to (125, 430).
                            int runStep = 0;
                            if(MatchSettings.target < 200)
                                runStep = 20;
                            else
                            if(MatchSettings.target < 400)
                                runStep = 40;
                            else
                            if(MatchSettings.target <= 600)
                                runStep = 60;
                            // Eleven labels on each axis: overs 0 to 10 every 24 px along the
                            // bottom, and run values i x runStep up the left side.
                            for(int i1 = 0; i1 < 11; i1++)
                            {
                                // The grid has ten lines each way, 25 px apart, starting 25 px
                                // from the axes: vertical lines at x 75 to 300 and horizontal
                                // lines at y 475 up to 250.
                                if(i1 <= 9)
                                {
                                    g1.setColor(51, 51, 51);
                                    g1.fillRect(50 + 25 * (i1 + 1), 250, 1, 250);
                                    g1.fillRect(50, 500 - 25 * (i1 + 1), 250, 1);
                                }
                                g1.setColor(255, 255, 255);
                                // Over labels 0 to 9 sit at x 52 + 24i, label 9 at 268, and label
                                // 10 gets its own x of 288.
                                if(i1 <= 9)
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("").append(i1).toString(), 28 + 24 * (i1 + 1), 520, 0, BitmapFont.blueImage);
                                else
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("").append(i1).toString(), (10 + 24 * (i1 + 1)) - 4 + 18, 520, 0, BitmapFont.blueImage);
                                // Run labels climb 25 px per step from y 490: with runStep 20,
                                // label 0 is at y 490 and label 200 at y 240.
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(i1 * runStep).toString(), 15, (215 - 25 * (i1 + 1)) + 300, 0, BitmapFont.blueImage);
                            }

                            g1.setColor(255, 255, 255);
                            g1.drawLine(50, 500, 50 + 25 * MatchSettings.overs, 500 - MatchSettings.target / (runStep / 20));
                            g1.translate(20, 290);
                            g1.setColor(255, 0, 0);
                            // graphY is the running height. Each finished over moves 20 px right and
                            // climbs by its runs. The over in progress climbs by the sum of its
                            // balls and moves 3 px per ball. An opening over of 8 runs draws from
                            // (30, 210) to (50, 202).
                            int graphY = 210;
                            for(int over = 0; over <= match.oversBowled; over++)
                            {
                                if(over != match.oversBowled)
                                    g1.drawLine(30 + over * 20, graphY, 30 + 20 * (over + 1), graphY - match.runProgression[over]);
                                else
                                {
                                    int runsInOver = 0;
                                    if(match.balls != 0)
                                    {
                                        for(int ball = 0; ball < match.balls; ball++)
                                            if(match.ballOutcomes[ball] <= 6 && match.ballOutcomes[ball] >= 0)
                                                runsInOver += match.ballOutcomes[ball];

                                    }
                                    g1.drawLine(30 + over * 20, graphY, (30 + 3 * match.balls) + over * 20, graphY - runsInOver);
                                }
                                graphY -= match.runProgression[over];
                            }

                            g1.translate(-20, -290);
                            BitmapFont.drawText(g1, "RUN PROGRESSION GRAPH", 180, 100, 20, BitmapFont.fontGray);
                            g1.translate(50, 0);
                        } else
                        {
                            for(int j = 0; j < 11; j++)
                            {
                                if(j <= 9)
                                {
                                    g1.setColor(51, 51, 51);
                                    g1.fillRect(50 + 25 * (j + 1), 250, 1, 250);
                                    g1.fillRect(50, 500 - 25 * (j + 1), 250, 1);
                                }
                                g1.setColor(255, 255, 255);
                                // Over labels 1 to 10 sit at x 45 + 25(j2 + 1), from 70 to 295.
                                for(int j2 = 0; j2 < 10; j2++)
                                    BitmapFont.drawText(g1, (new StringBuffer()).append("").append(j2 + 1).toString(), 45 + 25 * (j2 + 1), 520, 0, BitmapFont.blueImage);

                                // Run labels go up in sixes, 26 px apart: 0 at y 499 and 60 at y
                                // 239.
                                BitmapFont.drawText(g1, (new StringBuffer()).append("").append(j * 6).toString(), 25, (225 - 26 * (j + 1)) + 300, 0, BitmapFont.blueImage);
                            }

                            BitmapFont.drawText(g1, "BACK", 308, 618, 0, BitmapFont.blueImage);
                            BitmapFont.drawText(g1, "NEXT", 5, 618, 0, BitmapFont.blueImage);
                            g1.translate(20, 290);
                            // Finished overs use runProgression and overWickets. The current over
                            // is rebuilt from ballOutcomes, with outcome 10 counted as a wicket.
                            // Bars are 3 px per run and 10 px wide, and each wicket adds a red dot
                            // 10 px higher. An over of 5 runs gives a bar from local y 195, 13 px
                            // tall.
                            for(int over = 0; over <= match.oversBowled; over++)
                                if(over != match.oversBowled)
                                {
                                    g1.setColor(255, 255, 255);
                                    // After the translate by (20, 290), over n's bar starts at
                                    // screen x 75 + 25n and its top at 500 - 3r, ending 2 px above
                                    // the axis. An over of 0 runs gives a height of -2, and
                                    // fillRect draws nothing for it.
                                    g1.fillRect(50 + 25 * over + 5, 210 - match.runProgression[over] * 3, 10, match.runProgression[over] * 3 - 2);
                                    for(int k3 = 0; k3 < match.overWickets[over]; k3++)
                                    {
                                        g1.setColor(255, 0, 0);
                                        g1.fillArc(50 + 25 * over + 8, (210 - match.runProgression[over] * 3) - 10 * (k3 + 1), 5, 5, 0, 360);
                                    }

                                } else
                                {
                                    int runsInOver = 0;
                                    int wicketsInOver = 0;
                                    if(match.balls != 0)
                                    {
                                        for(int ball = 0; ball < match.balls; ball++)
                                        {
                                            if(match.ballOutcomes[ball] <= 6 && match.ballOutcomes[ball] >= 0)
                                                runsInOver += match.ballOutcomes[ball];
                                            if(match.ballOutcomes[ball] == 10)
                                                wicketsInOver++;
                                        }

                                    }
                                    g1.setColor(255, 255, 255);
                                    g1.fillRect(50 + 25 * over + 5, 210 - runsInOver * 3, 10, runsInOver * 3 - 2);
                                    for(int j4 = 0; j4 < wicketsInOver; j4++)
                                    {
                                        g1.setColor(255, 0, 0);
                                        g1.fillArc(50 + 25 * over + 8, (210 - runsInOver * 3) - 10 * (j4 + 1), 5, 5, 0, 360);
                                    }

                                }

                            g1.translate(-20, -290);
                            g1.translate(-50, 0);
                            BitmapFont.drawText(g1, "MANHATTAN", 180, 100, 20, BitmapFont.fontGray);
                            g1.translate(50, 0);
                        }
                        g1.translate(-50, 0);
                        BitmapFont.drawText(g1, "BACK", 308, 618, 0, BitmapFont.blueImage);
                        BitmapFont.drawText(g1, "NEXT", 5, 618, 0, BitmapFont.blueImage);
                        return;
                    }
                    // Type 1 has no charts; it shows a white band with PAUSED centred at y 120.
                    g1.setColor(255, 255, 255);
                    g1.fillRect(0, 118, 360, 20);
                    g1.setColor(0, 0, 0);
                    g1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g1.drawString("PAUSED", 180, 120, 17);
                }
            }
        }
    }

    /**
     * Draws the small batter for shotType from the small sheets, using the same per-shotFrame
     * positions that drawShotAnimation puts in clipX and clipY. Apart from the type 0 stance it
     * reads frameIndex without changing it, so it shows whatever frame the last drawShotAnimation
     * call chose.
     */
    private void drawSmallShot()
    {
        switch(shotType)
        {
        case 0: // '\0'
            // Stance loop: frame 1 while shotFrame is 0 to 14, frame 0 for 15 to 24, and after 25
            // the counter restarts. At exactly 25 neither branch runs, so the previous frame and
            // position stay.
            if(shotFrame < 15)
            {
                clipX = 97;
                clipY = 235;
                frameIndex = 1;
            } else
            if(shotFrame < 25)
            {
                frameIndex = 0;
                clipX = 97;
                clipY = 235;
            }
            if(shotFrame > 25)
                shotFrame = 0;
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 1: // '\001'
            // Before shotFrame 3 every stroke type shows the stance sheet at (92, 235) with
            // frameIndex 2 from setShotType, and returns.
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            // From shotFrame 3 the position is set only on the listed frames and kept afterwards,
            // so later frames reuse the last one set.
            if(shotFrame == 3)
            {
                clipX = 90;
                clipY = 241;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallDotImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 2: // '\002'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 78;
                clipY = 237;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallDotImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 3: // '\003'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 90;
                clipY = 235;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallDotImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 4: // '\004'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 90;
                clipY = 235;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallDotImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 5: // '\005'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 80;
                clipY = 225;
            } else
            if(shotFrame == 4)
            {
                clipX = 80;
                clipY = 225;
            } else
            if(shotFrame == 5)
            {
                clipX = 80;
                clipY = 221;
            } else
            if(shotFrame == 6)
            {
                clipX = 70;
                clipY = 225;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallHookImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 6: // '\006'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 92;
                clipY = 235;
            } else
            if(shotFrame == 4)
            {
                clipX = 92;
                clipY = 235;
            } else
            if(shotFrame == 5)
            {
                clipX = 85;
                clipY = 235;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallPullImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 7: // '\007'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 90;
                clipY = 235;
            } else
            if(shotFrame == 4)
            {
                clipX = 99;
                clipY = 245;
            } else
            if(shotFrame == 5)
            {
                clipX = 105;
                clipY = 245;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallSquareCutImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 8: // '\b'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 116;
                clipY = 235;
            } else
            if(shotFrame == 4)
            {
                clipX = 101;
                clipY = 234;
            } else
            if(shotFrame == 5)
            {
                clipX = 110;
                clipY = 236;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallStraightDriveImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 9: // '\t'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 95;
                clipY = 229;
            } else
            if(shotFrame == 4)
            {
                clipX = 95;
                clipY = 229;
            } else
            if(shotFrame == 5)
            {
                clipX = 101;
                clipY = 230;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallOffDriveImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 10: // '\n'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 99;
                clipY = 235;
            } else
            if(shotFrame == 4)
            {
                clipX = 77;
                clipY = 235;
            } else
            if(shotFrame == 5)
            {
                clipX = 103;
                clipY = 235;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallSweepImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 11: // '\013'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 90;
                clipY = 235;
            } else
            if(shotFrame == 4)
            {
                clipX = 80;
                clipY = 241;
            } else
            if(shotFrame == 5)
            {
                clipX = 85;
                clipY = 235;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallOnDriveImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 12: // '\f'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
                graphics.drawImage(smallInitialImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
                graphics.setClip(0, 0, 360, 640);
                return;
            }
            if(shotFrame == 3)
            {
                clipX = 87;
                clipY = 238;
            } else
            if(shotFrame == 4)
            {
                clipX = 33;
                clipY = 242;
            } else
            if(shotFrame >= 5 && shotFrame <= 7)
            {
                clipX = 40;
                clipY = 238;
                // Frames 5 to 7 force animStart to 31, so drawShotAnimation holds frame 31 for
                // those three frames, and this small figure follows one paint later.
                animStart = 31;
            } else
            if(shotFrame == 8)
            {
                clipX = 43;
                clipY = 251;
            }
            graphics.setClip(clipX, clipY, smallShotWidth[frameIndex], 150);
            graphics.drawImage(smallFallImage, clipX - smallShotOffsetX[frameIndex], clipY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;
        }
    }

    /**
     * Draws the full-size batter at shotX, shotY and runs each stroke's timing window. Every
     * stroke type shows the stance until shotFrame 3, then plays animStart up to animEnd, and once
     * shotFrame passes 25 calls setShotType(0). A window compares inputCode with fixed values for
     * match.bowlingCategory, match.delivery and shotLocked; a hit sets Match.shotResult, calls
     * match.applyEvent(2, n), written below as event n, and plays a sound. Any call made while
     * shotFrame holds a window's value runs that window again.
     */
    private void drawShotAnimation()
    {
        switch(shotType)
        {
        case 0: // '\0'
            // Same stance loop as drawSmallShot, drawn at shotX, shotY, which stay at (83, 145)
            // for type 0.
            if(shotFrame < 15)
            {
                clipX = 97;
                clipY = 235;
                frameIndex = 1;
            } else
            if(shotFrame < 25)
            {
                frameIndex = 0;
                clipX = 97;
                clipY = 235;
            }
            if(shotFrame > 25)
                shotFrame = 0;
            graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
            graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
            graphics.setClip(0, 0, 360, 640);
            break;

        case 1: // '\001'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 90;
                    clipY = 241;
                    shotX = 84;
                    shotY = 137;
                    // Dot stroke of type 1, judged only in categories 0, 4 and 5 and only when not
                    // locked. inputCode 2 or less is too early and 6 or more too late; 2 to 4
                    // against delivery 4 becomes perfect with event 4, and 6 on any other delivery
                    // reports event 5. Input 2 on delivery 4 first sets -2 and is then overwritten
                    // with 0.
                    if((match.bowlingCategory == 0 || match.bowlingCategory == 4 || match.bowlingCategory == 5) && !shotLocked)
                    {
                        if(inputCode <= 2)
                            Match.shotResult = -2;
                        if(inputCode >= 6)
                            Match.shotResult = 2;
                        if(inputCode == 3 || inputCode == 4 || inputCode == 2)
                            if(match.delivery == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)4);
                                Sound.playSound(1);
                            }
                        if(inputCode == 6 && match.delivery != 4)
                        {
                            Match.shotResult = 2;
                            match.applyEvent((byte)2, (byte)5);
                            Sound.playSound(1);
                        }
                    }
                }
                // From frame 3 each call shows animStart and moves it on; for the dot strokes
                // animStart already equals animEnd, so one frame holds.
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(dotImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            // After shotFrame 25 the batter returns to stance through setShotType(0), which also
            // sets shotFrame back to 0.
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 2: // '\002'
            if(shotFrame < 3)
            {
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                // Types 2 to 4 have no timing window; at shotFrame 3 they only move the frame,
                // here to (51, 134).
                if(shotFrame == 3)
                {
                    clipX = 78;
                    clipY = 237;
                    shotX = 51;
                    shotY = 134;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(dotImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 3: // '\003'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 90;
                    clipY = 235;
                    shotX = 80;
                    shotY = 136;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(dotImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 4: // '\004'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 90;
                    clipY = 235;
                    shotX = 64;
                    shotY = 138;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(dotImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 5: // '\005'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    // Hook window for categories 0, 4 and 5 when not locked: 3 is perfect with
                    // event 0 and sound 0, 4 is late with event 1. Below 3 is too early and above
                    // 4 too late, with no event. The hook is not judged in other categories.
                    if((match.bowlingCategory == 0 || match.bowlingCategory == 4 || match.bowlingCategory == 5) && !shotLocked)
                    {
                        if(inputCode < 3)
                            Match.shotResult = -2;
                        if(inputCode > 4)
                            Match.shotResult = 2;
                        if(inputCode == 3)
                        {
                            Match.shotResult = 0;
                            match.applyEvent((byte)2, (byte)0);
                            Sound.playSound(0);
                        }
                        if(inputCode == 4)
                        {
                            Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        }
                    }
                    // The hook then moves left over four frames, shotX 96, 88, 78 and 39 at
                    // shotFrame 3 to 6, while animStart runs 7 to 10.
                    shotX = 96;
                    shotY = 145;
                    clipX = 80;
                    clipY = 225;
                } else
                if(shotFrame == 4)
                {
                    clipX = 80;
                    clipY = 225;
                    shotX = 88;
                    shotY = 144;
                } else
                if(shotFrame == 5)
                {
                    clipX = 80;
                    clipY = 221;
                    shotX = 78;
                    shotY = 145;
                } else
                if(shotFrame == 6)
                {
                    clipX = 70;
                    clipY = 225;
                    shotX = 39;
                    shotY = 145;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(hookImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 6: // '\006'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 92;
                    clipY = 235;
                    shotX = 83;
                    shotY = 146;
                } else
                if(shotFrame == 4)
                {
                    // The pull is judged at shotFrame 4. In categories 0, 4 and 5, delivery 1
                    // answers only inputs 6 and 7, with event 5 and a wrong-shot verdict of 10.
                    // Other deliveries take 4 as perfect, 5 as late, 6 as too late with event 5, 3
                    // or less as too early and above 6 as too late.
                    if(match.bowlingCategory == 0 || match.bowlingCategory == 4 || match.bowlingCategory == 5)
                    {
                        if(!shotLocked)
                        {
                            if(match.delivery == 1)
                            {
                                if(inputCode >= 6 && inputCode <= 7)
                                {
                                    match.applyEvent((byte)2, (byte)5);
                                    Match.shotResult = 10;
                                    Sound.playSound(1);
                                }
                            } else
                            {
                                if(inputCode <= 3)
                                    Match.shotResult = -2;
                                if(inputCode > 6)
                                    Match.shotResult = 2;
                                if(inputCode == 4)
                                {
                                    Match.shotResult = 0;
                                    match.applyEvent((byte)2, (byte)0);
                                    Sound.playSound(0);
                                }
                                if(inputCode == 5)
                                {
                                    Match.shotResult = 1;
                                    match.applyEvent((byte)2, (byte)1);
                                    Sound.playSound(1);
                                }
                                if(inputCode == 6)
                                {
                                    Match.shotResult = 2;
                                    match.applyEvent((byte)2, (byte)5);
                                    Sound.playSound(1);
                                }
                            }
                        }
                    } else
                    if(!shotLocked)
                    {
                        // Other categories have three tables. Delivery 4: 2 perfect, 3 late, 1
                        // early with event 5, 0 too early, above 3 too late. Delivery 3 in
                        // category 1 shifts each value down by one: 1 perfect, 2 late, 0 early
                        // with event 5.
                        if(match.delivery == 4)
                        {
                            if(inputCode <= 0)
                                Match.shotResult = -2;
                            if(inputCode > 3)
                                Match.shotResult = 2;
                            if(inputCode == 2)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            }
                            if(inputCode == 3)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                            if(inputCode == 1)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)5);
                                Sound.playSound(1);
                            }
                        } else
                        if(match.delivery == 3 && match.bowlingCategory == 1)
                        {
                            if(inputCode < 0)
                                Match.shotResult = -2;
                            if(inputCode > 3)
                                Match.shotResult = 2;
                            if(inputCode == 1)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            }
                            if(inputCode == 2)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                            if(inputCode == 0)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)5);
                                Sound.playSound(1);
                            }
                        } else
                        {
                            // Remaining deliveries: 4 perfect, 5 late, 3 early with event 4. Input
                            // 6 reports event 5 and input 2 event 3, each keeping the too late or
                            // too early verdict set just before.
                            if(inputCode <= 2)
                                Match.shotResult = -2;
                            if(inputCode >= 6)
                                Match.shotResult = 2;
                            if(inputCode == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            }
                            if(inputCode == 5)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                            if(inputCode == 6)
                            {
                                match.applyEvent((byte)2, (byte)5);
                                Sound.playSound(1);
                            }
                            if(inputCode == 3)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)4);
                                Sound.playSound(1);
                            }
                            if(inputCode == 2)
                            {
                                match.applyEvent((byte)2, (byte)3);
                                Sound.playSound(1);
                            }
                        }
                    }
                    // Frame positions are set after the window: (94, 146) at shotFrame 4 and (73,
                    // 147) at shotFrame 5.
                    clipX = 92;
                    clipY = 235;
                    shotX = 94;
                    shotY = 146;
                } else
                if(shotFrame == 5)
                {
                    shotX = 73;
                    shotY = 147;
                    clipX = 85;
                    clipY = 235;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(pullImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 7: // '\007'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 90;
                    clipY = 235;
                    shotX = 64;
                    shotY = 143;
                    // Square cut window at shotFrame 3, categories 1 to 3 when not locked: 4
                    // perfect with event 0, 5 late with event 3, 6 too late with event 2, 3 early
                    // with event 1, 7 too late with event 5. Input 2 or less is too early with no
                    // event.
                    if(match.bowlingCategory != 0 && match.bowlingCategory != 4 && match.bowlingCategory != 5)
                    {
                        if(!shotLocked)
                        {
                            if(inputCode <= 2)
                                Match.shotResult = -2;
                            if(inputCode >= 7)
                                Match.shotResult = 2;
                            if(inputCode == 7)
                            {
                                match.applyEvent((byte)2, (byte)5);
                                Sound.playSound(1);
                            } else
                            if(inputCode == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            } else
                            if(inputCode == 5)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)3);
                                Sound.playSound(1);
                            } else
                            if(inputCode == 6)
                            {
                                Match.shotResult = 2;
                                match.applyEvent((byte)2, (byte)2);
                                Sound.playSound(1);
                            } else
                            if(inputCode == 3)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                        }
                    } else
                    if(!shotLocked)
                    {
                        // Categories 0, 4 and 5 when not locked: 4 perfect, 5 late with event 1, 6
                        // too late with event 2, 1 or less too early.
                        if(inputCode <= 1)
                            Match.shotResult = -2;
                        if(inputCode >= 6)
                            Match.shotResult = 2;
                        if(inputCode == 4)
                        {
                            Match.shotResult = 0;
                            match.applyEvent((byte)2, (byte)0);
                            Sound.playSound(0);
                        }
                        if(inputCode == 5)
                        {
                            Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        }
                        if(inputCode == 6)
                        {
                            Match.shotResult = 2;
                            match.applyEvent((byte)2, (byte)2);
                            Sound.playSound(1);
                        }
                        // Inputs 2 and 3 both end in event 1, judged EARLY (-1). inputCode then
                        // becomes -1, which no later window accepts.
                        if(inputCode == 3)
                            inputCode = 2;
                        if(inputCode == 2)
                        {
                            inputCode = -1;
                            Match.shotResult = -1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        }
                    } else
                    {
                        // A locked square cut in categories 0, 4 and 5 is always a wrong shot with
                        // a sound, and inputs of 4 or more also report event 4 unless the delivery
                        // is 3 or 4. A locked square cut in categories 1 to 3 reaches neither
                        // branch and is not judged.
                        Match.shotResult = 10;
                        if(inputCode >= 4 && match.delivery != 4 && match.delivery != 3)
                            match.applyEvent((byte)2, (byte)4);
                        Sound.playSound(1);
                    }
                } else
                if(shotFrame == 4)
                {
                    // Positions for frames 4 and 5. From frame 4 paint also redraws a slice of
                    // this sheet over the background.
                    clipX = 99;
                    clipY = 245;
                    shotX = 86;
                    shotY = 143;
                } else
                if(shotFrame == 5)
                {
                    clipX = 105;
                    clipY = 245;
                    shotX = 90;
                    shotY = 143;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(squareCutImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 8: // '\b'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                // Straight drive window at shotFrame 3, categories 1 to 3 when not locked: 4
                // perfect with event 0, 2 and 3 early with event 1, 5 and 6 late with event 3
                // unless delivery 9, 7 or more too late. Input 1 is too early and reports event 4
                // unless the delivery is 9 or 10.
                if(shotFrame == 3)
                    if(match.bowlingCategory != 0 && match.bowlingCategory != 4 && match.bowlingCategory != 5)
                    {
                        if(!shotLocked)
                        {
                            if(inputCode <= 1)
                                Match.shotResult = -2;
                            if(inputCode >= 7)
                                Match.shotResult = 2;
                            if(inputCode == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(1);
                            }
                            if(inputCode == 2 || inputCode == 3)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                            if((inputCode == 5 || inputCode == 6) && match.delivery != 9)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)3);
                                Sound.playSound(1);
                            }
                            if(inputCode == 1)
                                if(match.delivery != 9 && match.delivery != 10)
                                {
                                    Sound.playSound(1);
                                    match.applyEvent((byte)2, (byte)4);
                                }
                        }
                    } else
                    if(!shotLocked)
                    {
                        // Categories 0, 4 and 5 when not locked: 4 perfect, 3 early with event 1,
                        // 5 late with event 3, and 10 also late since it is first set to 2 then to
                        // 1. Inputs 1 and 2 are too early with event 4 unless the delivery is 9 or
                        // 10.
                        if(inputCode <= 2)
                            Match.shotResult = -2;
                        if(inputCode >= 5)
                            Match.shotResult = 2;
                        if(inputCode == 4)
                        {
                            Match.shotResult = 0;
                            match.applyEvent((byte)2, (byte)0);
                            Sound.playSound(0);
                        }
                        if(inputCode == 3)
                        {
                            Match.shotResult = -1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        }
                        if(inputCode == 5 || inputCode == 10)
                        {
                            Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)3);
                            Sound.playSound(1);
                        }
                        if(inputCode == 2 || inputCode == 1)
                            if(match.delivery != 9 && match.delivery != 10)
                            {
                                match.applyEvent((byte)2, (byte)4);
                                Sound.playSound(1);
                            }
                    }
                // Drive frame positions, set after the window on frames 3 to 5.
                if(shotFrame == 3)
                {
                    clipX = 116;
                    clipY = 235;
                    shotX = 99;
                    shotY = 139;
                } else
                if(shotFrame == 4)
                {
                    clipX = 101;
                    clipY = 234;
                    shotX = 97;
                    shotY = 139;
                } else
                if(shotFrame == 5)
                {
                    clipX = 110;
                    clipY = 236;
                    shotX = 96;
                    shotY = 138;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(straightDriveImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 9: // '\t'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                // Off drive, categories 1 to 3 when not locked: 4 perfect, 5 late with event 2, 3
                // early with event 1, 6 too late with event 3 and sound 0, 2 too early with event
                // 5, and 2 or less or 6 or more too early or too late.
                if(shotFrame == 3)
                    if(match.bowlingCategory != 0 && match.bowlingCategory != 4 && match.bowlingCategory != 5)
                    {
                        if(!shotLocked)
                        {
                            if(inputCode <= 2)
                                Match.shotResult = -2;
                            if(inputCode >= 6)
                                Match.shotResult = 2;
                            if(inputCode == 2)
                                match.applyEvent((byte)2, (byte)5);
                            if(inputCode == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            }
                            if(inputCode == 6)
                            {
                                match.applyEvent((byte)2, (byte)3);
                                Sound.playSound(0);
                            }
                            if(inputCode == 5)
                            {
                                Match.shotResult = -1;
                                if(inputCode == 5)
                                    Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)2);
                                Sound.playSound(1);
                            }
                            if(inputCode == 3)
                            {
                                Match.shotResult = -1;
                                if(inputCode == 5)
                                    Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                        } else
                        {
                            // Locked in categories 1 to 3 it is a wrong shot. Delivery 8 in
                            // category 1, or inputs 3 and 4 on delivery 8, also call applyEvent(0,
                            // 2), set shotKind 2 and report event 4.
                            Match.shotResult = 10;
                            if(match.delivery == 8 && match.bowlingCategory == 1)
                            {
                                match.applyEvent((byte)0, (byte)2);
                                match.shotKind = 2;
                                match.applyEvent((byte)2, (byte)4);
                                Sound.playSound(0);
                            } else
                            if(inputCode > 2 && inputCode <= 4 && match.delivery == 8)
                            {
                                match.applyEvent((byte)0, (byte)2);
                                match.shotKind = 2;
                                match.applyEvent((byte)2, (byte)4);
                                Sound.playSound(0);
                            }
                        }
                    } else
                    if(!shotLocked)
                    {
                        // Categories 0, 4 and 5 when not locked, first match wins: 2 reports event
                        // 5 unless delivery 9; 4 perfect; 10, or 6 on delivery 9, late with event
                        // 3; 3 early with event 1; 5 late with event 2. The too early and too late
                        // verdicts for 2 or less and 5 or more are set before this chain.
                        if(inputCode <= 2)
                            Match.shotResult = -2;
                        if(inputCode >= 5)
                            Match.shotResult = 2;
                        if(inputCode == 2 && match.delivery != 9)
                        {
                            match.applyEvent((byte)2, (byte)5);
                            Sound.playSound(1);
                        } else
                        if(inputCode == 4)
                        {
                            Match.shotResult = 0;
                            match.applyEvent((byte)2, (byte)0);
                            Sound.playSound(0);
                        } else
                        if(inputCode == 10 || inputCode == 6 && match.delivery == 9)
                        {
                            Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)3);
                            Sound.playSound(1);
                        } else
                        if(inputCode == 3)
                        {
                            Match.shotResult = -1;
                            if(inputCode == 5)
                                Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        } else
                        if(inputCode == 5)
                        {
                            Match.shotResult = -1;
                            if(inputCode == 5)
                                Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)2);
                            Sound.playSound(1);
                        }
                    } else
                    {
                        // A locked off drive in categories 0, 4 and 5 is also a wrong shot. In
                        // category 0, delivery 7 with input 3 to 6 sets dismissalType to 3 and reports
                        // events, and other inputs set fieldFlag. Delivery 10 with input 3 or 4
                        // sets dismissalType and reports event 5.
                        Match.shotResult = 10;
                        if(match.bowlingCategory == 0)
                        {
                            if(match.delivery == 7)
                                if(inputCode > 2 && inputCode <= 6)
                                {
                                    match.dismissalType = 3;
                                    match.applyEvent((byte)0, (byte)2);
                                    match.applyEvent((byte)2, (byte)5);
                                } else
                                {
                                    match.fieldFlag = true;
                                }
                            if(match.delivery == 10 && inputCode > 2 && inputCode <= 4)
                            {
                                match.dismissalType = 3;
                                match.applyEvent((byte)2, (byte)5);
                            }
                        } else
                        if(inputCode > 2 && inputCode <= 4)
                        {
                            // Categories 4 and 5, locked, with input 3 or 4: applyEvent(0, 2) and
                            // event 4, and in category 4 on delivery 9 also dismissalType 3 and
                            // event 5.
                            match.applyEvent((byte)0, (byte)2);
                            match.applyEvent((byte)2, (byte)4);
                            if(match.bowlingCategory == 4 && match.delivery == 9)
                            {
                                match.dismissalType = 3;
                                match.applyEvent((byte)2, (byte)5);
                            }
                        }
                    }
                if(shotFrame == 3)
                {
                    clipX = 95;
                    clipY = 229;
                    shotX = 93;
                    shotY = 145;
                } else
                if(shotFrame == 4)
                {
                    clipX = 95;
                    clipY = 229;
                    shotX = 95;
                    shotY = 145;
                } else
                if(shotFrame == 5)
                {
                    clipX = 101;
                    clipY = 230;
                    shotX = 97;
                    shotY = 145;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(offDriveImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 10: // '\n'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 99;
                    clipY = 235;
                    shotX = 95;
                    shotY = 155;
                    // Sweep window at shotFrame 3. Categories 1 to 3 when not locked: 3 perfect
                    // with event 0; 2 and 4 both report event 1, 2 as late and 4 as early. Other
                    // inputs leave the verdict as it was.
                    if(match.bowlingCategory != 0 && match.bowlingCategory != 4 && match.bowlingCategory != 5)
                    {
                        if(!shotLocked)
                        {
                            if(inputCode == 3)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            }
                            if(inputCode == 4 || inputCode == 2)
                            {
                                Match.shotResult = -1;
                                if(inputCode == 2)
                                    Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                        }
                    } else
                    if(!shotLocked)
                    {
                        // Categories 0, 4 and 5 when not locked: 3 perfect, 2 late with event 1, 4
                        // early with event 2.
                        if(inputCode == 3)
                        {
                            Match.shotResult = 0;
                            match.applyEvent((byte)2, (byte)0);
                            Sound.playSound(0);
                        }
                        if(inputCode == 2)
                        {
                            Match.shotResult = -1;
                            if(inputCode == 2)
                                Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)1);
                            Sound.playSound(1);
                        }
                        if(inputCode == 4)
                        {
                            Match.shotResult = -1;
                            if(inputCode == 2)
                                Match.shotResult = 1;
                            match.applyEvent((byte)2, (byte)2);
                            Sound.playSound(1);
                        }
                    }
                } else
                if(shotFrame == 4)
                {
                    clipX = 77;
                    clipY = 235;
                    shotX = 73;
                    shotY = 155;
                } else
                if(shotFrame == 5)
                {
                    clipX = 103;
                    clipY = 235;
                    shotX = 89;
                    shotY = 159;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(sweepImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 11: // '\013'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                if(shotFrame == 3)
                {
                    clipX = 90;
                    clipY = 235;
                    shotX = 76;
                    shotY = 146;
                    // The on drive is judged only in categories 0, 4 and 5; the else below belongs
                    // to the !shotLocked test. Unlocked: 4 perfect, 5 late with event 3, 3 early
                    // with event 1, 2 or less too early, 6 or more too late. Locked: a wrong shot,
                    // with event 5 for inputs 3 to 6 unless delivery is 5 or 6. Other categories
                    // only move the frame.
                    if(match.bowlingCategory == 0 || match.bowlingCategory == 4 || match.bowlingCategory == 5)
                        if(!shotLocked)
                        {
                            if(inputCode <= 2)
                                Match.shotResult = -2;
                            if(inputCode >= 6)
                                Match.shotResult = 2;
                            if(inputCode == 4)
                            {
                                Match.shotResult = 0;
                                match.applyEvent((byte)2, (byte)0);
                                Sound.playSound(0);
                            } else
                            if(inputCode == 5)
                            {
                                Match.shotResult = 1;
                                match.applyEvent((byte)2, (byte)3);
                                Sound.playSound(1);
                            } else
                            if(inputCode == 3)
                            {
                                Match.shotResult = -1;
                                match.applyEvent((byte)2, (byte)1);
                                Sound.playSound(1);
                            }
                        } else
                        {
                            Match.shotResult = 10;
                            if(inputCode > 2 && inputCode <= 6)
                                if(match.delivery != 6 && match.delivery != 5)
                                {
                                    match.applyEvent((byte)2, (byte)5);
                                    Sound.playSound(1);
                                }
                        }
                } else
                if(shotFrame == 4)
                {
                    clipX = 80;
                    clipY = 241;
                    shotX = 74;
                    shotY = 146;
                } else
                if(shotFrame == 5)
                {
                    clipX = 85;
                    clipY = 235;
                    shotX = 75;
                    shotY = 146;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(onDriveImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;

        case 12: // '\f'
            if(shotFrame < 3)
            {
                clipX = 92;
                clipY = 235;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(initialImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            } else
            {
                // The fall starts at shotFrame 3, so it has no stance phase and no timing window.
                // Frames 3 and 4 show 29 and 30; frames 5 to 7 reset animStart to 31 and show 31;
                // frame 8 shows 32, which holds until the stroke ends.
                if(shotFrame == 3)
                {
                    clipX = 87;
                    clipY = 238;
                    shotX = 60;
                    shotY = 169;
                } else
                if(shotFrame == 4)
                {
                    // Clearing lineHint here makes every shot key and touch ignore input from
                    // now on. Each handler checks lineHint != -1 first.
                    match.lineHint = -1;
                    clipX = 33;
                    clipY = 242;
                    shotX = 26;
                    shotY = 172;
                } else
                if(shotFrame >= 5 && shotFrame <= 7)
                {
                    clipX = 40;
                    clipY = 238;
                    shotX = 27;
                    shotY = 171;
                    animStart = 31;
                } else
                if(shotFrame == 8)
                {
                    clipX = 43;
                    clipY = 251;
                    shotX = 41;
                    shotY = 201;
                }
                frameIndex = animStart;
                if(animStart < animEnd)
                    animStart++;
                graphics.setClip(shotX, shotY, shotWidth[frameIndex], 150);
                graphics.drawImage(fallImage, shotX - shotOffsetX[frameIndex], shotY, 20);
                graphics.setClip(0, 0, 360, 640);
            }
            if(shotFrame > 25)
                setShotType((byte)0);
            break;
        }
    }

    /**
     * Starts stroke animation type. It picks the frame range animStart..animEnd from the sheet
     * layout in shotOffsetX and puts the stance frame 2 in frameIndex. It also restarts shotFrame,
     * so the timing check at shotFrame 3 runs once for the new stroke. For a value above 12 only
     * shotType changes, and both drawing switches then draw no batter.
     */
    public static void setShotType(byte type)
    {
        shotType = type;
        switch(type)
        {
        case 0: // '\0'
            // Stance uses only frames 0 and 1, which the type 0 branches of both draw methods
            // choose by shotFrame.
            shotX = 83;
            shotY = 145;
            frameIndex = 0;
            animStart = 0;
            animEnd = 1;
            shotFrame = 0;
            return;

        case 1: // '\001'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 3;
            animEnd = 3;
            shotFrame = 0;
            return;

        case 2: // '\002'
            // Type 2 is the only stroke whose frame starts at x 95.
            shotX = 95;
            shotY = 145;
            frameIndex = 2;
            animStart = 4;
            animEnd = 4;
            shotFrame = 0;
            return;

        case 3: // '\003'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 5;
            animEnd = 5;
            shotFrame = 0;
            return;

        case 4: // '\004'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 6;
            animEnd = 6;
            shotFrame = 0;
            return;

        case 5: // '\005'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 7;
            animEnd = 10;
            shotFrame = 0;
            return;

        case 6: // '\006'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 11;
            animEnd = 13;
            shotFrame = 0;
            return;

        case 7: // '\007'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 14;
            animEnd = 16;
            shotFrame = 0;
            return;

        case 8: // '\b'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 17;
            animEnd = 19;
            shotFrame = 0;
            return;

        case 9: // '\t'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 20;
            animEnd = 22;
            shotFrame = 0;
            return;

        case 10: // '\n'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 23;
            animEnd = 25;
            shotFrame = 0;
            return;

        case 11: // '\013'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 26;
            animEnd = 28;
            shotFrame = 0;
            return;

        case 12: // '\f'
            shotX = 83;
            shotY = 145;
            frameIndex = 2;
            animStart = 29;
            animEnd = 32;
            // Starting at 3 skips the stance frames that the other strokes show for shotFrame 0 to
            // 2.
            shotFrame = 3;
            break;
        }
    }

    /**
     * Returns the match to the start of an innings: intro shown, option event reset, batter in
     * stance, counters and per-batter arrays cleared. It runs after loading, on each end-screen
     * frame, when fire leaves an end screen or finishes a round, and between tournament rounds.
     */
    private void resetMatch()
    {
        match.showIntro = true;
        match.applyEvent((byte)0, (byte)0);
        setShotType((byte)0);
        MatchSettings.randomTarget = 0;
        match.balls = 0;
        match.runs = 0;
        match.wickets = 0;
        match.oversBowled = 0;
        // Batters 0 and 1 open, so the scorecard lists them first with figures.
        match.nonStrikerIndex = 1;
        match.strikerIndex = 0;
        match.deliveryActive = false;
        cloud1Y = -185;
        cloud2Y = -185;
        // One loop clears arrays of three sizes: six ball outcomes set to -1, which drawScore and
        // the charts skip, ten per-over entries, and eleven per-batter entries. batterStatus -10
        // prints no dismissal label.
        for(int i = 0; i < 11; i++)
        {
            if(i < 6)
                match.ballOutcomes[i] = -1;
            if(i < 10)
                match.runProgression[i] = 0;
            if(i < 10)
                match.overWickets[i] = 0;
            match.batterRuns[i] = 0;
            match.fallOfWickets[i] = 0;
            match.batterBalls[i] = 0;
            match.batterStatus[i] = -10;
        }

        match.wicketStreak = 0;
    }

    /**
     * Sets up tournament level: overs, a random target and an away team from that level's pool.
     * Level 5 ends the tournament with Gamewin; any other value changes nothing.
     */
    private static void setupLevel(int level)
    {
        // Level 1: 3 overs and a target of 60 to 74, since Math.abs(nextInt() % 15) is 0 to 14.
        // The opponent comes from {1, 3, 5, 11}, drawn again until it differs from both homeTeam
        // and the current awayTeam; with four choices and at most two excluded the loop always
        // ends.
        if(level == 1)
        {
            MatchSettings.overs = 3;
            MatchSettings.bowlingType = 0;
            MatchSettings.target = Math.abs(random.nextInt() % 15);
            MatchSettings.target += 60;
            int ai[] = {
                1, 3, 5, 11
            };
            int l1;
            do
                l1 = Math.abs(random.nextInt() % 4);
            while(ai[l1] == homeTeam || ai[l1] == awayTeam);
            awayTeam = ai[l1];
        } else
        if(level == 2)
        {
            // Level 2: 5 overs, target 80 to 94, opponent from {2, 6, 7} other than homeTeam.
            MatchSettings.overs = 5;
            MatchSettings.bowlingType = 0;
            MatchSettings.target = Math.abs(random.nextInt() % 15);
            MatchSettings.target += 80;
            int ai1[] = {
                2, 6, 7
            };
            int i2;
            do
                i2 = Math.abs(random.nextInt() % 3);
            while(ai1[i2] == homeTeam);
            awayTeam = ai1[i2];
        } else
        if(level == 3)
        {
            // Level 3: 5 overs, target 90 to 109, opponent from {0, 4, 8, 9} other than homeTeam;
            // it may repeat the previous opponent.
            MatchSettings.overs = 5;
            MatchSettings.bowlingType = 0;
            MatchSettings.target = Math.abs(random.nextInt() % 20);
            MatchSettings.target += 90;
            int ai2[] = {
                0, 4, 8, 9
            };
            int j2;
            do
                j2 = Math.abs(random.nextInt() % 4);
            while(ai2[j2] == homeTeam);
            awayTeam = ai2[j2];
        } else
        if(level == 4)
        {
            // Level 4: 10 overs, target 155 to 184, same pool as level 3 but also excluding the
            // previous opponent.
            MatchSettings.overs = 10;
            MatchSettings.bowlingType = 0;
            MatchSettings.target = Math.abs(random.nextInt() % 30);
            MatchSettings.target += 155;
            int ai3[] = {
                0, 4, 8, 9
            };
            int k2;
            do
                k2 = Math.abs(random.nextInt() % 4);
            while(ai3[k2] == homeTeam || ai3[k2] == awayTeam);
            awayTeam = ai3[k2];
        } else
        if(level == 5)
            screen = "Gamewin";
    }

    /**
     * Draws the score line and the six ball markers of the current over. With the gameplay origin
     * at (60, 280), translate(-40, 80) moves it to screen (20, 360), so text drawn at y -350
     * appears at y 10.
     */
    private void drawScore()
    {
        graphics.translate(-40, 80);
        scrollOffset++;
        graphics.setClip(105, 77, 48, 10);
        graphics.setClip(0, 0, 360, 640);
        if(scrollOffset > 70)
            scrollOffset = -50;
        // Formatted as runs/wickets (overs.balls), for example 45/2 (1.3).
        String s = (new StringBuffer()).append(match.runs).append("/").append(match.wickets).append(" (").append(match.oversBowled).append(".").append(match.balls).append(")").toString();
        graphics.setFont(MainCanvas.textFont);
        graphics.setColor(0, 0, 0);
        // The clip is widened to cover negative y, where the score line is drawn under this
        // origin.
        graphics.setClip(0, -500, 360, 1000);
        BitmapFont.drawText(graphics, s, -5, -350, 0, BitmapFont.fontBlack);
        // Slot i sits at local x 120 + 30i. Outcome -1 is an empty slot; 11 draws a small white 6
        // x 5 block; any other value picks an 18 px cell of numbersImage. Outcome 4 in slot 2
        // clips local x 180 to 197 and places the sheet at 108.
        for(int i = 0; i < 6; i++)
            if(match.ballOutcomes[i] != -1)
                if(match.ballOutcomes[i] != 11)
                {
                    graphics.setClip(120 + i * 30, -350, 18, 18);
                    graphics.drawImage(match.numbersImage, 120 + i * 30 - match.ballOutcomes[i] * 18, -350, 20);
                    graphics.setClip(0, 0, 360, 640);
                } else
                {
                    graphics.setClip(0, -600, 360, 1000);
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(120 + i * 30, -340, 6, 5);
                }

    }

    /**
     * Draws both clouds from one cloudsImage sheet. The type chooses the source rectangle: i and j
     * are its corner in the sheet and k by l its size. Each cloud is drawn twice, once 100 px left
     * and 60 px up from its position and once at it, clipping to the region as stroke frames do.
     */
    private void drawClouds()
    {
        int i = 0;
        int j = 0;
        int k = 0;
        int l = 0;
        if(cloud1Type == 0)
        {
            i = 0;
            j = 5;
            k = 122;
            l = 40;
        } else
        if(cloud1Type == 1)
        {
            i = 120;
            j = 5;
            k = 79;
            l = 22;
        } else
        if(cloud1Type == 2)
        {
            i = 132;
            j = 24;
            k = 99;
            l = 31;
        } else
        if(cloud1Type == 3)
        {
            i = 199;
            j = 0;
            k = 61;
            l = 24;
        }
        // Type 1, for example, clips 79 x 22 at the cloud's position and draws the sheet 120 px
        // left and 5 px up, showing sheet area x 120 to 198, y 5 to 26.
        graphics.setClip(cloud1X - 100, cloud1Y - 60, k, l);
        graphics.drawImage(cloudsImage, (cloud1X - i) - 100, (cloud1Y - j) - 60, 20);
        graphics.setClip(cloud1X, cloud1Y, k, l);
        graphics.drawImage(cloudsImage, cloud1X - i, cloud1Y - j, 20);
        if(cloud2Type == 0)
        {
            i = 0;
            j = 5;
            k = 122;
            l = 40;
        } else
        if(cloud2Type == 1)
        {
            i = 120;
            j = 5;
            k = 79;
            l = 22;
        } else
        if(cloud2Type == 2)
        {
            i = 132;
            j = 24;
            k = 99;
            l = 31;
        } else
        if(cloud2Type == 3)
        {
            i = 199;
            j = 0;
            k = 61;
            l = 24;
        }
        graphics.setClip(cloud2X - 100, cloud2Y - 60, k, l);
        graphics.drawImage(cloudsImage, (cloud2X - i) - 100, (cloud2Y - j) - 60, 20);
        graphics.setClip(cloud2X, cloud2Y, k, l);
        graphics.drawImage(cloudsImage, cloud2X - i, cloud2Y - j, 20);
        // The clip is reset so later drawing is not cut to the last cloud.
        graphics.setClip(0, 0, 360, 640);
    }

    /**
     * Handles keyCode. Each negative code shares a branch with a digit key: -1/'2' straight,
     * -2/'8' leave, -3/'4' leg side, -4/'6' off side, -5/'5' fire. '#' or '3' opens the
     * mid-innings scorecard during play. -7 toggles pause, and -6 opens the in-game menu or, while
     * paused, flips the chart page.
     */
    public final void handleKey(int keyCode)
    {
        switch(keyCode)
        {
        // -8, '7' and '9' do nothing.
        case -8:
            return;

        case -7:
            // Pause cannot be toggled on the intro, the mid-innings card or the end screens.
            // Resetting chartPage makes every pause open on the run progression page.
            if(!inMenu && loaded && !screen.equals("VS_animation") && !screen.equals("Scorecard1") && !screen.equals("Gamewin") && !screen.equals("Gameover"))
            {
                chartPage = 0;
                MainCanvas.paused = !MainCanvas.paused;
                return;
            }
            break;

        case -6:
            // While playing, and not on the intro, cards or end screens, -6 opens the in-game
            // menu: it pauses and sets the ChampionshipScreen and MainCanvas state for it.
            if(!inMenu && loaded && !MainCanvas.paused)
            {
                if(!screen.equals("VS_animation") && !screen.equals("Scorecard1") && !screen.equals("Scorecard") && !screen.equals("Gamewin") && !screen.equals("Gameover"))
                {
                    ChampionshipScreen.transitionState = 1;
                    MainCanvas.paused = true;
                    ChampionshipScreen.screenState = 3;
                    ChampionshipScreen.subState = 0;
                    ChampionshipScreen.menuSelect = 0;
                    MainCanvas.nextState = 0;
                    return;
                }
                break;
            }
            // While paused, -6 flips chartPage between 0 and 1.
            if(MainCanvas.paused && !inMenu && loaded)
            {
                if(chartPage == 1)
                {
                    chartPage = 0;
                    return;
                }
                chartPage = 1;
                return;
            }
            break;

        case -5:
        case 53: // '5'
            // Fire first unpauses, then acts by screen. The level-menu and end-screen branches do
            // not return, so the screen checks below still run for the same press.
            if(MainCanvas.paused)
                MainCanvas.paused = false;
            // A level starts only when currentLevel is unlocked; clearing loaded makes the
            // following paints load everything again.
            if(inMenu && MainCanvas.currentLevel <= MainCanvas.unlockedLevels)
            {
                loaded = false;
                inMenu = false;
            } else
            if(screen.equals("Gameover") || screen.equals("Gamewin"))
            {
                stepCounter = 0;
                totalScore += match.runs;
                // totalScore below all five HighScores entries leads to screenState 5; otherwise a
                // HighScores is created after savedScore is set. Both paths reset the match and
                // set nextState 0.
                if(HighScores.scores[0] > totalScore && HighScores.scores[1] > totalScore && HighScores.scores[2] > totalScore && HighScores.scores[3] > totalScore && HighScores.scores[4] > totalScore)
                {
                    ChampionshipScreen.transitionState = 1;
                    MainCanvas.savedScore = totalScore;
                    ChampionshipScreen.screenState = 5;
                    resetMatch();
                } else
                {
                    MainCanvas.savedScore = totalScore;
                    new HighScores(null, 1);
                    resetMatch();
                }
                ChampionshipScreen.menuSelect = 0;
                MainCanvas.nextState = 0;
            }
            // Keeps topScore as the best single batter score seen. In the tournament (type 2) play
            // resumes unless overs or wickets are used up, which gives Gameover. Runs of target -
            // 1 or more, tested first, also count as done, so a tie too moves on to the next level
            // through setupLevel. Each round adds its runs to totalScore once.
            if(screen.equals("Scorecard"))
            {
                for(int j = 0; j < 11; j++)
                    if(match.batterRuns[j] > topScore)
                        topScore = match.batterRuns[j];

                if(Match.matchType == 2)
                {
                    screen = "Gameplay";
                    if(match.runs >= MatchSettings.target - 1)
                    {
                        totalScore += match.runs;
                        System.out.println((new StringBuffer()).append(" Score1  ").append(totalScore).toString());
                        resetMatch();
                        MainCanvas.currentLevel++;
                        screen = "VS_animation";
                        setupLevel(MainCanvas.currentLevel);
                        animFrame = 0;
                        return;
                    }
                    if(match.oversBowled >= MatchSettings.overs)
                    {
                        totalScore += match.runs;
                        screen = "Gameover";
                    } else
                    if(match.wickets == 10)
                    {
                        totalScore += match.runs;
                        screen = "Gameover";
                    }
                    break;
                }
                // Other match types go back to Gameplay while overs and wickets remain and runs
                // are below target - 1; otherwise the round ends with the same high-score check as
                // the end screens.
                if(match.oversBowled < MatchSettings.overs && match.wickets != 10 && match.runs < MatchSettings.target - 1)
                {
                    screen = "Gameplay";
                    return;
                }
                totalScore += match.runs;
                if(HighScores.scores[0] > totalScore && HighScores.scores[1] > totalScore && HighScores.scores[2] > totalScore && HighScores.scores[3] > totalScore && HighScores.scores[4] > totalScore)
                {
                    ChampionshipScreen.transitionState = 1;
                    MainCanvas.savedScore = totalScore;
                    ChampionshipScreen.screenState = 5;
                    resetMatch();
                } else
                {
                    MainCanvas.savedScore = totalScore;
                    new HighScores(null, 1);
                    resetMatch();
                }
                ChampionshipScreen.menuSelect = 0;
                MainCanvas.nextState = 0;
                return;
            }
            // The intro needs animFrame above 100 before fire moves on. slideX restarts for the
            // controls screen, while animFrame keeps the intro's 150, so fire there is accepted at
            // once.
            if(screen.equals("VS_animation") && animFrame > 100)
            {
                screen = "ControlKey_animation";
                slideX = 0;
                return;
            }
            if(screen.equals("ControlKey_animation") && animFrame > 100)
            {
                // Entering Gameplay resets animFrame to 0 for the cloud counter.
                screen = "Gameplay";
                animFrame = 0;
                return;
            }
            if(screen.equals("Scorecard1"))
            {
                screen = "Gameplay";
                return;
            }
            break;

        case -4:
        case 54: // '6'
            // Order matters here. inputCode copies lineHint before lineHint is cleared, and
            // applyOffSideShot reads inputCode. A stroke is accepted only while lineHint is
            // set and strokeAllowed is true. Both are cleared, so one press gives at most one
            // stroke.
            if(!inMenu && loaded)
            {
                inputCode = match.lineHint;
                if(match.lineHint != -1 && match.strokeAllowed)
                {
                    setShotType(match.offSideStroke);
                    match.lineHint = -1;
                    match.strokeAllowed = false;
                    applyOffSideShot(match.delivery);
                    return;
                }
            }
            break;

        case -3:
        case 52: // '4'
            if(!inMenu && loaded)
            {
                inputCode = match.lineHint;
                if(match.lineHint != -1 && match.strokeAllowed)
                {
                    setShotType(match.legSideStroke);
                    match.lineHint = -1;
                    match.strokeAllowed = false;
                    applyLegSideShot(match.delivery);
                    return;
                }
            }
            break;

        case -2:
        case 56: // '8'
            // Before the first load has made match, there is no stroke to play.
            if(inMenu || !loaded)
                break;
            inputCode = match.lineHint;
            if(match.lineHint != -1 && match.strokeAllowed)
            {
                setShotType(match.leaveStroke);
                match.lineHint = -1;
                match.strokeAllowed = false;
                applyLeaveShot(match.delivery);
                return;
            }
            break;

        case -1:
        case 50: // '2'
            if(inMenu || !loaded)
                break;
            inputCode = match.lineHint;
            if(match.lineHint != -1 && match.strokeAllowed)
            {
                setShotType(match.straightStroke);
                match.lineHint = -1;
                match.strokeAllowed = false;
                applyStraightShot(match.delivery);
                return;
            }
            break;

        case 35: // '#'
        case 51: // '3'
            // '#' or '3' opens the mid-innings card only from unpaused Gameplay.
            if(!inMenu && loaded && !MainCanvas.paused && screen.equals("Gameplay"))
                screen = "Scorecard1";
            break;

        case 55: // '7'
            return;

        case 57: // '9'
            return;
        }
    }

    /**
     * Maps a touch on the 360 x 640 screen to the same actions as the keys. Zones are tested in
     * order and the first match wins: bottom-left 0-90 x 600-640 is menu or chart page; 0-170 x
     * 200-480 is the leg side stroke; 190-360 x 200-480 is the off side stroke; y 0-200 is the
     * straight stroke; y 480-600 is leave; 255-360 x 360-640 is pause; 90-255 x 600-640 is the scorecard; anything
     * left acts as fire.
     */
    public final void handlePointer(int x, int y)
    {
        System.out.println((new StringBuffer()).append("PAge= ").append(screen).toString());

        // Bottom-left zone, acting on Gameplay and Scorecard. Unpaused Gameplay opens the in-game
        // menu as -6 does; an unpaused Scorecard does nothing; while paused it flips chartPage.
        if (x >= 0 && x <= 90 && y >= 600 && y <= 640 && (screen=="Gameplay" || screen=="Scorecard"))
        {
            System.out.println((new StringBuffer()).append("111111111111111111111111111"));
            if(!inMenu && loaded && !MainCanvas.paused)
            {
                if(!screen.equals("VS_animation") && !screen.equals("Scorecard1") && !screen.equals("Scorecard") && !screen.equals("Gamewin") && !screen.equals("Gameover"))
                {
                    ChampionshipScreen.transitionState = 1;
                    MainCanvas.paused = true;
                    ChampionshipScreen.screenState = 3;
                    ChampionshipScreen.subState = 0;
                    ChampionshipScreen.menuSelect = 0;
                    MainCanvas.nextState = 0;
                    return;
                }
            } else
            if(MainCanvas.paused && !inMenu && loaded)
            {
                if(chartPage == 1)
                {
                    chartPage = 0;
                    return;
                }
                chartPage = 1;
                return;
            }
        }
        else if (x >= 0 && x <= 170 && y >= 200 && y <= 480 && screen=="Gameplay")
        {
            System.out.println((new StringBuffer()).append("22222222222222222222222"));
            // Left half of the middle band plays the leg side stroke, with the same copy, test,
            // clear and apply order as the keys.
            if(!inMenu && loaded)
            {
                inputCode = match.lineHint;
                if(match.lineHint != -1 && match.strokeAllowed)
                {
                    setShotType(match.legSideStroke);
                    match.lineHint = -1;
                    match.strokeAllowed = false;
                    applyLegSideShot(match.delivery);
                    return;
                }
            }
        }
        else if (x >= 190 && x <= 360 && y >= 200 && y <= 480 && screen=="Gameplay")
        {
            System.out.println((new StringBuffer()).append("333333333333333333333"));
            if(!inMenu && loaded)
            {
                inputCode = match.lineHint;
                if(match.lineHint != -1 && match.strokeAllowed)
                {
                    setShotType(match.offSideStroke);
                    match.lineHint = -1;
                    match.strokeAllowed = false;
                    applyOffSideShot(match.delivery);
                    return;
                }
            }
        }
        else if (x >= 0 && x <= 360 && y >= 0 && y <= 200 && screen=="Gameplay")
        {
            // The top band plays the straight stroke, except in match type 1, where a touch there
            // does nothing.
            if(MatchSettings.matchType == 1)
                return;
            inputCode = match.lineHint;
            if(match.lineHint != -1 && match.strokeAllowed)
            {
                setShotType(match.straightStroke);
                match.lineHint = -1;
                match.strokeAllowed = false;
                applyStraightShot(match.delivery);
                return;
            }
        }
        else if (x >= 0 && x <= 360 && y >= 480 && y <= 600 && screen=="Gameplay")
        {
            System.out.println((new StringBuffer()).append("555555555555555555555555"));
            // The band from y 480 to 600 plays the leave stroke.
            if(inMenu || !loaded)
                return;
            inputCode = match.lineHint;
            if(match.lineHint != -1 && match.strokeAllowed)
            {
                setShotType(match.leaveStroke);
                match.lineHint = -1;
                match.strokeAllowed = false;
                applyLeaveShot(match.delivery);
                return;
            }
        }
        else if (x >= 255 && x <= 360 && y >= 360 && y <= 640 && (screen=="Gameplay" || screen=="Scorecard"))
        {
            System.out.println((new StringBuffer()).append("GameScreen.animation.GAME   ").append(Match.matchType));
            // Pause zone. During Gameplay the earlier zones claim y 360 to 600 in this column, so
            // only y 601 to 640 reaches here; on the Scorecard the whole zone does. Only match
            // types 0 and 2 toggle pause, resetting chartPage as the -7 key does.
            if(!inMenu && loaded)
            {
                if(!screen.equals("VS_animation") && !screen.equals("Scorecard1") && !screen.equals("Gamewin") && !screen.equals("Gameover"))
                    if(Match.matchType == 0 || Match.matchType == 2)
                    {
                        chartPage = 0;
                        MainCanvas.paused = !MainCanvas.paused;
                    }
                System.out.println((new StringBuffer()).append("Entered loop SOFTKEY 2"));
                return;
            }
        }
        else if(Match.matchType != 1 && !inMenu && loaded && !MainCanvas.paused && screen.equals("Gameplay"))
        {
            System.out.println((new StringBuffer()).append("77777777777777777777777777"));
            // Any other touch in unpaused Gameplay outside type 1 lands in this branch. Only the
            // bottom strip x 91 to 255 acts, opening the mid-innings card, and the rest is
            // ignored, so those touches never reach fire.
            if (x >= 90 && x <= 255 && y >= 600 && y <= 640)
            {
                System.out.println((new StringBuffer()).append("Entered loop SCORECARD"));
                screen = "Scorecard1";
                return;
            }
        }
        else if (x >= 0 && x <= 360 && y >= 0 && y <= 640)
        {
            System.out.println((new StringBuffer()).append("8888888888888888888888"));
            System.out.println((new StringBuffer()).append("FIRE CONDITION"));
            // Fire zone: any remaining touch acts like the '5' key, unpausing first, then handling
            // the level list, end screens, Scorecard, both intros and Scorecard1.
            if(MainCanvas.paused)
                MainCanvas.paused = false;
            if(inMenu && MainCanvas.currentLevel <= MainCanvas.unlockedLevels)
            {
                loaded = false;
                inMenu = false;
            } else
            if(screen.equals("Gameover") || screen.equals("Gamewin"))
            {
                stepCounter = 0;
                totalScore += match.runs;
                if(HighScores.scores[0] > totalScore && HighScores.scores[1] > totalScore && HighScores.scores[2] > totalScore && HighScores.scores[3] > totalScore && HighScores.scores[4] > totalScore)
                {
                    ChampionshipScreen.transitionState = 1;
                    MainCanvas.savedScore = totalScore;
                    ChampionshipScreen.screenState = 5;
                    resetMatch();
                } else
                {
                    MainCanvas.savedScore = totalScore;
                    new HighScores(null, 1);
                    resetMatch();
                }
                ChampionshipScreen.menuSelect = 0;
                MainCanvas.nextState = 0;
            }

            if(screen.equals("Scorecard"))
            {
                for(int j = 0; j < 11; j++)
                    if(match.batterRuns[j] > topScore)
                        topScore = match.batterRuns[j];

                if(Match.matchType == 2)
                {
                    screen = "Gameplay";
                    if(match.runs >= MatchSettings.target - 1)
                    {
                        totalScore += match.runs;
                        resetMatch();
                        MainCanvas.currentLevel++;
                        screen = "VS_animation";
                        setupLevel(MainCanvas.currentLevel);
                        animFrame = 0;
                        return;
                    }
                    if(match.oversBowled >= MatchSettings.overs)
                    {
                        totalScore += match.runs;
                        screen = "Gameover";
                    } else
                    if(match.wickets == 10)
                    {
                        totalScore += match.runs;
                        screen = "Gameover";
                    }
                } else
                if(match.oversBowled < MatchSettings.overs && match.wickets != 10 && match.runs < MatchSettings.target - 1)
                    screen = "Gameplay";
                else
                {
                    totalScore += match.runs;
                    if(HighScores.scores[0] > totalScore && HighScores.scores[1] > totalScore && HighScores.scores[2] > totalScore && HighScores.scores[3] > totalScore && HighScores.scores[4] > totalScore)
                    {
                        ChampionshipScreen.transitionState = 1;
                        MainCanvas.savedScore = totalScore;
                        ChampionshipScreen.screenState = 5;
                        resetMatch();
                    } else
                    {
                        MainCanvas.savedScore = totalScore;
                        new HighScores(null, 1);
                        resetMatch();
                    }
                    ChampionshipScreen.menuSelect = 0;
                    MainCanvas.nextState = 0;
                }
                return;
            }
            if(screen.equals("VS_animation") && animFrame > 100)
            {
                screen = "ControlKey_animation";
                slideX = 0;
                return;
            }
            if(screen.equals("ControlKey_animation") && animFrame > 100)
            {
                screen = "Gameplay";
                animFrame = 0;
                return;
            }
            if(screen.equals("Scorecard1"))
            {
                screen = "Gameplay";
            }
        }
    }

    /**
     * For the off side stroke, decides whether it suits the delivery (shotLocked false) and which
     * shotKind inputCode gives. Categories 0, 4 and 5 share one table, and 1 to 3 another. An
     * inputCode not listed leaves shotKind from the previous ball. A category outside both tables
     * changes nothing, leaving shotLocked as well.
     */
    private void applyOffSideShot(int delivery)
    {
        switch(match.bowlingCategory)
        {
        case 0: // '\0'
        case 4: // '\004'
        case 5: // '\005'
            switch(delivery)
            {
            // Deliveries 0 to 2 share one table: inputs 2 and 3 give shotKind 1, and 4 to 6 give
            // 0.
            case 0: // '\0'
                shotLocked = false;
                if(inputCode == 2 || inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 0;
                if(inputCode == 5)
                    match.shotKind = 0;
                if(inputCode == 6)
                    match.shotKind = 0;
                break;

            case 1: // '\001'
            case 2: // '\002'
                shotLocked = false;
                if(inputCode == 2 || inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 0;
                if(inputCode == 5)
                    match.shotKind = 0;
                if(inputCode == 6)
                    match.shotKind = 0;
                break;

            // Deliveries 3, 4, 7, 8 and 10 lock the stroke. Delivery 3 also sets shotKind 0, 4
            // clears fieldFlag, 7 sets shotKind 2 only for inputs 3 to 6, and 10 sets shotKind 2.
            case 3: // '\003'
                shotLocked = true;
                match.shotKind = 0;
                break;

            case 4: // '\004'
                shotLocked = true;
                match.fieldFlag = false;
                break;

            // Deliveries 5 and 6: 2 gives 1, 3 gives 10, 4 gives 2, 5 gives 4 and 10 gives 0.
            // Category 4 on delivery 6 then locks the stroke and forces shotKind 2.
            case 5: // '\005'
            case 6: // '\006'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 2;
                if(inputCode == 10)
                    match.shotKind = 0;
                if(inputCode == 5)
                    match.shotKind = 4;
                if(inputCode == 3)
                    match.shotKind = 10;
                if(inputCode == 2)
                    match.shotKind = 1;
                if(match.bowlingCategory == 4 && delivery == 6)
                {
                    shotLocked = true;
                    match.shotKind = 2;
                }
                break;

            case 7: // '\007'
                shotLocked = true;
                if(inputCode > 2 && inputCode <= 6)
                    match.shotKind = 2;
                break;

            case 8: // '\b'
                shotLocked = true;
                break;

            // Delivery 9: 3 gives 6, 4 and 6 give 2, 5 gives 3. Category 4 locks it with shotKind
            // 12.
            case 9: // '\t'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 2;
                if(inputCode == 3)
                    match.shotKind = 6;
                if(inputCode == 6)
                    match.shotKind = 2;
                if(inputCode == 5)
                    match.shotKind = 3;
                if(match.bowlingCategory == 4)
                {
                    shotLocked = true;
                    match.shotKind = 12;
                }
                break;

            case 10: // '\n'
                match.shotKind = 2;
                shotLocked = true;
                break;
            }
            break;

        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
            switch(delivery)
            {
            default:
                break;

            // Categories 1 to 3, deliveries 0 to 2: 3 gives 1, 5 gives 2, and 4, 6 and 7 give 0.
            // Category 3 on delivery 1 locks only after shotKind is chosen, so the kind is still
            // set.
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
                shotLocked = false;
                if(inputCode == 7)
                    match.shotKind = 0;
                if(inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 0;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(match.bowlingCategory == 3 && delivery == 1)
                    shotLocked = true;
                break;

            // Deliveries 3, 4, 8 and 9 lock the stroke and keep shotKind.
            case 3: // '\003'
            case 4: // '\004'
            case 8: // '\b'
            case 9: // '\t'
                shotLocked = true;
                break;

            // Deliveries 5 to 7: 2 gives 1, 3 gives 10, 4 gives 2, 5 gives 4 and 6 gives 0.
            case 5: // '\005'
            case 6: // '\006'
            case 7: // '\007'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(inputCode == 5)
                    match.shotKind = 4;
                if(inputCode == 3)
                    match.shotKind = 10;
                if(inputCode == 2)
                    match.shotKind = 1;
                break;
            }
            break;
        }
    }

    /**
     * Same scheme for the leg side stroke. Deliveries not listed keep both shotLocked and shotKind
     * from before.
     */
    private void applyLegSideShot(int delivery)
    {
        switch(match.bowlingCategory)
        {
        case 0: // '\0'
        case 4: // '\004'
        case 5: // '\005'
            switch(delivery)
            {
            default:
                break;

            // Deliveries 0, 5 and 9 lock the stroke.
            case 0: // '\0'
            case 5: // '\005'
            case 9: // '\t'
                shotLocked = true;
                break;

            // Delivery 1 is playable only for inputs 6 and 7, as shotKind 4; any other input locks
            // it.
            case 1: // '\001'
                if(inputCode >= 6 && inputCode <= 7)
                {
                    match.shotKind = 4;
                    shotLocked = false;
                } else
                {
                    shotLocked = true;
                }
                break;

            // Delivery 2: 4 gives 1, 5 gives 2, 6 gives 0.
            case 2: // '\002'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                break;

            // Delivery 3: 4 gives 1, and 5 locks the stroke again after the unlock.
            case 3: // '\003'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    shotLocked = true;
                break;

            // Delivery 4: inputs 3 and 4 unlock with shotKind 1 and 2 and set fieldFlag; any other
            // input locks and clears fieldFlag.
            case 4: // '\004'
                if(inputCode >= 3 && inputCode < 5)
                {
                    if(inputCode == 3)
                    {
                        shotLocked = false;
                        match.shotKind = 1;
                        match.fieldFlag = true;
                    } else
                    if(inputCode == 4)
                    {
                        shotLocked = false;
                        match.shotKind = 2;
                        match.fieldFlag = true;
                    }
                } else
                {
                    shotLocked = true;
                    match.fieldFlag = false;
                }
                break;

            // Delivery 6 is playable only in category 4: 3 and 4 give 5, 5 gives 2.
            case 6: // '\006'
                if(match.bowlingCategory == 4)
                {
                    shotLocked = false;
                    if(inputCode == 4)
                        match.shotKind = 5;
                    if(inputCode == 3)
                        match.shotKind = 5;
                    if(inputCode == 5)
                        match.shotKind = 2;
                } else
                {
                    shotLocked = true;
                }
                break;

            // Delivery 7: 3 gives 7, 4 gives 5, 5 gives 2.
            case 7: // '\007'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 5;
                if(inputCode == 3)
                    match.shotKind = 7;
                if(inputCode == 5)
                    match.shotKind = 2;
                break;

            // Deliveries 8 and 10: 2 gives 8, 3 gives 1, 4 gives 2.
            case 8: // '\b'
            case 10: // '\n'
                shotLocked = false;
                if(inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 2;
                if(inputCode == 2)
                    match.shotKind = 8;
                break;
            }
            break;

        case 1: // '\001'
            // Category 1: deliveries 0, 1, 5 and 6 lock the stroke.
            switch(delivery)
            {
            default:
                break;

            case 0: // '\0'
            case 1: // '\001'
            case 5: // '\005'
            case 6: // '\006'
                shotLocked = true;
                break;

            // Delivery 2: 2 and 4 give 1, 3 gives 3, 5 gives 2, 6 gives 0.
            case 2: // '\002'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(inputCode == 3)
                    match.shotKind = 3;
                if(inputCode == 2)
                    match.shotKind = 1;
                break;

            // Deliveries 3 and 4 answer low inputs. Delivery 3: 0 and 1 give 1, 2 gives 2.
            // Delivery 4 is shifted up by one: 1 and 2 give 1, 3 gives 2.
            case 3: // '\003'
                shotLocked = false;
                if(inputCode == 1)
                    match.shotKind = 1;
                if(inputCode == 2)
                    match.shotKind = 2;
                if(inputCode == 0)
                    match.shotKind = 1;
                break;

            case 4: // '\004'
                shotLocked = false;
                if(inputCode == 2)
                    match.shotKind = 1;
                if(inputCode == 3)
                    match.shotKind = 2;
                if(inputCode == 1)
                    match.shotKind = 1;
                break;

            case 7: // '\007'
                if(match.bowlingCategory == 2)
                {
                    shotLocked = true;
                    break;
                }
                // Delivery 7 uses the same table as delivery 2.
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(inputCode == 3)
                    match.shotKind = 3;
                if(inputCode == 2)
                    match.shotKind = 1;
                break;

            // Deliveries 8 and 9: 2 gives 8, 3 gives 1, 4 gives 9.
            case 8: // '\b'
            case 9: // '\t'
                shotLocked = false;
                if(inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 9;
                if(inputCode == 2)
                    match.shotKind = 8;
                break;
            }
            break;

        case 2: // '\002'
        case 3: // '\003'
            // Categories 2 and 3: deliveries 0, 2, 5 and 6 lock the stroke.
            switch(delivery)
            {
            default:
                break;

            case 0: // '\0'
            case 2: // '\002'
            case 5: // '\005'
            case 6: // '\006'
                shotLocked = true;
                break;

            // Deliveries 1 and 3: 2 and 5 give 2, 3 gives 3, 4 gives 1, 6 gives 0.
            case 1: // '\001'
            case 3: // '\003'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(inputCode == 3)
                    match.shotKind = 3;
                if(inputCode == 2)
                    match.shotKind = 2;
                break;

            case 4: // '\004'
                shotLocked = false;
                if(inputCode == 2)
                    match.shotKind = 1;
                if(inputCode == 3)
                    match.shotKind = 2;
                if(inputCode == 1)
                    match.shotKind = 1;
                break;

            // Delivery 7 locks in category 2; in category 3 it uses the table of category 1's
            // delivery 2.
            case 7: // '\007'
                if(match.bowlingCategory == 2)
                {
                    shotLocked = true;
                    break;
                }
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 1;
                if(inputCode == 5)
                    match.shotKind = 2;
                if(inputCode == 6)
                    match.shotKind = 0;
                if(inputCode == 3)
                    match.shotKind = 3;
                if(inputCode == 2)
                    match.shotKind = 1;
                break;

            case 8: // '\b'
            case 9: // '\t'
                shotLocked = false;
                if(inputCode == 3)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 9;
                if(inputCode == 2)
                    match.shotKind = 8;
                break;
            }
            break;
        }
    }

    /**
     * Same scheme for the straight stroke. In categories 1 to 3 only deliveries 7 to 9 can be
     * played; 0 to 6 lock it.
     */
    private void applyStraightShot(int delivery)
    {
        switch(match.bowlingCategory)
        {
        case 0: // '\0'
        case 4: // '\004'
        case 5: // '\005'
            switch(delivery)
            {
            default:
                break;

            // Deliveries 0, 1, 2 and 5 lock the stroke.
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 5: // '\005'
                shotLocked = true;
                break;

            // Delivery 3 is playable, and only input 6 sets a kind, 1.
            case 3: // '\003'
                shotLocked = false;
                if(inputCode == 6)
                    match.shotKind = 1;
                break;

            // Delivery 4: inputs 2 to 4 unlock with shotKind 1; any other input locks and clears
            // fieldFlag.
            case 4: // '\004'
                if(inputCode >= 2 && inputCode < 5)
                {
                    shotLocked = false;
                    match.shotKind = 1;
                } else
                {
                    shotLocked = true;
                    match.fieldFlag = false;
                }
                break;

            // Delivery 6: categories 0 and 4 play it, with 1 and 2 giving 2, 3 giving 6, 4 giving
            // 4, and 5 and 10 giving 0; category 5 locks it.
            case 6: // '\006'
                if(match.bowlingCategory == 0 || match.bowlingCategory == 4)
                {
                    shotLocked = false;
                    if(inputCode == 2 || inputCode == 1)
                        match.shotKind = 2;
                    if(inputCode == 4)
                        match.shotKind = 4;
                    if(inputCode == 3)
                        match.shotKind = 6;
                    if(inputCode == 5 || inputCode == 10)
                        match.shotKind = 0;
                } else
                if(match.bowlingCategory == 5)
                    shotLocked = true;
                break;

            // Deliveries 7 and 8: 2 gives 1, 4 gives 4, 5 and 10 give 0, and 3 gives 7 on delivery
            // 7 but 5 on delivery 8.
            case 7: // '\007'
            case 8: // '\b'
                shotLocked = false;
                if(inputCode == 2)
                    match.shotKind = 1;
                if(inputCode == 4)
                    match.shotKind = 4;
                if(inputCode == 3)
                    if(delivery == 7)
                        match.shotKind = 7;
                    else
                        match.shotKind = 5;
                if(inputCode == 5 || inputCode == 10)
                    match.shotKind = 0;
                break;

            // Delivery 9 plays in categories 0 and 4 and locks in 5, mapping 3 to 6, 4 to 4, and 5
            // and 10 to 2.
            case 9: // '\t'
                if(match.bowlingCategory == 0 || match.bowlingCategory == 4)
                {
                    shotLocked = false;
                    if(inputCode == 4)
                        match.shotKind = 4;
                    if(inputCode == 3)
                        match.shotKind = 6;
                    if(inputCode == 5 || inputCode == 10)
                        match.shotKind = 2;
                } else
                if(match.bowlingCategory == 5)
                    shotLocked = true;
                break;

            // Delivery 10 plays in all three categories with the delivery 9 table.
            case 10: // '\n'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 4;
                if(inputCode == 3)
                    match.shotKind = 6;
                if(inputCode == 5 || inputCode == 10)
                    match.shotKind = 2;
                break;
            }
            break;

        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
            switch(delivery)
            {
            default:
                break;

            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
            case 6: // '\006'
                shotLocked = true;
                break;

            // Deliveries 7 and 8: 1 gives 2, 2 and 3 give 6, 4 gives 3, 5 and 6 give 0.
            case 7: // '\007'
            case 8: // '\b'
                shotLocked = false;
                if(inputCode == 1)
                    match.shotKind = 2;
                if(inputCode == 4)
                    match.shotKind = 3;
                if(inputCode == 2 || inputCode == 3)
                    match.shotKind = 6;
                if(inputCode == 5 || inputCode == 6)
                    match.shotKind = 0;
                break;

            // Delivery 9: 2 and 3 give 5, 4 gives 3.
            case 9: // '\t'
                shotLocked = false;
                if(inputCode == 4)
                    match.shotKind = 3;
                if(inputCode == 2 || inputCode == 3)
                    match.shotKind = 5;
                break;
            }
            break;
        }
    }

    /**
     * The leave stroke always locks for deliveries 0 to 4 in categories 0, 4 and 5 and for 0 to
     * 9 in 1 to 3. For delivery 4 in the first group, fieldFlag is set only for inputs 2 to 4.
     */
    private void applyLeaveShot(int delivery)
    {
        switch(match.bowlingCategory)
        {
        case 0: // '\0'
        case 4: // '\004'
        case 5: // '\005'
            switch(delivery)
            {
            default:
                break;

            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
                shotLocked = true;
                break;

            // Delivery 4 locks for any input; inputs 2 to 4 set fieldFlag and others clear it.
            // Deliveries 5 to 10 in this group keep shotLocked from the previous stroke.
            case 4: // '\004'
                shotLocked = true;
                if(inputCode < 2 || inputCode >= 5)
                    match.fieldFlag = false;
                else
                    match.fieldFlag = true;
                break;
            }
            break;

        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
            switch(delivery)
            {
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
            case 6: // '\006'
            case 7: // '\007'
            case 8: // '\b'
            case 9: // '\t'
                shotLocked = true;
                break;

            default:
                break;
            }
            break;
        }
    }

    // splits text into lines narrower than 166 pixels; '^' forces a line break
    private static Vector wrapText(String text, int width)
    {
        // Each word collects with its trailing space and moves to the current line while it
        // stays under 166 px; a word that would overflow starts the next line. A single
        // word wider than 166 px still becomes a line of its own. A '^' closes the current line
        // but keeps a half-read word pending. The final charAt(0) needs a pending word, so text
        // must be non-empty and must not end with a space.
        Vector lines = new Vector(0);
        int length = text.length();
        int pos = 0;
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        for(; pos < length;)
        {
            char c = text.charAt(pos++);
            if(c == '^')
            {
                lines.addElement(line.toString());
                line.delete(0, line.length());
            } else
            if(c == ' ')
            {
                word.append(c);
                // MainCanvas.textFont measures each candidate line, so it must already exist when
                // the constructor calls this.
                if(MainCanvas.textFont.stringWidth((new StringBuffer()).append(line.toString()).append(word.toString()).toString()) < 166)
                {
                    line.append(word);
                    word.delete(0, word.length());
                } else
                {
                    lines.addElement(line.toString());
                    line.delete(0, line.length());
                    line.append(word);
                    word.delete(0, word.length());
                }
            } else
            {
                word.append(c);
            }
        }

        // The pending word joins the last line when they fit together; otherwise the line and the
        // word are added as two separate entries, the word last.
        if(MainCanvas.textFont.stringWidth((new StringBuffer()).append(line.toString()).append(word.toString()).toString()) < 166)
        {
            if(word.charAt(0) == '^')
                word.deleteCharAt(0);
            line.append(word);
            lines.addElement(line.toString());
        } else
        {
            if(word.charAt(0) == '^')
                word.deleteCharAt(0);
            lines.addElement(line.toString());
            lines.addElement(word.toString());
        }
        return lines;
    }

}
