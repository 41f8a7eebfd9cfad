package game.lightning.hoathinh;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.esotericsoftware.spine.AnimationState;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game as the window runs it, headless: GameScreen created and resized to 1920x1080, a frame
 * every 60th of a second on a GL that draws nothing, touches handed to the scene's processor in
 * window pixels. It keeps what the host was told and the app's end; adReady stands for an ad
 * network with an ad.
 */
class Play extends DesktopLauncher {
    final List<String> calls = new CopyOnWriteArrayList<>();
    boolean adReady;

    Play() {
        new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void dispose() {
                calls.add("app ended");
            }
        });
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return 1 / 60f;
            }

            @Override
            public int getWidth() {
                return 1920;
            }

            @Override
            public int getHeight() {
                return 1080;
            }
        };
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    if (method.getName().startsWith("glCreate")) return 1;
                    if (method.getName().matches("glGet(Shader|Program)iv")
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                        ((IntBuffer) args[2]).put(0, 1);
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f
                            : type == String.class ? "" : null;
                });
        // The headless backend's music keeps nothing; this one keeps whether it plays, loops and its volume.
        Gdx.audio = new MockAudio() {
            @Override
            public Music newMusic(FileHandle file) {
                return new MockMusic() {
                    boolean playing, looping;
                    float volume = 1;

                    @Override
                    public void play() {
                        playing = true;
                    }

                    @Override
                    public void stop() {
                        playing = false;
                    }

                    @Override
                    public boolean isPlaying() {
                        return playing;
                    }

                    @Override
                    public void setLooping(boolean isLooping) {
                        looping = isLooping;
                    }

                    @Override
                    public boolean isLooping() {
                        return looping;
                    }

                    @Override
                    public void setVolume(float volume) {
                        this.volume = volume;
                    }

                    @Override
                    public float getVolume() {
                        return volume;
                    }
                };
            }
        };
        screen = new GameScreen(this);
        screen.create();
        screen.resize(1920, 1080);
    }

    /** Start, then the round with its first question in place and the cat not speaking yet. */
    static Play round() {
        Play play = new Play();
        play.frames(1);
        play.tap(675, 970);
        play.frames(2.3f);
        return play;
    }

    QuizScreen quiz() {
        return (QuizScreen) screen.scene;
    }

    /** The frames of the given seconds. */
    void frames(float seconds) {
        for (int i = Math.round(seconds * 60); i > 0; i--)
            screen.render();
    }

    void down(int x, int y) {
        ((InputProcessor) screen.scene).touchDown(x, y, 0, 0);
    }

    void up(int x, int y) {
        ((InputProcessor) screen.scene).touchUp(x, y, 0, 0);
    }

    void tap(int x, int y) {
        down(x, y);
        up(x, y);
    }

    /** Taps the option of that number, 1 to 4 for A to D. */
    void tapOption(int option) {
        tap(option % 2 == 1 ? 439 : 1135, option < 3 ? 564 : 756);
    }

    /** The name of the animation on the actor's track, or null. */
    static String animation(AnimatedActor actor, int track) {
        AnimationState.TrackEntry entry = actor.animState.getCurrent(track);
        return entry == null ? null : entry.getAnimation().getName();
    }

    /** The label's text as laid out, line after line; characters the font lacks are left out. */
    static String text(CaptionLabel label) {
        StringBuilder text = new StringBuilder();
        for (GlyphLayout.GlyphRun run : label.mainLayout.runs)
            for (BitmapFont.Glyph glyph : run.glyphs)
                text.append((char) glyph.id);
        return text.toString();
    }

    @Override
    public void logEvent(String question, String a, String b, String c, String correctAns) {
        calls.add("logEvent " + question + "|" + a + "|" + b + "|" + c + "|" + correctAns);
    }

    @Override
    public boolean isAdReady() {
        return adReady;
    }

    @Override
    public void showInterstitial() {
        calls.add("showInterstitial");
    }

    @Override
    public void showVideo() {
        calls.add("showVideo");
    }

    @Override
    public void finish() {
        calls.add("finish");
    }

    @Override
    public void onQuizStart() {
        calls.add("onQuizStart");
    }

    @Override
    public void onQuizExit() {
        calls.add("onQuizExit");
    }

    @Override
    public void requestHint(boolean hasLives) {
        calls.add("requestHint " + hasLives);
        super.requestHint(hasLives);
    }
}
