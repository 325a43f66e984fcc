import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ChampionshipTrophy2013_N40_128_160 extends javax.microedition.midlet.MIDlet {

    public static Display display;
    static GameAssets game;
    String nick;
     String email;
      String country;
    ScoreSubmitForm scoreForm;
    ScoreboardForm mainCanvas;
    boolean started = false;

    public ChampionshipTrophy2013_N40_128_160() {
        display = Display.getDisplay(this);

    }

    public void startApp() {
	// startApp can run again after pauseApp; the started flag stops the game being rebuilt on
	// resume. If construction throws, started stays false and the next call retries.
	if (!started) {
            try {
                game = new GameAssets(this);
                display.setCurrent(game);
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
