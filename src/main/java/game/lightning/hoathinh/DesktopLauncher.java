package game.lightning.hoathinh;

import com.badlogic.gdx.backends.headless.HeadlessApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Does the phone's part: runs GameScreen in the stand-in backend in a 1920x1080 window, driven by
 * typed lines, and stands in for the host's ad network, where no ad is ever ready.
 */
public class DesktopLauncher implements GameScreen.AdListener {
    GameScreen screen;
    HeadlessApplication app;

    public static void main(String[] args) throws IOException {
        DesktopLauncher launcher = new DesktopLauncher();
        launcher.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (launcher.app.running() && (line = in.readLine()) != null) {
            launcher.command(line);
        }
        launcher.app.d();
        launcher.app.running();
    }

    void start() {
        screen = new GameScreen(this);
        app = new HeadlessApplication(screen, 1920, 1080);
    }

    /**
     * One typed line. Touches are window pixels, origin top-left.
     */
    void command(String line) {
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "tap":
                app.touchDown(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                app.touchUp(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                break;
            case "down":
                app.touchDown(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                break;
            case "up":
                app.touchUp(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                break;
            case "wait":
                app.frames(Float.parseFloat(word[1]));
                break;
            case "screen":
                HeadlessApplication.draws.forEach(System.out::println);
                break;
            case "back":
                if (!screen.handleBack()) app.d();
                break;
            case "pause":
                screen.pause();
                break;
            case "resume":
                screen.resume();
                break;
            case "quit":
                app.d();
                break;
            default:
                System.out.println("? tap X Y | down X Y | up X Y | wait S | screen | back | pause | resume | quit");
        }
    }

    @Override
    public void logEvent(String question, String a, String b, String c, String correctAns) {
        System.out.println("question: " + question + " | B: " + a + " | C: " + b + " | D: " + c + " | answer: " + correctAns);
    }

    @Override
    public void showBanner(boolean show) {
        System.out.println("ad: banner " + (show ? "shown" : "hidden"));
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void showInterstitial() {
        System.out.println("ad: interstitial asked for, none to show");
    }

    @Override
    public void showVideo() {
        System.out.println("ad: rewarded video asked for, none to play");
    }

    @Override
    public void hideBanner() {
        showBanner(false);
    }

    @Override
    public void loadAd() {
        System.out.println("ad: load asked for, no ad network here");
    }

    @Override
    public void finish() {
        System.out.println("host: loading finished");
    }

    @Override
    public void onQuizStart() {
        System.out.println("host: round started");
    }

    @Override
    public void onQuizExit() {
        System.out.println("host: round left");
    }

    /**
     * The hint is GameScreen.hide() at once; with no lives left a rewarded video is asked for,
     * which plays nothing here, so no hint follows.
     */
    @Override
    public void requestHint(boolean hasLives) {
        if (hasLives) {
            screen.hide();
        } else {
            showVideo();
        }
    }
}
