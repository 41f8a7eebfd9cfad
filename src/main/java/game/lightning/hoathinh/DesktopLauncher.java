package game.lightning.hoathinh;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;

/**
 * Does the phone's part: runs GameScreen in a 1920x1080 window, where the mouse is the finger,
 * closing the window is the back key and minimizing it pauses the game, and stands in for the
 * host's ad network, where no ad is ever ready.
 */
public class DesktopLauncher extends Lwjgl3WindowAdapter implements GameScreen.AdListener {
    GameScreen screen;

    public static void main(String[] args) {
        DesktopLauncher launcher = new DesktopLauncher();
        launcher.screen = new GameScreen(launcher);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1920, 1080);
        config.setWindowListener(launcher);
        new Lwjgl3Application(launcher.screen, config);
    }

    /**
     * The back key: the window closes only when the game does not take it.
     */
    @Override
    public boolean closeRequested() {
        return !screen.handleBack();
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
