/*
 * Runs the game's front end: a step-by-step resource loader, the title screen, the main menu and
 * its sub-pages, the pause menu, and the match-setup chain of match type, overs, team and bowling.
 * paint dispatches on the static screenState and subState fields. drawTransition animates three
 * menu rows sliding out and back in, driven by transitionState. The key and touch handlers mostly
 * just set these fields, and the next paint or transition step acts on them. handleKeyPress and
 * handlePointer share the same state and mirror each other's branches, writing the chosen settings
 * into MatchSettings and GameScreen.
 */
import com.nokia.mid.ui.DirectUtils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public final class ChampionshipScreen {
	/**
	 * Used only by Back on the global score page: if set, its stream is closed first, then its
	 * connection, then the reference is dropped.
	 */
	private HighScores loader;
	private ChampionshipTrophy2013_360_640_TS midlet;

	/**
	 * Loading-screen picture, drawn during screenState 0 and set to null once the last load step
	 * has run.
	 */
	private Image imgLoad;
	/**
	 * Drawn centred at the bottom of the title screen; loaded at load step 35.
	 */
	static Image pressImage;

	/**
	 * The three fonts are created once when the class loads and are shared by all instances.
	 */
	private static Font largeBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private static Font smallPlain = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private static Font smallBold = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * grassImage and stadiumImage are loaded at step 25; drawBackground draws them on every menu
	 * frame.
	 */
	private static Image grassImage;


	private static Image stadiumImage;
	private static Image menuImage;
	private static Image imgCup;
	static Image imgWinloss;
	private static Image introtext;
	private static Image downarrow;
	private static Image uparrow;
	private static Image uparrowSel;
	private static Image downarrowSel;
	private static Image controlsImage;

	/**
	 * Runs from 0 to 100 in steps of 10 through left and right on the sound page. The sound page
	 * fills volume / 10 of its 10 bars, so 70 lights 7 bars.
	 */
	static int volume = 100;
	/**
	 * Values handled here: 0 loading, 1 title, 2 main menu, 3 pause menu, 4 game over, 5
	 * score-submit prompt, 8 match type, 9 team, 10 overs, 11 bowling.
	 */
	static int screenState = 0;
	/**
	 * In screenState 2, drawTransition sets it from menuSelect, so it follows menuItems order: 0
	 * menu, 1 instructions, 2 controls, 3 sound, 4 top score, 5 global score, 6 about, 7 exit.
	 */
	static int subState = 0;
	/**
	 * Index into whichever list is on screen. Up and down wrap it at both ends, and it is reset to
	 * 0 on most screen changes.
	 */
	static int menuSelect = 0;
	/**
	 * Counts paint calls while loading. Only steps 5, 15, 25, 30, 35, 40, 45 and 60 do work; the
	 * other steps only advance the progress bar.
	 */
	private int loadStep = 0;
	/**
	 * Row highlighted on the sound page: 0 is the volume bars (left and right change volume), 1 is
	 * the mute line.
	 */
	private int soundOption = 0;
	/**
	 * Entries 0 and 3 are overwritten by drawMenuItems on every frame. The position of each entry
	 * is what becomes subState, so reordering the array changes which page opens.
	 */
	private String menuItems[] = {
		"START", 
		"INSTRUCTIONS",
		"CONTROLS",
		"SOUND ON", 
		"TOP SCORE", 
		"GLOBAL SCORE", 
		"ABOUT", 
		"EXIT"
	};
	private String pauseItems[] = {"CONTINUE", "NEW GAME", "MAIN MENU"};
	private String matchTypeItems[] = {"QUICK MATCH", "PRACTICE", "CHAMPIONSHIP"};
	private String oversItems[] = {"3 OVERS", "5 OVERS", "10 OVERS"};
	/**
	 * Indices into this array are stored in GameScreen.homeTeam and GameScreen.awayTeam. The
	 * championship opponent list uses indices 1, 3, 5 and 11.
	 */
	static final String[] teamNames = {
		"AUSTRALIA", "BANGLADESH", "ENGLAND", "HOLLAND", "INDIA", "KENYA", "NEW ZEALAND", "PAKISTAN", "SOUTH AFRICA", "SRILANKA", "WEST INDIES", "ZIMBABWE"
	};
	/**
	 * Each position maps to a MatchSettings.bowlingType code in the select handlers: 2, 3, 4, 5,
	 * 0, 1.
	 */
	private String bowlingItems[] = {"OFFSPIN", "LEGSPIN", "INSWING", "OUTSWING", "FAST", "MEDIUM"};
	boolean exitPending;
	boolean scoreboardLoaded;
	boolean globalScoreLoaded;

	/**
	 * Set when Back leaves match type for the pause menu. drawTransition then skips one automatic
	 * resume and clears the flag.
	 */
	private boolean suppressResume;
	private int pauseCounter;
	/**
	 * Animation phase for the menu rows: 0 holds them out, 1 slides them in, 3 is settled, 4
	 * slides out and then opens the selection (5), 6 slides out and then back in, 7 slides out and
	 * then starts play (8).
	 */
	static byte transitionState;

	/**
	 * Make the arrow images draw in their selected form. Set by touches on the arrow areas and
	 * cleared by resetInputFlags.
	 */
	private boolean upPressed;
	private boolean downPressed;

	/**
	 * Horizontal offset of each menu row: 0 is fully in view and 150 is the out position.
	 * drawTransition moves them 50 px per frame.
	 */
	private int meterLeft;
	private int meterMiddle;
	private int meterRight;

	private int frameCounter;


	/**
	 * Line data for the current text page. scrollOffset moves by lineStep and is kept from 0 up to
	 * below this array's length.
	 */
	private static int[] wrappedLineOffsets;
	private static int lineStep = 15;
	private static int scrollOffset = 0;
	/**
	 * Null means the current text page still has to be prepared. drawTransition clears it whenever
	 * a menu choice is acted on, so the next text page is rebuilt.
	 */
	private static String currentText;
	private static String textSource;

	/**
	 * Its image is scaled into a box at the top centre of the menu and setup screens on each
	 * frame.
	 */
	ImageItem previewItem;
	int previewHeight;
	int previewWidth;

	/**
	 * The Vector and StringItem objects are created and dropped at once. The loading image and
	 * intro overlay are loaded here because paint needs them before the load steps run.
	 */
	public ChampionshipScreen(ChampionshipTrophy2013_360_640_TS midlet) {
		new Vector();
		new Vector();
		new Vector();
		new Vector();
		new Vector();
		suppressResume = false;
		pauseCounter = 0;
		// 150 is the out position, so the rows start hidden until a transition slides them in.
		meterLeft = 150;
		meterMiddle = 150;
		meterRight = 150;
		new StringItem("", "");
		previewItem = new ImageItem("", null, 0,"");
		this.midlet = midlet;
		// If any image fails, the rest are skipped and their fields stay null; the constructor
		// still finishes normally.
		try {
			imgLoad = Image.createImage("/intro/loading.png");
			Image.createImage("/intro/m2w.png");
			introtext = Image.createImage("/intro.png");
			return;
		} catch(Exception exception) {
			return;
		}
	}

	/**
	 * Draws the grass and the stadium, then the intro overlay, or with withCup the cup centred
	 * (anchor 3 = HCENTER | VCENTER) between a black top bar and a black bottom
	 * bar, with yellow lines on the top bar. Anchor 20 is TOP | LEFT.
	 */
	public static void drawBackground(Graphics graphics, boolean withCup) {
		DirectUtils.getDirectGraphics(graphics);
		graphics.drawImage(grassImage, 0, 240, 20);
		graphics.drawImage(stadiumImage, 0, 0, 20);
		// Resets the clip to the full 360x640 screen so a clip left by earlier drawing does not
		// cut off the overlay or cup.
		graphics.setClip(0, 0, 360, 640);
		if(!withCup) {
			graphics.drawImage(introtext, 0, 0, 20);
			return;
		}
		graphics.drawImage(imgCup, 180, 320, 3);
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, 360, 50);
		graphics.fillRect(0, 600, 360, 40);
		graphics.setColor(210, 205, 5);
		graphics.fillRect(0, 0, 360, 3);
		graphics.fillRect(0, 49, 360, 3);
	}

	//paint menu animation
	private void drawTransition(Graphics graphics) {
		// One step per paint: each call advances the active phase by a single 50 px move, then
		// draws the three rows.
		GameScreen.animFrame = 0;
		DirectUtils.getDirectGraphics(graphics);
		// State 0 parks all rows at 150. A sub-page uses this so its own content draws with no
		// menu rows over it.
		if(transitionState == 0) {
			meterLeft = 150;
			meterMiddle = 150;
			meterRight = 150;
		}
		else if(transitionState == 1) {
			meterLeft -= 50;
			if(meterLeft <= 50) {
				meterMiddle -= 50;
				if(meterMiddle <= 50)
					meterRight -= 50;
			}
			if(meterLeft <= 0)
				meterLeft = 0;
			if(meterMiddle <= 0)
				meterMiddle = 0;
			if(meterRight <= -50) {
				meterRight = 0;
				transitionState = 3;
			}
		} else if(transitionState == 3) {
			meterLeft = 0;
			meterMiddle = 0;
			meterRight = 0;
		} else if(transitionState == 4) {
			meterLeft += 50;
			if(meterLeft >= 100) {
				meterMiddle += 50;
				if(meterMiddle >= 100) 
					meterRight += 50;
			}
			if(meterLeft >= 150)
				meterLeft = 150;
			if(meterMiddle >= 150)
				meterMiddle = 150;
			if(meterRight >= 150) {
				meterRight = 150;
				transitionState = 5;
			}
		} else if(transitionState == 5) {
			currentText = null;
			if(screenState == 2)
			{
				// When leaving the sound page with the mute row highlighted, sound is flipped: on
				// restores the stored volume, off stops playback and sets volume 0.
				if(subState == 3 && soundOption == 1) {
					MainCanvas.soundOn = !MainCanvas.soundOn;
					if(MainCanvas.soundOn)
						Sound.setVolume(volume);
					else
					{
						Sound.stop();
						Sound.setVolume(0);
					}
				}
				// The highlighted menu index becomes the page to show, which is why menuItems
				// order must match the subState numbers.
				subState = menuSelect;
				GameScreen.screen = "Gameplay";
				MainCanvas.paused = false;
				// START goes on to the match type menu through a slide-out and slide-in. Any other
				// page parks the rows (phase 0) so the page draws alone.
				if(subState == 0) {
					screenState = 8;
					GameScreen.screen = "VS_animation";
					if(MainCanvas.careerState == 1) {
						GameScreen.screen = "Gameplay";
					}
					transitionState = 6;
				} else {
					transitionState = 0;
				}
			} else {
				// Outside the main menu, only NEW GAME on the pause menu (subState 1) leads on, to
				// match type.
				MainCanvas.paused = false;
				if(subState == 1) {
					GameScreen.screen = "VS_animation";
					screenState = 8;
					transitionState = 6;
				}
			}
			// With a career in progress, CONTINUE (entry 0) skips match setup and asks MainCanvas
			// to switch back to play.
			if(MainCanvas.careerState == 1 && menuSelect == 0) {
				MainCanvas.nextState = 1;
				GameScreen.inMenu = false;
				GameScreen.screen = "Gameplay";
			}
		} else if(transitionState == 6) {
			meterLeft += 50;
			if(meterLeft >= 100) {
				meterMiddle += 50;
				if(meterMiddle >= 100) {
					meterRight += 50;
				}
			}
			if(meterLeft >= 150)
				meterLeft = 150;
			if(meterMiddle >= 150)
				meterMiddle = 150;
			// After the rows are fully out, state 1 slides the next screen's rows in. CONTINUE on
			// the pause menu resumes play at this point. suppressResume blocks that once, when the
			// pause menu was reached through Back from the match type menu.
			if(meterRight >= 150) {
				meterRight = 150;
				transitionState = 1;
				if(subState == 0 && screenState == 3 && !suppressResume) {
					GameScreen.screen = "Gameplay";
					MainCanvas.nextState = 1;
				}
				suppressResume = false;
			}
		} else if(transitionState == 7) {
			meterLeft += 50;
			if(meterLeft >= 100) {
				meterMiddle += 50;
				if(meterMiddle >= 100) {
					meterRight += 50;
				}
			}
			if(meterLeft >= 150)
				meterLeft = 150;
			if(meterMiddle >= 150)
				meterMiddle = 150;
			if(meterRight >= 150) {
				meterRight = 150;
				transitionState = 8;
			}
		} else if(transitionState == 8) {
		// Asks MainCanvas to start play. For a new or finished career, the top score is cleared
		// and GameScreen leaves menu mode.
		MainCanvas.nextState = 1;
		if(MainCanvas.careerState == 0 || MainCanvas.careerState == 2) {
			GameScreen.topScore = 0;
			GameScreen.inMenu = false;
			}
		}
		graphics.setClip(0, 0, 360, 640);
		// Row clips are written in coordinates shifted by 25 px, so the real windows begin at x
		// 164. The translate is undone below.
		graphics.translate(25, 25);
		
		// Each row is a 221x39 window onto menuImage. The image is drawn at y 468, 472 and 476, so
		// each window shows a different strip of it. At offset 0 the image's left edge sits 5 px
		// right of the clip's left edge; at 150 the image is pushed 150 px further right.
		graphics.setClip(0x8b, 468, 221, 39);
		graphics.drawImage(menuImage, 0x90 + meterLeft - 5, 468, 20);
		graphics.setClip(0x8b, 511, 221, 39);
		graphics.drawImage(menuImage, 0x90 + meterMiddle - 5, 472, 20);
		graphics.setClip(0x8b, 554, 221, 39);
		graphics.drawImage(menuImage, 0x90 + meterRight - 5, 476, 20);
		graphics.translate(-25, -25);
		graphics.setClip(0, 0, 360, 640);
	
	}

	public final void paint(Graphics graphics) {
		// Frame delay for the menu screens, reapplied on every paint.
		MainCanvas.frameDelay = 60;
		frameCounter++;
		switch(screenState) {
		case 0: 
        // Loading screen: one load step per frame while the bar below fills.
        graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, 360, 640);
    	graphics.drawImage(imgLoad, 180, 320, Graphics.HCENTER | Graphics.VCENTER);
		// resources are loaded step by step while the progress bar fills
		try {
        // Steps must stay in this order. The high scores load first, step 40 creates the menuTexts
        // array before steps 45 and 60 fill it, and the text pages later need menuTexts[2] from
        // step 60.
        if(loadStep == 5)
				HighScores.load();
			else
			if(loadStep == 15)
			{
				Image.createImage("/intro/au.png");
				Image.createImage("/intro/ad.png");
				MainCanvas.arrowLeftImage = Image.createImage("/intro/al.png");
				Image.createImage("/intro/ar.png");
				MainCanvas.lockImage = Image.createImage("/intro/lock.png");
			} else
			if(loadStep == 25)
			{
				Image.createImage("/intro/introtext.png");
				grassImage = Image.createImage("/intro/intrograss.png");
				stadiumImage = Image.createImage("/intro/introstadium.png");
				Image.createImage("/intro/introball.png");
				Image.createImage("/intro/introborder.png");
				downarrow = Image.createImage("/arrdown.png");
				uparrow = Image.createImage("/arrup.png");
				downarrowSel = Image.createImage("/arrdown_sel.png");
				uparrowSel = Image.createImage("/arrup_sel.png");
				controlsImage = Image.createImage("/controls.png");
			} else
			if(loadStep == 30)
			{
				menuImage = Image.createImage("/intro/menu.png");
				// wrapText measures with MainCanvas.textFont, so that font must exist before this
				// step runs.
				wrapText("Choose your favorite team and play your best to win the 2007 cricket championship trophy.", 240);
				wrapText("Press 2 / up for straight/defensive shot. ^Press 4 / left to play on the leg side of the wicket. ^Press 6/ right to play on the off side of the wicket. ^Press 8 / down to leave the ball. ^Press # to view the scoreboard.", 240);
				wrapText("List of top 10 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.", 240);
				wrapText("^^============================== ^SUPPORT & INFORMATION : ^GAMES @ BRIGHTPLAY.EXAMPLE ^WWW.BRIGHTPLAY.EXAMPLE ^\251 BRIGHTPLAY LTD. ^============================== ^^^^CREDITS : ^^CREATIVE DIRECTOR : ^ALEX REED ^^CONCEPT : ^SAM PARKER ^^ART DIRECTOR : ^JORDAN LEE ^^GRAPHICS : ^CASEY BROOKS ^^TEAM LEADER : ^TAYLOR GRANT ^^^PROGRAMMING : ^MORGAN HALE ^^TESTING : ^RILEY STONE", 240);
				wrapText("Wanna compete with other gamers? ^Submit your score now ... ^^(Note: This function is available  only with compatible handsets & operator networks.)", 240);
			} else
			if(loadStep == 35)
			{
				Sound.load();
				pressImage = Image.createImage("/press.png");
			} else
			if(loadStep == 40)
			{
				// Four slots: 0, 1 and 3 are menu fonts from step 45, and 2 is the text font from
				// step 60.
				MainCanvas.menuTexts = new BitmapText[4];
				imgCup = Image.createImage("/intro/cup.png");
				imgWinloss = Image.createImage("/intro/winlose.png");
			} else
			if(loadStep == 45)
			{
				byte menuChars[] = {
					65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 
					75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 
					85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 
					52, 53, 54, 55, 56, 57
				};
				// Each entry is the previous one plus menuWidths at the same index (72 + 8 = 80, 80 +
				// 7 = 87), so changing a width in menuWidths means shifting every later entry here.
				int menuSrcX[] = {
					0 ,9 ,18 ,27 ,36, 45 ,54 ,63 ,72 ,80
					,87 ,96 ,103 ,112 ,121 ,130 ,139 ,148 ,157 ,166
					,174 ,183 ,192 ,201 ,210 ,220 ,229 ,238 ,246 ,255
					,264 ,273 ,282 ,291 ,300 ,309                                                                 
				};
				byte menuWidths[] = {9,9,9,9,9,9,9,9,8,7,9,7,9,9,9,9,9,9,9,8,9,9,9,9,10,9,9,8,9,9,9,9,9,9,9,9};
				byte menuHeights[] = {9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9};
				int bottomRowY[] = {
					18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18
				};
				int middleRowY[] = {
					9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9
				};
				int topRowY[] = {
					0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
				};
				// These three fonts share the glyph tables and differ only in the second argument
				// and the last array. Each of the 36-entry arrays is indexed by the same position
				// as menuChars.
				MainCanvas.menuTexts[0] = new BitmapText("/menutext.png", (byte)9, menuChars, menuWidths, menuHeights, menuSrcX, middleRowY, (byte)62, (byte)0, 360, 640);
				MainCanvas.menuTexts[1] = new BitmapText("/menutext.png", (byte)12, menuChars, menuWidths, menuHeights, menuSrcX, topRowY, (byte)62, (byte)0, 360, 640);
				MainCanvas.menuTexts[3] = new BitmapText("/menutext.png", (byte)12, menuChars, menuWidths, menuHeights, menuSrcX, bottomRowY, (byte)62, (byte)0, 360, 640);
			} else
			if(loadStep == 60)
			{
				byte textChars[] = {
                        65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 
                        75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 
                        85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 
                        52, 53, 54, 55, 56, 57, 63, 38, 33, 47, 
                        40, 41, 42, 45, 35, 120, 36, 58, 59, 44, 
                        45, 39, 46, -87, 64
                };

                // The arrays are one entry longer than textChars. The loop fills only the first
                // textChars.length entries, so the extra slot stays zero.
                byte textWidths[] = new byte[textChars.length+1];
                byte textHeights[] = new byte[textChars.length+1];
                int textSrcX[] = new int[textChars.length+1];
                int textSrcY[] = new int[textChars.length+1];

                // Each glyph is 5x7 and glyphs sit 6 px apart in the strip, so entry 10 starts at
                // x 60.
                for(int index = 0; index < textChars.length; index++)
                {
                        textWidths[index] = 5;
                        textHeights[index] = 7;
                        textSrcX[index] = index*6;
                        textSrcY[index] = 0;
                }
                // Entries 53 and 54 are wider (9 px) and have their own source positions, 317 and
                // 325, instead of 318 and 324 from the spacing rule.
                textWidths[0x35] = 9;
                textSrcX[0x35] = 317;
                textWidths[0x36] = 9;
                textSrcX[0x36] = 325;
				MainCanvas.menuTexts[2] = new BitmapText("/text.png", (byte)12, textChars, textWidths, textHeights, textSrcX, textSrcY, (byte)36, (byte)1, 360, 640);
       
			}
		} catch(Exception exception) {
			// A failed load leaves its fields null, and loading goes on.
		}
			graphics.setColor(255, 255, 255);
			graphics.fillRect(100, 620, 140, 6);
			graphics.setColor(0, 0, 255);
			// The blue bar grows 2 px per step over the white 140 px track, starting at x 100.
			graphics.fillRect(100, 620, 2 * loadStep, 6);
			// Steps run from 0 to 71, so the title screen appears after 72 loading frames.
			if(loadStep < 71) {
				loadStep++;
			} else {
				imgLoad = null;
				screenState = 1;
			}
			return;
		case 1:
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, 360, 640);
			drawBackground(graphics, false);
			// Anchor 33 is HCENTER | BOTTOM, so the prompt sits centred just above the bottom
			// edge.
			graphics.drawImage(pressImage, 180, 635, 33);
			break;
		case 2:
			// The background is drawn here and again in sub-page 0; sub-pages that fill the screen
			// black cover it.
			drawBackground(graphics, false);
			switch(subState) {
			case 0:
				drawBackground(graphics, false);
				drawTransition(graphics);
				// Menu rows and arrows appear only once the slide-in has settled (phase 3). During
				// motion, only drawTransition's sliding strips show.
				if(transitionState == 3) {
					drawMenuItems(graphics, menuItems, menuSelect, true);
					// Anchor 17 is HCENTER | TOP. The selected arrow image is drawn over the
					// normal one while its flag is set.
					graphics.drawImage(uparrow, 270, 470, 17);
					if(upPressed)
						graphics.drawImage(uparrowSel, 270, 470, 17);
					graphics.drawImage(downarrow, 270, 620, 17);
					if(downPressed)
						graphics.drawImage(downarrowSel, 270, 620, 17);
				}
				break;

			case 1: 
				{
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				// The page text is prepared only on the first frame after currentText was cleared.
				// The fixed lines below are what is actually drawn.
				if(currentText == null)
				{
					scrollOffset = 0;
					textSource = "CHOOSE YOUR FAVORITE TEAM AND PLAY YOUR BEST TO WIN THE 2013 CRICKET CHAMPIONSHIP TROPHY.";
					lineStep = 14;
					currentText = MainCanvas.menuTexts[2].prepareText(textSource);
					wrappedLineOffsets = MainCanvas.menuTexts[2].computeLineOffsets(currentText,320);
				}
				
				graphics.setFont(largeBold);
				graphics.setColor(0, 0, 255);
				BitmapFont.drawText(graphics,"INSTRUCTIONS", 180,25,20,BitmapFont.blueImage);
				graphics.setClip(0, 0, 360, 640);
				graphics.setColor(0, 0, 255);
				// This BACK label belongs to the Back handling in handleKeyPress and the
				// bottom-right touch area.
				BitmapFont.drawText(graphics, "BACK", 320, 610, 20,BitmapFont.blueImage);

				graphics.setClip(0, 0, 360, 640);
				graphics.setColor(0, 255, 0);
				graphics.setFont(smallPlain);
				BitmapFont.drawText(graphics, "CHOOSE YOUR FAVORITE TEAM ", 180, 210, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "AND PLAY YOUR BESTTO WIN THE ", 180, 240, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "2013 CRICKET CHAMPIONSHIP TROPHY.", 180, 270, 20,BitmapFont.fontGray);
				break;
			}

			case 2:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				if(currentText == null)
				{
					scrollOffset = 0;
					textSource = "PRESS 2 / UP FOR STRAIGHT/DEFENSIVE SHOT. ^PRESS 4 / LEFT TO PLAY ON THE LEG SIDE OF THE WICKET. ^PRESS 6/ RIGHT TO PLAY ON THE OFF SIDE OF THE WICKET. ^PRESS 8 / DOWN TO LEAVE THE BALL. ^PRESS # TO VIEW THE SCOREBOARD.";
					lineStep = 14;
					currentText = MainCanvas.menuTexts[2].prepareText(textSource);
					wrappedLineOffsets = MainCanvas.menuTexts[2].computeLineOffsets(currentText,320);
				}
				graphics.setClip(0, 0, 360, 640);
				// Anchor 3 centres the controls picture on the screen. The black box then covers
				// an area of it so the heading can be drawn there.
				graphics.drawImage(controlsImage, 180, 320, 3);
				graphics.setColor(0, 0, 0);
				graphics.fillRect(110, 125, 140, 30);
				
				graphics.setFont(largeBold);
				graphics.setColor(0, 0, 255);
				BitmapFont.drawText(graphics,"CONTROLS", 180,133,20,BitmapFont.blueImage);

				graphics.setClip(0, 0, 360, 640);
				BitmapFont.drawText(graphics, "BACK", 320, 615, 20,BitmapFont.blueImage);
				break;

			case 3:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				// volume bars, filled up to the current volume level
				for(int counter = 1; counter <= 10; counter++) {
					graphics.setColor(200, 255, 200);
					graphics.drawRect(45 + counter * 12, 100 - counter * 5, 10, counter * 5);
					if(counter <= volume / 10) {
						graphics.setColor(255, 255, 255);
						graphics.fillRect(45 + counter * 12, 100 - counter * 5, 10, counter * 5);
						graphics.setColor(0, 255, 0);
						graphics.fillRect(46 + counter * 12, 101 - counter * 5, 10, counter * 5);
						graphics.setColor(0, 0, 0);
						graphics.drawRect(45 + counter * 12, 100 - counter * 5, 10, counter * 5);
					}
				}

				graphics.setFont(MainCanvas.headingFont);
				graphics.setColor(0, 0, 0);
				MainCanvas.menuTexts[0].drawText(graphics, "VOLUME", 180, 111, 1);
				graphics.setColor(255, 255, 255);
				// A white frame marks the highlighted row: the volume block or the mute line.
				if(soundOption == 0)
					graphics.drawRect(40, 40, 156, 90);
				else
					if(soundOption == 1)
						graphics.drawRect(40, 140, 156, 30);
				graphics.setColor(0, 0, 0);
				if(MainCanvas.soundOn)
					MainCanvas.menuTexts[0].drawText(graphics, "MUTE OFF", 180, 151, 1);
				else
					MainCanvas.menuTexts[0].drawText(graphics, "MUTE ON", 180, 151, 1);
				MainCanvas.menuTexts[0].drawText(graphics, "SOUND SETTINGS", 180, 15, 1);
				graphics.setClip(0, 0, 360, 640);
				// Anchor 68 is BOTTOM | RIGHT, pinning BACK to the bottom-right corner.
				MainCanvas.menuTexts[0].drawText(graphics, "BACK", 358, 638, 68);
				break;

			case 4:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				graphics.setFont(MainCanvas.textFont);
				graphics.setColor(0, 0, 0);
				// The table comes from HighScores; this page adds only the heading, column labels
				// and BACK.
				HighScores.drawTable(graphics);
				graphics.setFont(MainCanvas.headingFont);
				graphics.setFont(largeBold);
				graphics.setColor(0, 0, 255);
				BitmapFont.drawText(graphics, "TOP SCORE", 180,25,20,BitmapFont.blueImage);
				graphics.setColor(0, 0, 255);
				BitmapFont.drawText(graphics, "BACK", 320, 610, 20,BitmapFont.blueImage);

				graphics.setColor(0, 255, 0);
				graphics.setFont(smallPlain);
				BitmapFont.drawText(graphics, "NAME", 100, 110, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "SCORE", 250, 110, 20,BitmapFont.fontGray);
				
				break;

			case 5:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				// Until the global scores are loaded, the page shows the network notice, the
				// loader status and a CONTINUE label. The CONTINUE label matches the handler that
				// opens the score loader screen.
				if(!globalScoreLoaded) {
					if(currentText == null)
					{
						scrollOffset = 0;
						textSource = "RETRIEVAL OF GLOBAL SCORECARD WILL DEPEND ON CARRIER NETWORKS AND HANDSET COMPATIBILITY .";
						lineStep = 14;
						currentText = MainCanvas.menuTexts[2].prepareText(textSource);
						wrappedLineOffsets = MainCanvas.menuTexts[2].computeLineOffsets(currentText,320);
					}
					graphics.setClip(0, 0, 360, 640);
					graphics.setColor(0, 255, 0);
					graphics.setFont(smallPlain);
					BitmapFont.drawText(graphics, "RETRIEVAL OF GLOBAL SCORECARD", 180, 260, 20,BitmapFont.fontGray);
					BitmapFont.drawText(graphics, "WILL DEPEND ON CARRIER NETWORKS", 180, 290, 20,BitmapFont.fontGray);
					BitmapFont.drawText(graphics, "AND HANDSET COMPATIBILITY.", 180, 320, 20,BitmapFont.fontGray);
					HighScores.drawStatus(graphics);
				}
				if(!globalScoreLoaded)
				{					
					graphics.setFont(largeBold);
					graphics.setColor(0, 0, 255);
					BitmapFont.drawText(graphics, "GLOBAL SCORECARD", 180,25,20,BitmapFont.blueImage);
					BitmapFont.drawText(graphics, "BACK", 320, 610, 20,BitmapFont.blueImage);

					BitmapFont.drawText(graphics, "CONTINUE", 60, 610, 20,BitmapFont.blueImage);

				}
				BitmapFont.drawText(graphics, "GLOBAL SCORECARD", 180,25,20,BitmapFont.blueImage);
				BitmapFont.drawText(graphics, "BACK", 320, 610, 20,BitmapFont.blueImage);
				break; 

			case 6:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);
				if(currentText == null)
				{
					scrollOffset = 0;
					textSource = "CHAMPIONSHIP TROPHY 2013 ^MOBILE ^^WWW.PIXELFORGE.EXAMPLE \251 2013 PIXELFORGE ^ALL RIGHTS RESERVED. PIXELFORGE PRESENTS CHAMPIONSHIP TROPHY 2013 ^^IN CASE OF TECHNICAL PROBLEMS, PLEASE CONTACT PIXELFORGE AT SUPPORT@PIXELFORGE.EXAMPLE";
					lineStep = 14;
					currentText = MainCanvas.menuTexts[2].prepareText(textSource);
					wrappedLineOffsets = MainCanvas.menuTexts[2].computeLineOffsets(currentText,320);
				}
				
				graphics.setFont(largeBold);
				graphics.setColor(0, 0, 255);
				BitmapFont.drawText(graphics, "ABOUT PIXELFORGE", 180,25,20,BitmapFont.blueImage);
				BitmapFont.drawText(graphics, "BACK",320,610,20,BitmapFont.blueImage);

				graphics.setColor(0, 255, 0);
				graphics.setFont(smallPlain);
				BitmapFont.drawText(graphics, "CHAMPIONSHIP TROPHY 2013", 180, 100, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "MOBILE", 180, 130, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "", 180, 160, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "WWW.PIXELFORGE.EXAMPLE", 180, 190, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "\251 2013 PIXELFORGE ", 180, 220, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "ALL RIGHTS RESERVED", 180, 250, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "", 180, 280, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "PIXELFORGE PRESENTS", 180, 310, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "CHAMPIONSHIP TROPHY 2013", 180, 340, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "", 180, 370, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "IN CASE OF TECHNICAL", 180, 400, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "PROBLEMS, PLEASE CONTACT", 180, 430, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "PIXELFORGE AT", 180, 460, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "SUPPORT@PIXELFORGE.EXAMPLE", 180, 490, 20,BitmapFont.fontGray);
				
				break;

			case 7:
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 360, 640);	
				// Playback stops on every frame while the exit prompt is shown, if sound is on.
				if(MainCanvas.soundOn)
					Sound.stop();
				BitmapFont.drawText(graphics, "EXIT", 180,25,20,BitmapFont.blueImage);

				BitmapFont.drawText(graphics, "NO", 330, 610, 20,BitmapFont.blueImage);

				BitmapFont.drawText(graphics, "YES", 40, 610, 20,BitmapFont.blueImage);

				BitmapFont.drawText(graphics, "DO YOU REALLY WANT", 180, 250, 20,BitmapFont.fontGray);
				BitmapFont.drawText(graphics, "TO EXIT?", 180, 290, 20,BitmapFont.fontGray);
				break;
			}
			// The preview image is scaled to at most 240x40, keeping the smaller size in each
			// direction when the image is smaller. The controls page returns without it.
			if(subState != 2)
			{
				if(this.previewItem.getImage().getHeight() > 40)
				previewHeight = 40;
				else
				previewHeight = this.previewItem.getImage().getHeight();
				
				if(this.previewItem.getImage().getWidth() > 240)
				previewWidth = 240;
				else
				    previewWidth = this.previewItem.getImage().getWidth();
				
				// A new scaled image is built on every frame; anchor 17 centres it at the top
				// edge.
				graphics.drawImage(scaleImage(previewItem.getImage(),previewWidth,previewHeight), 180, 0, 17);
			}
			return;

		case 3:
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, 360, 640);
			// Only subState 0 draws the pause menu. subState 2 returns with nothing drawn, and
			// other values fall through to the preview at the end.
			switch(subState) {
			case 0:
				drawBackground(graphics, false);
				drawTransition(graphics);
				if(transitionState == 3)
				{
					drawMenuItems(graphics, pauseItems, menuSelect, false);
					graphics.drawImage(uparrow, 270, 470, 17);
					if(upPressed)
						graphics.drawImage(uparrowSel, 270, 470, 17);
					graphics.drawImage(downarrow, 270, 620, 17);
					if(downPressed)
						graphics.drawImage(downarrowSel, 270, 620, 17);
				}
				break;
			}
			if(subState != 2)
				break;
			return;

		case 4:
			graphics.setColor(255, 255, 255);
			graphics.setFont(MainCanvas.headingFont);
			graphics.drawString("Game Over", 180, 320, 17);
			break;

		case 5: 
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, 360, 640);
			if(currentText == null)
			{
				scrollOffset = 0;
				textSource = "SUBMIT YOUR SCORE TO COMPETE WITH GAMERS ALL ROUND THE GLOBE. ^(THIS FEATURE WILL DEPEND ON CARRIER NETWORKS AND HANDSET COMPATIBILITY.)";
				lineStep = 14;
				currentText = MainCanvas.menuTexts[2].prepareText(textSource);
				wrappedLineOffsets = MainCanvas.menuTexts[2].computeLineOffsets(currentText,320);
			}
			graphics.setColor(0, 255, 0);
			graphics.setFont(smallPlain);
			graphics.drawString("SUBMIT YOUR SCORE TO COMPETE", 180, 110, 17);
			graphics.drawString("GAMERS ALL ROUND THE GLOBE.", 180, 140, 17);
			graphics.drawString("(THIS FEATURE WILL DEPEND ON CARRIER ", 180, 170, 17);
			graphics.drawString("NETWORKS AND HANDSET COMPATIBILITY.)", 180, 200, 17);
			graphics.setFont(largeBold);
			graphics.setColor(0, 0, 255);
			graphics.drawString("NO", 355, 635, Graphics.BOTTOM | Graphics.RIGHT);
			graphics.drawString("YES", 5, 635, Graphics.BOTTOM | Graphics.LEFT);
			break;

		// Cases 8 to 11 share a layout: menu rows, a back arrow at the bottom-left (anchor 36 is
		// BOTTOM | LEFT), the up and down arrows, and a 200x40 preview.
		case 8:
			drawBackground(graphics, false);
			drawTransition(graphics);
			if(transitionState == 3) {
				drawMenuItems(graphics, matchTypeItems, menuSelect, false);
				graphics.setClip(0, 0, 360, 640);
				graphics.drawImage(MainCanvas.arrowLeftImage, 2, 639, 36);
				graphics.drawImage(uparrow, 270, 470, 17);
				if(upPressed)
					graphics.drawImage(uparrowSel, 270, 470, 17);
				graphics.drawImage(downarrow, 270, 620, 17);
				if(downPressed)
					graphics.drawImage(downarrowSel, 270, 620, 17);
			}
			
			previewHeight = 40;
			previewWidth = 200;
			graphics.drawImage(scaleImage(previewItem.getImage(),previewWidth, previewHeight),180,0,17);
			return;

		case 9:

			drawBackground(graphics, false);
			drawTransition(graphics);
			if(transitionState == 3) {
				drawMenuItems(graphics, teamNames, menuSelect, false);
				graphics.setClip(0, 0, 360, 640);
				graphics.drawImage(MainCanvas.arrowLeftImage, 2, 639, 36);
				graphics.drawImage(uparrow, 270, 470, 17);
				if(upPressed)
					graphics.drawImage(uparrowSel, 270, 470, 17);
				graphics.drawImage(downarrow, 270, 620, 17);
				if(downPressed)
					graphics.drawImage(downarrowSel, 270, 620, 17);
			}
			previewHeight = 40;
			previewWidth = 200;
			graphics.drawImage(scaleImage(previewItem.getImage(),previewWidth, previewHeight),180,0,17);
			return;

		case 10:
			drawBackground(graphics, false);
			drawTransition(graphics);
			if(transitionState == 3)
			{
				drawMenuItems(graphics, oversItems, menuSelect, false);
				graphics.setClip(0, 0, 360, 640);
				graphics.drawImage(MainCanvas.arrowLeftImage, 2, 639, 36);
				graphics.drawImage(uparrow, 270, 470, 17);
				if(upPressed)
					graphics.drawImage(uparrowSel, 270, 470, 17);
				graphics.drawImage(downarrow, 270, 620, 17);
				if(downPressed)
					graphics.drawImage(downarrowSel, 270, 620, 17);
			}
			previewHeight = 40;
			previewWidth = 200;
			graphics.drawImage(scaleImage(previewItem.getImage(),previewWidth, previewHeight),180,0,17);
			return;

		case 11:

			drawBackground(graphics, false);
			drawTransition(graphics);
			if(transitionState == 3) {
				drawMenuItems(graphics, bowlingItems, menuSelect, false);
				graphics.setClip(0, 0, 360, 640);
				graphics.drawImage(MainCanvas.arrowLeftImage, 2, 639, 36);
				graphics.drawImage(uparrow, 270, 470, 17);
				if(upPressed)
					graphics.drawImage(uparrowSel, 270, 470, 17);
				graphics.drawImage(downarrow, 270, 620, 17);
				if(downPressed)
					graphics.drawImage(downarrowSel, 270, 620, 17);
			}
			break;

		default:
			return;
		}
		// The fixed 200x40 preview for screens that reach this point with break.
		previewHeight = 40;
		previewWidth = 200;
		graphics.drawImage(scaleImage(previewItem.getImage(),previewWidth, previewHeight),180,0,17);
	}

	public final void handleKeyPress(int keyCode) {
		// The numeric codes 50, 52, 53, 54 and 56 are the digit keys 2, 4, 5, 6 and 8. Each shares
		// a case with a negative code, so the two keys act the same. -7 and -6 have their own
		// cases.
		switch(keyCode) {
		default:
			break;

		// This key acts as Back or NO. On a main menu sub-page it returns to the menu list,
		// sliding the rows in and clearing the page flags.
		case -7:
			if(screenState == 2) {
				// Before leaving the global score page, an open loader has its stream closed
				// before its connection. Failures while closing are ignored.
				if(subState == 5 && loader != null) {
					try {
						if(loader.stream != null)
						{
							loader.stream.close();
							loader.stream = null;
						}
						if(loader.connection != null)
						{
							loader.connection.close();
							loader.connection = null;
						}
						loader = null;
					} catch(Exception exception) { }
				}
				soundOption = 0;
				subState = 0;
				transitionState = 1;
				pauseCounter = 0;
				globalScoreLoaded = false;
				scoreboardLoaded = false;
				exitPending = false;
				return;
			}
			// From the score-submit prompt, NO returns to the main menu. careerState 2 makes the
			// first entry read PLAY AGAIN.
			if(screenState == 5) {
				screenState = 2;
				subState = 0;
				menuSelect = 0;
				MainCanvas.nextState = 0;
				MainCanvas.careerState = 2;
				return;
			}
			if(screenState == 5)
				return;
			break;

		// This key acts as CONTINUE, YES or the back arrow, depending on the screen.
		case -6:
			if(screenState == 2) {
				if(subState == 5) {
					// CONTINUE on the global score page hands the display to a new score loader
					// screen.
					midlet.scoreLoaderScreen = new ScoreLoaderScreen(midlet);
					ChampionshipTrophy2013_360_640_TS.display.setCurrent(midlet.scoreLoaderScreen);
					return;
				}
				if(subState == 7) {
					// YES on the exit prompt asks MainCanvas to leave; 2 is the exit request this
					// file uses.
					MainCanvas.nextState = 2;
					return;
				}
			} else {
				if(screenState == 3) {
					if(subState == 7) {
						MainCanvas.nextState = 2;
						return;
					}
				} else {
					if(screenState == 5) {
						// YES on the score-submit prompt switches the display to a new global
						// score screen.
						midlet.globalScoreScreen = new GlobalScoreScreen(midlet);
						ChampionshipTrophy2013_360_640_TS.display.setCurrent(midlet.globalScoreScreen);
						return;
					}
					
					// Back from team choice goes to match type. A quick match goes to the overs
					// menu instead, since that is the screen that led to teams.
					if(screenState == 9) {
						menuSelect = 0;
						subState = 0;
						transitionState = 6;
						screenState = 8;
						if(MatchSettings.matchType == 0)
						{
							transitionState = 6;
							screenState = 10;
						}
					} else {
						if(screenState == 10) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 8;
							return;
						}
						if(screenState == 11) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 8;
							return;
						}
						
						// Back from match type goes to the main menu, or to the pause menu while a
						// career is on. There suppressResume stops the slide-in from resuming play.
						if(screenState== 8) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 2;
							if(MainCanvas.careerState != 0) {
								transitionState = 6;
								screenState = 3;
								screenState = 3;
								subState = 0;
								menuSelect = 0;
								MainCanvas.nextState = 0;
								suppressResume = true;
							}
						}
					}
				}
			}
			return;
		// Select: what it does depends on screenState, and most choices take effect through a
		// transition phase rather than at once.
		case -5:
		case 53:
			if(screenState == 1) {
				screenState = 2;
				transitionState = 1;
				return;
			}

			// The SOUND entry toggles on the spot with no slide-out. Turning it off also stops
			// playback.
			if(screenState == 2 && menuSelect == 3) {
				if(MainCanvas.soundOn)
					MainCanvas.soundOn = false;
				else
					MainCanvas.soundOn = true;
				if(!MainCanvas.soundOn)
					Sound.stop();
				return;
			} else if(screenState == 2) {
				// Any other main menu entry starts the slide-out. Phase 5 then opens the entry
				// from menuSelect.
				transitionState = 4;
				return;
			} else if(screenState == 3) {
				// The pause choice is copied into subState first. CONTINUE (0) runs phase 6, whose
				// end resumes play unless suppressResume is set.
				if((subState = menuSelect) == 0) {
					subState = menuSelect;
					transitionState = 6;
					GameScreen.screen = "Gameplay";
					MainCanvas.paused = false;
					return;
				} else if(subState == 1) {
					// new game: reset the match state
					GameScreen.topScore = 0;
					GameScreen.screen = "VS_animation";
					transitionState = 4;
					screenState = 8;
					GameScreen.match.applyEvent((byte) 0, (byte) 0);
					GameScreen.setShotType((byte) 0);
					
					MatchSettings.randomTarget = 0;
					GameScreen.match.runs = 0;
					GameScreen.match.wickets = 0;
					GameScreen.match.balls = 0;
					GameScreen.match.oversBowled = 0;
					MainCanvas.currentLevel = 0;
					GameScreen.match.showIntro = true;
					GameScreen.match.nonStrikerIndex = 1;
					GameScreen.match.strikerIndex = 0;
					GameScreen.match.wicketStreak = 0;
					GameScreen.match.deliveryActive = false;
					// The loop runs over 11 slots for the per-batsman arrays. ballOutcomes takes only
					// the first 6 and the per-over arrays the first 10, so those arrays must
					// have at least those lengths. -1 and -10 are the reset markers.
					for(int counter = 0; counter < 11; counter++) {
						if(counter < 6)
							GameScreen.match.ballOutcomes[counter] = -1;
						if(counter < 10)
							GameScreen.match.runProgression[counter] = 0;
						if(counter < 10)
							GameScreen.match.overWickets[counter] = 0;
						GameScreen.match.batterRuns[counter] = 0;
						GameScreen.match.batterBalls[counter] = 0;
						GameScreen.match.fallOfWickets[counter] = 0;
						GameScreen.match.batterStatus[counter] = -10;
					}

					return;
				}
				// MAIN MENU returns to the main menu list with a slide-out and slide-in.
				if(subState == 2) {
					subState = menuSelect;
					transitionState = 6;
					menuSelect = 0;
					subState = 0;
					screenState = 2;
					return;
				}
			} else if(screenState == 8) {
					// Match type decides the path: quick match goes to overs (10), then team (9);
					// practice goes straight to bowling (11); championship goes straight to team
					// (9).
					transitionState = 6;
					GameScreen.totalScore = 0;
					if(menuSelect == 0)
					{
						screenState = 10;
					}
					
					if(menuSelect == 1) {
						screenState = 11;
					}
					if(menuSelect == 2) {
						screenState = 9;
					}
					
					// The menu index is stored as the match type: 0 quick match, 1 practice, 2
					// championship, in matchTypeItems order.
					MatchSettings.matchType = (byte)menuSelect;
					if(menuSelect == 1)
					{
						GameScreen.screen = "Gameplay";
					}
					if(menuSelect == 2)
					{
						MainCanvas.currentLevel = 0;
					}
					
					return;
			} else if(screenState == 9) {
				// A championship match always uses 3 overs and a target of 50 to 59. Math.abs of
				// nextInt() % 10 gives 0 to 9.
				if(MatchSettings.matchType == 2) {
					MatchSettings.overs = 3;
					MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 10);
					MatchSettings.target += 50;
				}
				MatchSettings.bowlingType = 0;
				transitionState = 7;
				// homeTeam must be set before the opponent draw. Quick match redraws from all 12
				// teams until awayTeam differs from it.
				GameScreen.homeTeam = menuSelect;
				// pick an opponent different from the chosen team
				if(MatchSettings.matchType == 0) {
					while((GameScreen.awayTeam = Math.abs(GameScreen.random.nextInt() % 12)) == GameScreen.homeTeam);
					return;
				}
				// In a championship the opponent is drawn only from teams 1, 3, 5 and 11. If the
				// player picked one of them, the draw repeats until one of the other three comes
				// up.
				int opponents[] = {
					1, 3, 5, 11
				};
				do {
					int pick = Math.abs(GameScreen.random.nextInt() % 4);
					if(opponents[pick] == GameScreen.homeTeam) {
						continue;
					}
					GameScreen.awayTeam = opponents[pick];
					break;
				} while(true);
				return;
			} else if(screenState == 10) {
				// Overs lead on to team choice. Bowling stays at code 0 for quick matches.
				MatchSettings.bowlingType = 0;
				screenState = 9;
				transitionState = 6;
				// overs follows oversItems order: 3, 5 or 10.
				if(menuSelect == 0)
				{
					MatchSettings.overs = 3;
				}
				else if(menuSelect == 1)
				{
					MatchSettings.overs = 5;
				}
				else if(menuSelect == 2)
				{
					MatchSettings.overs = 10;
				}
				
				// Targets grow with the overs: 3 overs gives 40 to 59, 5 overs 70 to 79, and 10
				// overs 155 to 184. The overs value is set again here with the same number.
				if(menuSelect == 0) {
					MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 20);
					MatchSettings.target += 40;

					MatchSettings.overs = 3;
				} else
					if(menuSelect == 1) {
						MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 10);
						MatchSettings.target += 70;

						MatchSettings.overs = 5;
					} else
						if(menuSelect == 2) {
							MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 30);
							MatchSettings.target += 155;

							MatchSettings.overs = 10;
						}
				return;
				
			} else if(screenState == 11) {
				// Bowling choice ends practice setup: phase 7 slides out and then starts play.
				transitionState = 7;
				if(menuSelect == 0) {
					MatchSettings.bowlingType = 2;//OffSpin.

				} else if(menuSelect == 1) {
					MatchSettings.bowlingType = 3;//legspin

				} else if(menuSelect == 2) {
					MatchSettings.bowlingType = 4;//inswing

				} else if(menuSelect == 3) {
					MatchSettings.bowlingType = 5;//outswing

				} else if(menuSelect == 4) {
					MatchSettings.bowlingType = 0;//fast

				} else if(menuSelect == 5) {
					MatchSettings.bowlingType = 1;//medium

				}
				return;
			}
            break;

		case -4:
		case 54:
			// Right raises volume only on the sound page with the volume row highlighted. Any
			// press turns sound on, and volume stops at 100.
			if(screenState == 2 && subState == 3 && soundOption == 0) {
				if(!MainCanvas.soundOn)
					MainCanvas.soundOn = true;
				if(volume < 100)
					volume += 10;
				Sound.setVolume(volume);
				return;
			}

			break;

		case -3:
		case 52:
			// Left lowers volume in steps of 10. Reaching 0 stops playback and marks sound off,
			// but the next press of right turns it back on.
			if(screenState == 2 && subState == 3 && soundOption == 0) {
				if(!MainCanvas.soundOn)
					MainCanvas.soundOn = true;
				if(volume > 0)
					volume -= 10;
				if(volume <= 0) {
					Sound.stop();
					MainCanvas.soundOn = false;
				}
				Sound.setVolume(volume);
				return;
			}
            break;

		// Down moves the highlight to the next entry, wrapping to 0 after the last one.
		case -2:
		case 56:
			if(screenState == 2) {
				if(subState == 0) {
					if(menuSelect < menuItems.length - 1)
						menuSelect++;
					else
						menuSelect = 0;
				} else if(subState == 1) {
					// Text pages scroll by lineStep and undo the move if it would pass the end.
					// With lineStep 14 and 10 line offsets, a move from 0 to 14 is undone at once.
					scrollOffset += lineStep;
					if(scrollOffset >= wrappedLineOffsets.length)
						scrollOffset -= lineStep;
				} else if(subState == 2) {
					scrollOffset += lineStep;
					if(scrollOffset >= wrappedLineOffsets.length)
						scrollOffset -= lineStep;
				} else if(subState == 3) {
					// On the sound page, down moves the highlight only from the volume row to the
					// mute row.
					if(soundOption == 0)
						soundOption = 1;
				} else if(subState == 5) {
					
				} else if(subState == 6) {
					scrollOffset += lineStep;
					if(scrollOffset >= wrappedLineOffsets.length)
						scrollOffset -= lineStep;
				}
			} else {
				if(screenState == 3 && subState == 0) {
					if(menuSelect < pauseItems.length - 1)
						menuSelect++;
					else
						menuSelect = 0;
				}
			}
			// These checks are separate ifs, but each tests a different screenState, so at most
			// one of them changes menuSelect per press.
			if(screenState == 8 ) {
				if(menuSelect < matchTypeItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 11 ) {
				if(menuSelect < bowlingItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 9) {
				if(menuSelect < teamNames.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 10) {
				if(menuSelect < oversItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
				return;
			}
            break;

		// Up mirrors down: wrap to the last entry, scroll back by lineStep with a floor of 0, or
		// move from the mute row to the volume row.
		case -1:
		case 50:
			if(screenState == 2) {
				if(subState == 0) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = menuItems.length - 1;
				} else
					if(subState == 1 || subState == 2 || subState == 5 || subState == 6) {
						scrollOffset -= lineStep;
						if(scrollOffset < 0)
							scrollOffset = 0;
					} else
						if(subState == 3) {
							if(soundOption == 1)
								soundOption = 0;
						}
			} else
				if(screenState == 3) {
					if(subState == 0) {
						if(menuSelect > 0)
							menuSelect--;
						else
							menuSelect = pauseItems.length - 1;
					}
				}
				if(screenState== 8) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = matchTypeItems.length - 1;
				}
				
				if(screenState== 11) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = bowlingItems.length - 1;
				}
				
				if(screenState == 9) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = teamNames.length - 1;
				}
				
				if(screenState == 10) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = oversItems.length - 1;
				}
			
            break;
		}
		return;
	}

	/**
	 * Touch input on the 360x640 screen. The right-hand column holds three areas: up (y 400 to
	 * 500), select (y 500 to 600) and down (y 600 to 640). The bottom band is split into a left
	 * soft area and a Back area.
	 */
	public final void handlePointer(int x, int y) {
		// A tap anywhere while subState is 2 leaves the controls page for the menu list. This
		// check comes first, so it also applies when screenState is not 2.
		if(x>=0 && x<=360 && y>=0 && y<=640 && subState == 2) {
			System.out.println("CONTROLS");
			soundOption = 0;
			subState = 0;
			transitionState = 1;
			return;
		}
		
		// On the title screen a tap anywhere enters the main menu and starts the slide-in.
		if(x>=0 && x<=360 && y>=0 && y<=640 && screenState == 1) {
			menuSelect = 0;
			screenState = 2;
			transitionState = 1;
			return;
		}
		
		//sel
		if(x>=170 && x<=360 && y>=500 && y<=600) {//sel
			if(screenState == 1) {
				menuSelect = 0;
				screenState = 2;
				transitionState = 1;
			}
			else if(screenState == 2 && menuSelect == 3) {
				System.out.println("33333333333333333");
				if(MainCanvas.soundOn)
					MainCanvas.soundOn = false;
				else
					MainCanvas.soundOn = true;
				if(!MainCanvas.soundOn)
					Sound.stop();
			}
			else if(screenState == 2){
				transitionState = 4;
			}
			else if(screenState == 3){
					if((subState = menuSelect) == 0){
					subState = menuSelect;
					transitionState = 6;
					GameScreen.screen = "Gameplay";
					MainCanvas.paused = false;
				} else
					if(subState == 1) {
						GameScreen.topScore = 0;
						GameScreen.screen = "VS_animation";
						transitionState = 4;
						screenState = 8;
						GameScreen.match.applyEvent((byte) 0, (byte) 0);
						GameScreen.setShotType((byte) 0);
						MatchSettings.randomTarget = 0;
						GameScreen.match.runs = 0;
						GameScreen.match.wickets = 0;
						GameScreen.match.balls = 0;
						GameScreen.match.oversBowled = 0;
						MainCanvas.currentLevel = 0;
						GameScreen.match.showIntro = true;
						GameScreen.match.nonStrikerIndex = 1;
						GameScreen.match.strikerIndex = 0;
						GameScreen.match.wicketStreak = 0;
						GameScreen.match.deliveryActive = false;
						for(int counter = 0; counter < 11; counter++) {
							if(counter < 6)
								GameScreen.match.ballOutcomes[counter] = -1;
							if(counter < 10)
								GameScreen.match.runProgression[counter] = 0;
							if(counter < 10)
								GameScreen.match.overWickets[counter] = 0;
							GameScreen.match.batterRuns[counter] = 0;
							GameScreen.match.batterBalls[counter] = 0;
							GameScreen.match.fallOfWickets[counter] = 0;
							GameScreen.match.batterStatus[counter] = -10;
						}

					}else 
			if(subState == 2) {
				subState = menuSelect;
				transitionState = 6;
				menuSelect = 0;
				subState = 0;
				screenState = 2;
			}
			}
			else if(screenState== 8) {
				transitionState = 6;
				GameScreen.totalScore = 0;
				if(menuSelect == 0)
				{
					screenState = 10;
				}
				
				if(menuSelect == 1) {
					screenState = 11;
				}
				
				if(menuSelect == 2) {
					screenState = 9;
				}
				
				MatchSettings.matchType = (byte) menuSelect;
				if(menuSelect == 1)
				{
					GameScreen.screen = "Gameplay";
				}
				if(menuSelect == 2)
				{
					MainCanvas.currentLevel = 0;
				}
			}
			else if(screenState == 9) {// team selection
				if(MatchSettings.matchType == 2) {
					MatchSettings.overs = 3;
					MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 10);
					MatchSettings.target += 50;
				}
				MatchSettings.bowlingType = 0;
				// As on the key path, the team choice ends with phase 7. A championship first
				// fixes 3 overs and a target of 50 to 59.
				transitionState = 7;
				GameScreen.homeTeam = menuSelect;
				// Same opponent draw as the key path. homeTeam is set just before it.
				if(MatchSettings.matchType == 0) {
					while((GameScreen.awayTeam = Math.abs(GameScreen.random.nextInt() % 12)) == GameScreen.homeTeam);
				}
				else {
				int opponents[] = {
					1, 3, 5, 11
				};
				do {
					int pick = Math.abs(GameScreen.random.nextInt() % 4);
					if(opponents[pick] == GameScreen.homeTeam) {
						continue;
					}
					GameScreen.awayTeam = opponents[pick];
					break;
				} while(true);
				}
			}
			else if(screenState == 10) {// overs selection
				// Overs choice: the same mapping and target ranges as the key path, followed by
				// team choice.
				MatchSettings.bowlingType = 0;
				screenState = 9;
				transitionState = 6;
				if(menuSelect == 0)
				{
					MatchSettings.overs = 3;
				}
				else if(menuSelect == 1)
				{
					MatchSettings.overs = 5;
				}
				else if(menuSelect == 2)
				{
					MatchSettings.overs = 10;
				}
				
				// Touch path targets, as on the key path: 3 overs 40 to 59, 5 overs 70 to 79, 10 overs
				// 155 to 184.
				if(menuSelect == 0) {
					MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 20);
					MatchSettings.target += 40;

					MatchSettings.overs = 3;
				} else
					if(menuSelect == 1) {
						MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 10);
						MatchSettings.target += 70;

						MatchSettings.overs = 5;
					} else
						if(menuSelect == 2) {
							MatchSettings.target = Math.abs(GameScreen.random.nextInt() % 30);
							MatchSettings.target += 155;

							MatchSettings.overs = 10;
						}
				
			}
			else if(screenState == 11) {// bowling selection
				// Bowling choice uses the same codes as the key path.
				transitionState = 7;
				if(menuSelect == 0) {
					MatchSettings.bowlingType = 2;//OffSpin.

				} else if(menuSelect == 1) {
					MatchSettings.bowlingType = 3;//legspin

				} else if(menuSelect == 2) {
					MatchSettings.bowlingType = 4;//inswing

				} else if(menuSelect == 3) {
					MatchSettings.bowlingType = 5;//outswing

				} else if(menuSelect == 4) {
					MatchSettings.bowlingType = 0;//fast

				} else if(menuSelect == 5) {
					MatchSettings.bowlingType = 1;//medium

				}
			}
		}
		
		// The up area steps the highlight back, just as the up key does, and sets upPressed so the
		// arrow draws in its selected form.
		if(x>=170 && x<=360 && y>=400 && y<=500) {//up
			
			if(screenState == 2) {
				if(subState == 0) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = menuItems.length - 1;
				} else
					if(subState == 1 || subState == 2 || subState == 5 || subState == 6) {
						scrollOffset -= lineStep;
						if(scrollOffset < 0)
							scrollOffset = 0;
					} else
						if(subState == 3) {
							if(soundOption == 1)
								soundOption = 0;
						}
			} else
				if(screenState == 3) {
					if(subState == 0) {
						if(menuSelect > 0)
							menuSelect--;
						else
							menuSelect = pauseItems.length - 1;
					}
				}
				if(screenState== 8) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = matchTypeItems.length - 1;
				}
				
				if(screenState== 11) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = bowlingItems.length - 1;
				}
				
				if(screenState == 9) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = teamNames.length - 1;
				}
				
				if(screenState == 10) {
					if(menuSelect > 0)
						menuSelect--;
					else
						menuSelect = oversItems.length - 1;
				}
			upPressed = true;	
		}
		// The down area covers x 170 to 360. A tap there at y 600 to 640 also lands in one of the
		// bottom soft areas checked below, so both actions run.
		if(x>=170 && x<=360 && y>=600 && y<=640) {//down
			if(screenState == 2) {
				if(subState == 0) {
					if(menuSelect < menuItems.length - 1)
						menuSelect++;
					else
						menuSelect = 0;
				} else if(subState == 1) {
					scrollOffset += lineStep;
					if(scrollOffset >= wrappedLineOffsets.length)
						scrollOffset -= lineStep;
				} else if(subState == 3) {
					if(soundOption == 0)
						soundOption = 1;
				} else if(subState == 5) {
					
				} else if(subState == 6) {
					scrollOffset += lineStep;
					if(scrollOffset >= wrappedLineOffsets.length)
						scrollOffset -= lineStep;
				}
			} else {
				if(screenState == 3 && subState == 0) {
					if(menuSelect < pauseItems.length - 1)
						menuSelect++;
					else
						menuSelect = 0;
				}
			}
			if(screenState == 8 ) {
				if(menuSelect < matchTypeItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 11 ) {
				if(menuSelect < bowlingItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 9) {
				if(menuSelect < teamNames.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			
			if(screenState == 10) {
				if(menuSelect < oversItems.length - 1)
					menuSelect++;
				else
					menuSelect = 0;
			}
			downPressed = true;
		}
		// The left soft area runs the same actions as the -6 key, but without returning early.
		if(x>=0 && x<=175 && y>=600 && y<=640) {// left soft key area
			if(screenState == 2) {
				if(subState == 5) {
					midlet.scoreLoaderScreen = new ScoreLoaderScreen(midlet);
					ChampionshipTrophy2013_360_640_TS.display.setCurrent(midlet.scoreLoaderScreen);
				}
				if(subState == 7) {
					MainCanvas.nextState = 2;
				}
			} else {
				if(screenState == 3) {
					if(subState == 7) {
						MainCanvas.nextState = 2;
					}
				} else {
					if(screenState == 5) {
						midlet.globalScoreScreen = new GlobalScoreScreen(midlet);
						ChampionshipTrophy2013_360_640_TS.display.setCurrent(midlet.globalScoreScreen);
					}
					
					if(screenState == 9) {
						menuSelect = 0;
						subState = 0;
						transitionState = 6;
						screenState = 8;
						if(MatchSettings.matchType == 0)
						{
							transitionState = 6;
							screenState = 10;
						}
					} else {
						if(screenState == 10) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 8;
						}
						else if(screenState == 11) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 8;
						}
						
						else if(screenState== 8) {
							menuSelect = 0;
							subState = 0;
							transitionState = 6;
							screenState = 2;
							if(MainCanvas.careerState != 0) {
								transitionState = 6;
								screenState = 3;
								screenState = 3;
								subState = 0;
								menuSelect = 0;
								MainCanvas.nextState = 0;
								suppressResume = true;
							}
						}
					}
				}
			}
		}else
		if(x>=185 && x<=360 && y>=600 && y<=640) {//back
			if(screenState == 2) {
				if(subState == 5 && loader != null) {
					try {
						if(loader.stream != null)
						{
							loader.stream.close();
							loader.stream = null;
						}
						if(loader.connection != null)
						{
							loader.connection.close();
							loader.connection = null;
						}
						loader = null;
					} catch(Exception exception) { }
				}
				soundOption = 0;
				subState = 0;
				transitionState = 1;
				pauseCounter = 0;
				globalScoreLoaded = false;
				scoreboardLoaded = false;
				exitPending = false;
				return;
			}
			if(screenState == 5) {
				screenState = 2;
				subState = 0;
				menuSelect = 0;
				MainCanvas.nextState = 0;
				MainCanvas.careerState = 2;
			}
		}
	}

	/**
	 * Clears the arrow highlights set by touches. Until this is called, the selected arrow images
	 * keep drawing.
	 */
	public final void resetInputFlags() {
		upPressed = false;
		downPressed = false;
	}
	
	/**
	 * Shows three rows: the previous item at y 501, the selected item at y 545 and the next item
	 * at y 587, wrapping at both ends. With isMainMenu it also rewrites entries 0 and 3 of the
	 * passed array from careerState and soundOn, so only menuItems may be passed with it.
	 */
	private void drawMenuItems(Graphics graphics, String[] strings, int index, boolean isMainMenu) {
		if(isMainMenu)
		{
		if(MainCanvas.careerState == 0)
			strings[0] = "START";
		else if(MainCanvas.careerState == 1)
			strings[0] = "CONTINUE";
		else if(MainCanvas.careerState == 2)
			strings[0] = "PLAY AGAIN";
		}
		
		// Lists with 5 or more entries also get their SOUND text refreshed when isMainMenu is set.
		// The row placement is the same for both branches.
		for(int i = 0; i < strings.length; i++) {

		   if(strings.length >= 5) {
				if(isMainMenu)
				{
				if(MainCanvas.soundOn)
					strings[3] = "SOUND ON";
				else
					strings[3] = "SOUND OFF";
				}

				// Neighbours wrap around. For a 3-item list with index 0, the row above shows
				// entry 2 and the row below shows entry 1.
				int above = index - 1;
				int below = index + 1;
				if(index == 0)
					above = strings.length - 1;

				if(index == strings.length - 1)
					below = 0;

				// The selected entry is drawn in blue in the middle row. Each other entry's pass
				// draws the two neighbours, in yellow, at the same fixed rows.
				if(i == index) {
					graphics.setColor(0, 0, 255);
					graphics.setFont(smallBold);
					BitmapFont.drawText(graphics, strings[i], 274, 545, 20,BitmapFont.blueImage);
				} else {
					BitmapFont.drawText(graphics, strings[above], 274, 501, 20,BitmapFont.yellowImage);
					BitmapFont.drawText(graphics, strings[below], 274, 587, 20,BitmapFont.yellowImage);
				}
			} else {
				int above = index - 1;
				int below = index + 1;
				if(index == 0)
					above = strings.length - 1;

				if(index == strings.length - 1)
					below = 0;

				if(i == index) {
					graphics.setColor(0, 0, 255);
					graphics.setFont(smallBold);
					BitmapFont.drawText(graphics, strings[index], 274, 545, 20,BitmapFont.blueImage);
				} else {
					BitmapFont.drawText(graphics, strings[above], 274, 501, 20,BitmapFont.yellowImage);
					BitmapFont.drawText(graphics, strings[below], 274, 587, 20,BitmapFont.yellowImage);
				}
			}
		}
	}

	// splits the text into lines at '^' and wherever a line would get too wide
	private static Vector wrapText(String text, int width) {
		// Breaks lines at '^' and whenever the line plus the next word reaches 230 px in
		// textFont, so textFont must be set before this runs. A '^' right after another '^'
		// adds an empty line.
		Vector lines = new Vector(0);
		// Characters are gathered into word until a space. The word, with its space, is then added
		// to line if the result measures under 230 px; otherwise line is stored and the word
		// starts a new line.
		int length = text.length();
		int pos = 0;
		StringBuffer line = new StringBuffer();
		StringBuffer word = new StringBuffer();
		do {
			if(pos >= length)
				break;
			char c = text.charAt(pos);
			pos++;
			// A caret stores the current line even if it is empty, so two carets in a row give an
			// empty line.
			if(c == '^') {
				lines.addElement(line.toString());
				line.delete(0, line.length());
			} else
				if(c == ' ') {
					word.append(c);
					if(MainCanvas.textFont.stringWidth(line.toString() + word.toString()) < 230) {
						line.append(word);
						word.delete(0, word.length());
					} else {
						lines.addElement(line.toString());
						line.delete(0, line.length());
						line.append(word);
						word.delete(0, word.length());
					}
				} else {
					word.append(c);
				}
		} while(true);
		// After the last character, the pending word either joins the final line or, if too wide,
		// goes on a line of its own after it.
		if(MainCanvas.textFont.stringWidth(line.toString() + word.toString()) < 230) {
			if(word.charAt(0) == '^')
				word.deleteCharAt(0);
			line.append(word);
			lines.addElement(line.toString());
		} else {
			if(word.charAt(0) == '^')
				word.deleteCharAt(0);
			lines.addElement(line.toString());
			lines.addElement(word.toString());
		}
		return lines;
	}
	
	// nearest-neighbour resize of the image to the given size
	public static Image scaleImage(Image image, int newImageWidth, int newImageHeight){

        // Reads every ARGB pixel of the source into one array, row by row, with a scan length
        // equal to the source width.
        int[] colourMap = new int[image.getWidth()*image.getHeight()];
        image.getRGB(colourMap,0,image.getWidth(),0,0,image.getWidth(),image.getHeight());

        int srcWidth = image.getWidth(), srcHeight = image.getHeight();

        int[] scaled = new int[newImageWidth*newImageHeight];

        // Nearest-neighbour mapping: target (x, y) reads source (x * srcWidth / newWidth, y *
        // srcHeight / newHeight). Scaling a 480x80 image to 240x40 makes target (10, 5) read
        // source (20, 10).
        for(int y=0; y<newImageHeight; y++){
            int sy=y*srcHeight/newImageHeight;
            for(int x=0; x<newImageWidth; x++){
                scaled[newImageWidth*y+x]=colourMap[srcWidth*sy+x*srcWidth/newImageWidth];
            }
        }

        // Passing true keeps the alpha channel, so transparent pixels in the source stay
        // transparent.
        return Image.createRGBImage(scaled, newImageWidth, newImageHeight, true);
    }
}
