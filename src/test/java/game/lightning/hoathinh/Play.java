package game.lightning.hoathinh;

import com.badlogic.gdx.backends.headless.HeadlessApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The game as DesktopLauncher runs it, driven by typed lines, keeping what the host was told.
 * adReady stands for an ad network that has an ad.
 */
class Play extends DesktopLauncher {
    final List<String> calls = new ArrayList<>();
    boolean adReady;

    Play() {
        start();
    }

    /** Start, then the round with its first question in place and the cat not speaking yet. */
    static Play round() {
        Play play = new Play();
        play.command("wait 1");
        play.command("tap 675 970");
        play.command("wait 2.3");
        return play;
    }

    QuizScreen quiz() {
        return (QuizScreen) screen.scene;
    }

    /** Taps the option of that number, 1 to 4 for A to D. */
    void tapOption(int option) {
        command(option % 2 == 1 ? "tap 439 " + (option < 3 ? 564 : 756) : "tap 1135 " + (option < 3 ? 564 : 756));
    }

    boolean drew(String draw) {
        return HeadlessApplication.draws.stream().anyMatch(line -> line.startsWith(draw));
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
