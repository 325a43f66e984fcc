import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The game's two sound effects, played through the MIDP media API: 0 for a well-timed stroke, 1
 * for any other contact. Where the device has no audio, or no media support, every call does
 * nothing and the game goes on.
 */
final class Sound {
	private static final String[] files = {"/sound/sound0.wav", "/sound/sound1.wav"};
	static Player[] players = new Player[2];
	/**
	 * 0 to 100, given to each player's VolumeControl.
	 */
	static int volume = 100;

	static void load() {
		for(int i = 0; i < players.length; i++)
			prepare(i);
	}

	// A closed player cannot be started again, so it is built anew from its clip. MicroEmulator's
	// players report CLOSED in every state, and close themselves at the end of the clip.
	private static Player prepare(int id) {
		try {
			if(players[id] != null)
				players[id].close();
			players[id] = Manager.createPlayer(Sound.class.getResourceAsStream(files[id]), "audio/x-wav");
			players[id].realize();
			players[id].prefetch();
			setLevel(players[id]);
		} catch(Throwable t) {
			players[id] = null;
		}
		return players[id];
	}

	static void playSound(int id) {
		if(!MainCanvas.soundOn)
			return;
		try {
			Player player = players[id];
			if(player == null || player.getState() == Player.CLOSED)
				player = prepare(id);
			if(player != null)
				player.start();
		} catch(Throwable t) {
		}
	}

	static void stop() {
		for(int i = 0; i < players.length; i++) {
			try {
				if(players[i] != null)
					players[i].stop();
			} catch(Throwable t) {
			}
		}
	}

	static void setVolume(int level) {
		volume = level;
		for(int i = 0; i < players.length; i++)
			setLevel(players[i]);
	}

	private static void setLevel(Player player) {
		if(player == null)
			return;
		try {
			VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
			if(control != null)
				control.setLevel(volume);
		} catch(Throwable t) {
		}
	}
}
