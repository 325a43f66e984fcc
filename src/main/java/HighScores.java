import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The local top five, highest first, kept between starts in the record store "HighScores": one
 * record holding five (UTF name, int score) pairs in table order. An instance asks for the name of
 * a run that reaches the table (NameEntryForm), which then adds the entry.
 */
final class HighScores {
	private static final String STORE = "HighScores";
	static String[] names = {"-", "-", "-", "-", "-"};
	static int[] scores = new int[5];

	String name;
	int score;
	int nextAction;
	/**
	 * A score download's stream and connection, which ChampionshipScreen closes when the global
	 * score page is left. The download runs in ScoreLoaderScreen, so they stay null here.
	 */
	InputStream stream;
	HttpConnection connection;

	/**
	 * owner may be null. nextAction 1 goes on to the submit prompt, 2 to the main menu.
	 */
	HighScores(ChampionshipScreen owner, int nextAction) {
		this.nextAction = nextAction;
		score = MainCanvas.savedScore;
		new NameEntryForm(this);
	}

	// A missing or unreadable store leaves the table as it is (all "-" and 0 on a first start).
	static void load() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			if(store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for(int i = 0; i < 5; i++) {
					names[i] = in.readUTF();
					scores[i] = in.readInt();
				}
			}
			store.closeRecordStore();
		} catch(Exception e) {
		}
	}

	// The entry goes above any equal score, so a run that GameScreen lets in always enters.
	static void addEntry(String name, int score) {
		int i = 0;
		while(i < 5 && scores[i] > score)
			i++;
		if(i == 5)
			return;
		for(int j = 4; j > i; j--) {
			names[j] = names[j - 1];
			scores[j] = scores[j - 1];
		}
		names[i] = name;
		scores[i] = score;
		save();
	}

	private static void save() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for(int i = 0; i < 5; i++) {
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			if(store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch(Exception e) {
		}
	}

	static void showTable() {
		for(int i = 0; i < 5; i++)
			System.out.println((i + 1) + ". " + names[i] + " " + scores[i]);
	}

	// Rows under the page's NAME (x 100) and SCORE (x 250) headers, in the font the page set.
	static void drawTable(Graphics g) {
		g.setClip(0, 0, 360, 640);
		g.setColor(255, 255, 255);
		for(int i = 0; i < 5; i++) {
			g.drawString(names[i], 100, 140 + i * 40, Graphics.TOP | Graphics.HCENTER);
			g.drawString("" + scores[i], 250, 140 + i * 40, Graphics.TOP | Graphics.HCENTER);
		}
	}

	// The download reports on its own Form (ScoreLoaderScreen), so the page has no status to show.
	static void drawStatus(Graphics g) {
	}
}
