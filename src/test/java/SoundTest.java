import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

import org.junit.Test;

public class SoundTest {
    /** Clip.start() calls seen by the stand-in audio device. */
    static final AtomicInteger starts = new AtomicInteger();

    /**
     * Stand-in audio device for machines without one (registered in META-INF/services): its one
     * mixer hands out Clips that only count start().
     */
    public static class Device extends MixerProvider {
        private final Mixer.Info info = new Mixer.Info("test", "test", "stand-in", "1") { };

        public Mixer.Info[] getMixerInfo() {
            return new Mixer.Info[] {info};
        }

        public Mixer getMixer(Mixer.Info wanted) {
            return (Mixer) proxy(Mixer.class);
        }

        private Object proxy(Class<?> type) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
                switch (m.getName()) {
                case "getMixerInfo": return info;
                case "isLineSupported": return Clip.class.isAssignableFrom(((Line.Info) args[0]).getLineClass());
                case "getMaxLines": return AudioSystem.NOT_SPECIFIED;
                case "getLine": return proxy(Clip.class);
                case "start": starts.incrementAndGet(); return null;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == args[0];
                }
                Class<?> r = m.getReturnType();
                return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
            });
        }
    }

    /**
     * With sound on a stroke starts its clip, after SOUND OFF none does, and left and right on the
     * sound page set the volume given to the players. Select on SOUND toggles it in place and
     * never opens that page; the page opens when the cursor moves onto SOUND while the rows slide
     * out for another item.
     */
    @Test
    public void strokesSoundOnlyWhileSoundIsOnAndLeftRightSetTheVolume() throws Exception {
        Emulator.toMainMenu();
        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.key(-2);
        Emulator.waitFor("the sound page", () -> ChampionshipScreen.subState == 3);
        Emulator.key(-3);
        assertEquals(90, Sound.volume);
        Emulator.key(-4);
        assertEquals(100, Sound.volume);
        Emulator.key(-7);

        Emulator.startQuickMatch();
        assertTrue("a stroke starts its sound", stroke() > 0);
        Emulator.key(-6);
        Emulator.waitFor("the pause menu", () -> ChampionshipScreen.screenState == 3
                && ChampionshipScreen.transitionState == 3);
        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.toMainMenu();
        for (int key : new int[] {-2, -2, -2, -5, -1, -1, -1, -5}) {
            Emulator.key(key); // SOUND OFF, then START continues the match
        }
        assertFalse(MainCanvas.soundOn);
        Emulator.waitFor("play", () -> MainCanvas.nextState == 1 && "Gameplay".equals(GameScreen.screen));
        assertEquals("sounds after SOUND OFF", 0, stroke());
    }

    /**
     * Plays the next ball that the key-6 stroke suits (deliveries 0, 1, 2, 5, 6 and 9 of fast
     * bowling) in time, as the ball reaches line 4 or 5, and returns the clip starts until the
     * next ball. Fire closes the scorecard shown between overs.
     */
    private static int stroke() throws Exception {
        long end = System.currentTimeMillis() + 90000;
        while (System.currentTimeMillis() < end) {
            Match match = GameScreen.match;
            if ("Scorecard".equals(GameScreen.screen)) {
                Emulator.key(-5);
            }
            if ((match.lineHint == 4 || match.lineHint == 5) && match.strokeAllowed
                    && "012569".indexOf('0' + match.delivery) >= 0) {
                int ball = match.oversBowled * 6 + match.balls;
                int before = starts.get();
                Emulator.key(-4);
                Emulator.waitFor("the next ball", () -> match.oversBowled * 6 + match.balls != ball);
                return starts.get() - before;
            }
            Thread.sleep(2);
        }
        throw new AssertionError("no ball suited the stroke");
    }
}
