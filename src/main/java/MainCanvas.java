import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's only Canvas. It holds the state shared by the menus (ChampionshipScreen) and the
 * match (GameScreen), runs the frame thread, and hands paint and input to the screen that
 * nextState names: 0 the menus, 1 the match, 2 exit.
 */
public final class MainCanvas extends Canvas implements Runnable {
	/**
	 * 0 menus, 1 match, 2 exit. Read on every frame and on every input event.
	 */
	static int nextState = 0;
	/**
	 * 0 no run yet (START), 1 run in progress (CONTINUE), 2 run over (PLAY AGAIN).
	 */
	static int careerState = 0;
	static boolean paused;
	/**
	 * Championship round 0 to 4; 5 means the championship is won.
	 */
	static int currentLevel = 0;
	static int unlockedLevels;
	static int sceneState;
	/**
	 * Score of the finished run, recorded in the top scores and submitted online.
	 */
	static int savedScore;
	static boolean soundOn = true;
	/**
	 * Delay between frames in milliseconds.
	 */
	static int frameDelay = 60;
	static BitmapText[] menuTexts;
	static Image arrowLeftImage;
	static Image lockImage;
	static Font textFont;
	static Font headingFont;
	/**
	 * 11 players per team, in ChampionshipScreen.teamNames order: team t's batters are
	 * [t * 11] to [t * 11 + 10].
	 */
	static String[] batterNames;
	/**
	 * bowlerIndex[team * 11 + over] is the index in bowlerNames of the player who bowls that over.
	 */
	static String[] bowlerNames;
	static int[] bowlerIndex;
	/**
	 * The menu screen, whose previewItem holds the banner.
	 */
	static ChampionshipScreen menuScreen;

	private ChampionshipTrophy2013_360_640_TS midlet;
	private ChampionshipScreen menu;
	private GameScreen game;
	private Thread thread;

	// The order matters: GameScreen's constructor wraps text with textFont and loads the
	// BitmapFont images that the menu pages draw with, and it creates GameScreen.random, which
	// the match setup menus use.
	public MainCanvas(ChampionshipTrophy2013_360_640_TS midlet) throws IOException {
		this.midlet = midlet;
		setFullScreenMode(true);
		textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		batterNames = new String[132];
		bowlerIndex = new int[132];
		for(int i = 0; i < 132; i++) {
			batterNames[i] = ChampionshipScreen.teamNames[i / 11] + " " + (i % 11 + 1);
			// The team's last players bowl, one over each, from the 11th player up.
			bowlerIndex[i] = i / 11 * 11 + 10 - i % 11;
		}
		bowlerNames = batterNames;
		menu = new ChampionshipScreen(midlet);
		menuScreen = menu;
		menu.previewItem.setImage(Image.createImage("/banner.png"));
		game = new GameScreen();
	}

	protected void showNotify() {
		if(thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	// A Form taking the display ends the loop; showNotify starts a new one on return.
	protected void hideNotify() {
		thread = null;
	}

	public void run() {
		while(thread == Thread.currentThread()) {
			if(nextState == 2) {
				thread = null;
				midlet.exitGame();
				return;
			}
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(frameDelay);
			} catch(InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		if(nextState == 0) {
			menu.paint(g);
		} else if(nextState == 1) {
			// Play has started, so the main menu offers CONTINUE until the run ends.
			careerState = 1;
			game.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		if(nextState == 0)
			menu.handleKeyPress(keyCode);
		else if(nextState == 1)
			game.handleKey(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		if(nextState == 0)
			menu.handlePointer(x, y);
		else if(nextState == 1)
			game.handlePointer(x, y);
	}

	protected void pointerReleased(int x, int y) {
		menu.resetInputFlags();
	}
}
