/*
 * Drives GameScreen through Play's headless frames and taps to check the title scene, its music,
 * the guide, the back key and the fade between scenes. Taps are in pixels of the 1920x1080 window,
 * and frames(s) renders s×60 frames. Host calls that arrive outside the frame loop are checked
 * through soon.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.math.Rectangle;
import org.junit.Test;

import static org.junit.Assert.*;

public class GameScreenTest {
    /** Polls for up to two seconds of real time, as the backend's timers run on it. */
    private static boolean soon(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 tries of 10 ms each make the two seconds; the condition is checked once more after
        // the last sleep, so a late success still counts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(10);
        return condition.getAsBoolean();
    }

    @Test
    public void startShowsTitleAndReportsFirstQuestion() throws InterruptedException {
        Play play = new Play();
        play.frames(2);
        assertTrue(play.screen.scene instanceof TutorialScreen);
        // The first host call carries the question, options B to D and the right answer's number
        // as text; finish may arrive later, off the frame loop.
        assertEquals("logEvent WHAT IS 2 + 3?|4|6|7|1", play.calls.get(0));
        assertTrue(soon(() -> play.calls.contains("finish")));
    }

    @Test
    public void titleMusicLoopsAndRisesFromZero() {
        Play play = new Play();
        assertTrue(play.screen.assets.music.isPlaying() && play.screen.assets.music.isLooping());
        assertEquals(0, play.screen.assets.music.getVolume(), 0);
        play.frames(0.25f);
        float volume = play.screen.assets.music.getVolume();
        assertTrue(volume > 0 && volume < 0.5f);
        play.frames(5);
        assertEquals(1, play.screen.assets.music.getVolume(), 0);
    }

    @Test
    public void startButtonFadesIntoTheRound() {
        Play play = new Play();
        play.frames(1);
        play.tap(675, 970);
        assertEquals(GameScreen.FadeState.fading_out, play.screen.sceneState);
        play.frames(1);
        QuizScreen quiz = play.quiz();
        assertTrue(play.calls.contains("onQuizStart"));
        // Still held below the screen during the first second.
        assertTrue(quiz.questionRect.y + quiz.questionLabelOffset < 0);
        play.frames(1.5f);
        assertEquals(0, quiz.questionLabelOffset, 1);
        assertEquals("WHAT IS 2 + 3?", Play.text(quiz.questionLabel));
        assertEquals("5467", Play.text(quiz.optionALabel) + Play.text(quiz.optionBLabel)
                + Play.text(quiz.optionCLabel) + Play.text(quiz.optionDLabel));
        assertEquals("01:59", quiz.timerActor.timeText.toString());
        play.frames(1);
        assertEquals("01:58", Play.text(quiz.timerActor.timeLabel));
    }

    @Test
    public void releaseOutsideThePressedButtonDoesNothing() {
        Play play = new Play();
        play.frames(1);
        play.down(675, 970);
        // Released over the guide button's spot, so neither button fires.
        play.up(1245, 970);
        play.frames(1);
        assertTrue(play.screen.scene instanceof TutorialScreen);
        assertEquals(GameScreen.FadeState.none, play.screen.sceneState);
    }

    @Test
    public void guideOpensAndClosesByTapOrBack() {
        Play play = new Play();
        play.frames(1);
        play.tap(1245, 970);
        play.frames(1.5f);
        GuideScene guide = (GuideScene) play.screen.scene;
        assertEquals(new Rectangle(420, 752, 250, 100), guide.touchArea);
        // The tap matches the touch area once flipped: window y 278 is 1080 − 278 = 802, inside
        // 752 to 852, and x 545 lies in 420 to 670.
        play.tap(545, 278);
        play.frames(1.5f);
        assertTrue(play.screen.scene instanceof TutorialScreen);
        play.tap(1245, 970);
        play.frames(1.5f);
        // False means the game took the back key and the window stays open; here that closes the
        // guide.
        assertFalse(play.closeRequested());
        play.frames(1.5f);
        assertTrue(play.screen.scene instanceof TutorialScreen);
    }

    @Test
    public void backOnTheTitleEndsTheApp() throws InterruptedException {
        Play play = new Play();
        play.frames(1);
        // False even on the title: the game takes the key and ends the app itself, which shows up
        // later through dispose.
        assertFalse(play.closeRequested());
        assertTrue(soon(() -> play.calls.contains("app ended")));
    }

    @Test
    public void resumeSetsTitleButtonsBackTowardRestSize() {
        Play play = new Play();
        play.frames(1);
        TutorialScreen title = (TutorialScreen) play.screen.scene;
        assertEquals(480, title.startButton.width, 1);
        play.screen.pause();
        play.screen.resume();
        play.frames(1);
        // 480 after the first second, then 450 one second after pause and resume, each within one
        // unit.
        assertEquals(450, title.startButton.width, 1);
    }

    @Test
    public void sceneSwitchSwapsUnderFullBlackAndARepeatDoesNotRestartIt() {
        Play play = new Play();
        play.frames(1);
        play.tap(675, 970);
        play.frames(0.2f);
        float alpha = play.screen.fadeAlpha;
        assertTrue(alpha > 0.5f);
        // A second switch asked for mid-fade leaves the fade where it was instead of starting it
        // over.
        play.screen.switchScene(1);
        assertEquals(alpha, play.screen.fadeAlpha, 0);
        // Single frames, so the check below sees the very frame on which the scene changes.
        while (!(play.screen.scene instanceof QuizScreen))
            play.frames(1 / 60f);
        assertEquals(1, play.screen.fadeColor.a, 0);
        assertEquals(GameScreen.FadeState.fading_in, play.screen.sceneState);
        play.frames(1);
        assertEquals(GameScreen.FadeState.none, play.screen.sceneState);
    }
}
