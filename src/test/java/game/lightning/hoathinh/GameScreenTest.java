package game.lightning.hoathinh;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class GameScreenTest {
    @Test
    public void startShowsTitleAndReportsFirstQuestion() {
        Play play = new Play();
        play.command("wait 2");
        assertTrue(play.screen.scene instanceof TutorialScreen);
        assertEquals("logEvent WHAT IS 2 + 3?|4|6|7|1", play.calls.get(0));
        assertTrue(play.calls.contains("finish"));
    }

    @Test
    public void titleMusicRisesFromZeroAndLoadingEndsAfterPointThree() {
        Play play = new Play();
        assertTrue(play.screen.assets.music.playing && play.screen.assets.music.looping);
        assertEquals(0, play.screen.assets.music.volume, 0);
        play.command("wait 0.25");
        float volume = play.screen.assets.music.volume;
        assertTrue(volume > 0 && volume < 0.5f);
        assertFalse(play.calls.contains("finish"));
        play.command("wait 0.1");
        assertTrue(play.calls.contains("finish"));
        play.command("wait 5");
        assertEquals(1, play.screen.assets.music.volume, 0);
    }

    @Test
    public void startButtonFadesIntoTheRound() {
        Play play = new Play();
        play.command("wait 1");
        play.command("tap 675 970");
        assertEquals(GameScreen.FadeState.fading_out, play.screen.sceneState);
        play.command("wait 1");
        assertTrue(play.screen.scene instanceof QuizScreen);
        assertTrue(play.calls.contains("onQuizStart"));
        // Still held below the screen during the first second.
        assertTrue(play.drew("text \"WHAT IS 2 + 3?\" 620 -"));
        play.command("wait 1.5");
        assertTrue(play.drew("text \"WHAT IS 2 + 3?\" 620 790"));
        for (String option : new String[]{"5", "4", "6", "7"})
            assertTrue(option, play.drew("text \"" + option + "\""));
        assertTrue(play.drew("text \"01:59\""));
        play.command("wait 1");
        assertTrue(play.drew("text \"01:58\""));
    }

    @Test
    public void releaseOutsideThePressedButtonDoesNothing() {
        Play play = new Play();
        play.command("wait 1");
        play.command("down 675 970");
        play.command("up 1245 970");
        play.command("wait 1");
        assertTrue(play.screen.scene instanceof TutorialScreen);
        assertEquals(GameScreen.FadeState.none, play.screen.sceneState);
    }

    @Test
    public void guideOpensAndClosesByTapOrBack() {
        Play play = new Play();
        play.command("wait 1");
        play.command("tap 1245 970");
        play.command("wait 1.5");
        assertTrue(play.screen.scene instanceof GuideScene);
        assertTrue(play.drew("guide.png 420 108 1080 864"));
        play.command("tap 545 278");
        play.command("wait 1.5");
        assertTrue(play.screen.scene instanceof TutorialScreen);
        play.command("tap 1245 970");
        play.command("wait 1.5");
        play.command("back");
        play.command("wait 1.5");
        assertTrue(play.screen.scene instanceof TutorialScreen);
    }

    @Test
    public void backOnTheTitleEndsTheAppAfterDispose() {
        Play play = new Play();
        play.command("wait 1");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            play.command("back");
            assertFalse(play.app.running());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("========= dispose"));
    }

    @Test
    public void resumeSetsTitleButtonsBackTowardRestSize() {
        Play play = new Play();
        play.command("wait 1");
        assertTrue(play.drew("button_start.png 435 14 480 192"));
        play.command("pause");
        play.command("resume");
        play.command("wait 1");
        assertTrue(play.drew("button_start.png 465 114 450 180"));
    }

    @Test
    public void sceneSwitchSwapsUnderFullBlackAndARepeatDoesNotRestartIt() {
        Play play = new Play();
        play.command("wait 1");
        play.command("tap 675 970");
        play.command("wait 0.2");
        float alpha = play.screen.fadeAlpha;
        assertTrue(alpha > 0.5f);
        play.screen.switchScene(1);
        assertEquals(alpha, play.screen.fadeAlpha, 0);
        while (!(play.screen.scene instanceof QuizScreen))
            play.app.frames(1 / 60f);
        assertTrue(play.drew("rect Filled alpha 1.0 0 0 1920 1080"));
        assertEquals(GameScreen.FadeState.fading_in, play.screen.sceneState);
        play.command("wait 1");
        assertEquals(GameScreen.FadeState.none, play.screen.sceneState);
        assertFalse(play.drew("rect Filled"));
    }
}
