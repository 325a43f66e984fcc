/*
 * Starts the game: the constructor keeps the Display in a static field that other screens use to
 * switch views, and startApp builds and shows the MainCanvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ChampionshipTrophy2013_360_640_TS extends MIDlet {

    public static Display display;
    static MainCanvas mainCanvas;
    String nick;
     String email;
      String country;
    GlobalScoreScreen globalScoreScreen;
    ScoreLoaderScreen scoreLoaderScreen;
    boolean started = false;

    public ChampionshipTrophy2013_360_640_TS() {
        display = Display.getDisplay(this);

    }

    public void startApp() {
	// The flag stops a resume after pauseApp from building a second canvas; if construction
	// throws, started stays false and the next startApp retries.
	if (!started) {
            try {
                mainCanvas = new MainCanvas(this);
                display.setCurrent(mainCanvas);
                started = true;
            } catch (Exception e) {
            }
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    //To exit the game
    public void exitGame() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }
}
