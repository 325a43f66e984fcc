/*
 * Fetches a top-ten score list over HTTP on a worker thread that the constructor starts, and shows
 * it in this form. run reads the whole response into responseText, and renderScores splits it into
 * name and score pairs and lists them. Cancel or Back sets the static menu fields, returns the
 * display to the main canvas and nulls cancelCommand, which tells the worker to leave the form
 * alone. If the fetch fails, an error alert is shown over the form and Back replaces Cancel.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class ScoreLoaderScreen extends Form implements Runnable, CommandListener {
    ChampionshipTrophy2013_360_640_TS game;

    Command cancelCommand;

    Command backCommand;

    Thread workerThread;

    private String[][] scores;

    private String responseText;

    private Alert errorAlert;

    HttpConnection connection;

    ScoreLoaderScreen(ChampionshipTrophy2013_360_640_TS game) {
        super("Global Scorecard");
        this.game = game;

        cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        backCommand = new Command("Back", Command.BACK, 2);

        append("Retrieving top 10 scores ... ");

        addCommand(cancelCommand);

        setCommandListener(this);

        errorAlert = new Alert("Connection Error");
        errorAlert.setString("Couldn't retrieve data from the server.");
        errorAlert.setType(AlertType.ERROR);
        errorAlert.setTimeout(1000);

        // The thread starts last because run reads cancelCommand, backCommand and errorAlert,
        // which must already exist.
        workerThread = new Thread(this);
        workerThread.start();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == cancelCommand || c == backCommand) {
            // cancelCommand becomes null, and run checks for that before it swaps commands or
            // shows the alert.
            cancelCommand = null;
            errorAlert = null;
            backCommand = null;
            ChampionshipScreen.menuSelect = 5;
            ChampionshipScreen.subState = 0;
            ChampionshipScreen.transitionState = 6;
            ChampionshipScreen.screenState = 2;
            ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
        }
    }

    public void run() {
        try {
            // The thread body. Do the retrieving
            scores = null;
            // Row 10 is never listed. It takes a trailing "~~" after the tenth score without going
            // out of range.
            scores = new String[11][2];

            responseText = "";

            // Establish connection
            connection = (HttpConnection) Connector.open("http://scores.example/hof/showscore.asp?game=ChampionshipTrophy2013&series=160&top=10");
            System.out.println("Connection established " + connection);

            // Read the response
            InputStream inputStream = connection.openInputStream();
            System.out.println("line executed ");
            connection.getType();
            // HttpConnection.getLength returns -1 when the length is unknown. In that case the
            // else branch reads one byte at a time until end of stream.
            int length = (int) connection.getLength();
            connection.getResponseCode();

            if (length > 0) {
                byte[] responseBytes = new byte[length];
                // A single read may return fewer bytes than requested
                int offset = 0;
                while (offset < length) {
                    int count = inputStream.read(responseBytes, offset, length - offset);
                    if (count < 0) {
                        break;
                    }
                    offset += count;
                }
                // Each byte becomes one char, so only single-byte text comes through unchanged.
                for (int i = 0; i < offset; i++) {
                    responseText = responseText + (char) responseBytes[i];
                }

            } else {
                int value;
                while ((value = inputStream.read()) != -1) {
                    responseText = responseText + (char) value;
                }
            }

            // renderScores catches its own exceptions, so a badly formed body never reaches the
            // error path below.
            renderScores();

            // After Cancel the menu is back on screen and the commands are gone.
            if (cancelCommand == null)
                return;
            // Swap the commands
            removeCommand(cancelCommand);
            addCommand(backCommand);
        } catch (Exception e) {
            // The menu shows this form only after this thread has started, and an alert shown
            // before that would be replaced at once; so the alert waits for the form, and after
            // Cancel it is not shown.
            try {
                while (!isShown() && cancelCommand != null)
                    Thread.sleep(20);
            } catch (InterruptedException ie) {
            }
            if (cancelCommand == null)
                return;
            // The alert shows for 1000 ms, then the display returns to this form.
            ChampionshipTrophy2013_360_640_TS.display.setCurrent(errorAlert, this);
            // The form is emptied so that only the Back hint remains.
            while (size() > 0)
                delete(size() - 1);

            e.printStackTrace();

            // Swap the commands
            removeCommand(cancelCommand);
            addCommand(backCommand);
            append("Press \"Back\" to go back to the Main Menu.");
        } finally {
            // The finally block closes the connection after success, after failure, and after
            // either early return.
            if (connection != null) {
                // Disconnect
                try {
                    connection.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private void renderScores() {
        try {
            // Removes the "Retrieving" line, which is item 0.
            delete(0);

            // Entries are separated by "~~", alternating name and score
            scores[0][0] = "";
            // A "~~" pair moves from name to score, or from score to the next row, and i skips its
            // second '~'. For example, "Ann~~12~~Bob~~9" gives row 0 = {"Ann","12"} and row 1 =
            // {"Bob","9"}.
            for (int i = 0, j = 0, k = 0; i < responseText.length(); i++) {
                if (responseText.charAt(i) != '~'
                        || responseText.charAt(i + 1) != '~') {
                    scores[j][k] += responseText.charAt(i);
                    continue;
                }
                if (k == 1) {
                    j += 1;
                    k = 0;
                } else {
                    k += 1;
                }

                scores[j][k] = "";
                i += 1;
            }
            try {
                while (size() > 0) {
                    delete(size() - 1);
                }
            } catch (Exception e) {
            }
            append("Top 10 scores\n");
            for (int i = 0; i < 10; i += 1) {
                // Only rows with a non-empty name that is not the text "null" are listed. Each
                // entry's number comes from its row index, so numbering can skip when a row is
                // left out.
                if (scores[i][0].length() != 0 && !"null".equals(scores[i][0])) {
                    append("" + (i + 1) + ". " + scores[i][0] + " - "
                            + scores[i][1] + "\n");
                }
            }
        } catch (Exception e) {
            System.out.println("cud not format");
        }
    }
}
