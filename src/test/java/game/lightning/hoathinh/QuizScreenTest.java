package game.lightning.hoathinh;

import game.lightning.hoathinh.QuizScreen.GameState;
import org.junit.Test;

import static org.junit.Assert.*;

public class QuizScreenTest {
    /** Taps an option and waits for the result: 0.5 s, then 1 s of the question leaving. */
    private static void answer(Play play, int option) {
        play.tapOption(option);
        play.command("wait 1.6");
    }

    /** The tap leaves the round: the host is told, and the title is up after the fade. */
    private static void leaveToTitle(Play play, String tap) {
        play.command(tap);
        assertTrue(play.calls.contains("onQuizExit"));
        play.command("wait 1.5");
        assertTrue(play.screen.scene instanceof TutorialScreen);
    }

    private static void replay(Play play) {
        play.command("tap 787 756");
        play.command("wait 1");
    }

    @Test
    public void rightAnswerClimbsAndShowsTheExplanation() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        play.tapOption(1);
        play.command("wait 0.45");
        assertEquals(GameState.waiting, quiz.state);
        play.command("wait 0.1");
        assertEquals(GameState.pre_publising, quiz.state);
        play.command("wait 1");
        assertEquals(GameState.publising, quiz.state);
        assertEquals(1, quiz.correctStreak);
        play.command("wait 3");
        assertTrue(play.drew("skeleton kq.json [dung]"));
        assertTrue(play.drew("skeleton cho.json [normal] 1730 180"));
        assertTrue(play.drew("text \"1\" 1639 990"));
        assertTrue(play.drew("text \"2 + 3 = 5.\" 667 "));
    }

    @Test
    public void wrongAnswerDropsTheDogAndShowsTheRightOne() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        answer(play, 1);
        replay(play);
        answer(play, 1);
        assertEquals(0, quiz.correctStreak);
        assertEquals(1, quiz.bestStreak);
        assertEquals(0, quiz.characterAnim.current);
        assertTrue(play.drew("skeleton kq.json [sai"));
        play.command("wait 0.2");
        assertFalse(play.drew("skeleton meo.json [paper,laugh]"));
        play.command("wait 0.4");
        assertTrue(play.drew("skeleton meo.json [paper,laugh]"));
        play.command("wait 1");
        assertTrue(play.drew("text \"Đáp án đúng: B. 4\\nA CAT WALKS ON 4 LEGS.\" "));
        assertTrue(play.drew("text \"1\" 1639 990"));
    }

    @Test
    public void releaseOutsideThePressedOptionChoosesNothing() {
        Play play = Play.round();
        play.command("down 439 564");
        play.command("up 1135 564");
        play.command("wait 1");
        assertEquals(GameState.waiting, play.quiz().state);
        assertFalse(play.quiz().answerPending);
    }

    @Test
    public void replayBringsTheNextQuestionAndTheCatSpeaksASecondLater() {
        Play play = Play.round();
        answer(play, 1);
        replay(play);
        assertEquals(GameState.waiting, play.quiz().state);
        assertTrue(play.drew("text \"HOW MANY LEGS DOES A CAT HAVE?\""));
        assertFalse(play.drew("text \"WHAT IS 2 + 3?\""));
        assertFalse(play.drew("skeleton meo.json [paper,speaking]"));
        play.command("wait 0.1");
        assertTrue(play.drew("skeleton meo.json [paper,speaking]"));
    }

    @Test
    public void timeOutShowsTheScoreBoxAndContinueLeaves() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        quiz.characterAnim.setTime(0, 1);
        while (quiz.state != GameState.time_out)
            play.app.frames(1 / 60f);
        play.tapOption(1);
        assertFalse(quiz.answerPending);
        play.command("wait 0.9");
        assertFalse(play.drew("skeleton meo.json [paper,laugh]"));
        play.command("wait 0.2");
        assertTrue(play.drew("skeleton meo.json [paper,laugh]"));
        assertTrue(play.drew("text \"0/10\""));
        assertTrue(play.drew("text \"Chúc bạn may mắn lần sau\""));
        assertTrue(play.drew("glyph_m.png"));
        assertFalse(play.drew("text \"WHAT IS 2 + 3?\" 620 7"));
        leaveToTitle(play, "tap 787 773");
    }

    @Test
    public void tenInARowWinsOnReplay() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        quiz.correctStreak = quiz.bestStreak = 9;
        answer(play, 1);
        play.command("tap 787 756");
        assertEquals(GameState.time_out, quiz.state);
        play.command("wait 1.5");
        assertTrue(play.drew("text \"Bạn đã thắng !!!\""));
        assertTrue(play.drew("text \"10/10\""));
        assertTrue(play.drew("skeleton cho.json [hit]"));
        assertTrue(play.drew("glyph_k.png"));
        leaveToTitle(play, "tap 787 773");
    }

    @Test
    public void hintBlinksTheRightOptionThreeTimesAtMost() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        play.command("tap 414 989");
        assertEquals("requestHint true", play.calls.get(play.calls.size() - 1));
        boolean hidden = false, shown = false;
        for (int frame = 0; frame < 80; frame++) {
            play.app.frames(1 / 60f);
            hidden |= !play.drew("text \"5\"");
            shown |= play.drew("text \"5\"");
        }
        assertTrue(hidden && shown);
        assertTrue(play.drew("text \"4\""));
        play.command("wait 0.1");
        assertFalse(quiz.blinking);
        play.command("tap 414 989");
        play.command("tap 414 989");
        play.command("wait 1.5");
        play.command("tap 414 989");
        assertEquals("requestHint false", play.calls.get(play.calls.size() - 2));
        assertEquals("showVideo", play.calls.get(play.calls.size() - 1));
        assertFalse(quiz.blinking);
    }

    @Test
    public void exitDialogFreezesTheRoundUntilClosedOrLeft() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        play.screen.assets.ambienceSound.a();
        play.command("tap 893 989");
        assertTrue(quiz.inDialog);
        assertTrue(play.screen.assets.ambienceSound.paused);
        int seconds = quiz.characterAnim.seconds;
        play.command("wait 2");
        assertEquals(seconds, quiz.characterAnim.seconds);
        assertTrue(play.drew("skeleton dialog.json [appear] 960 540"));
        play.command("tap 1130 640");
        assertFalse(quiz.inDialog);
        assertFalse(play.screen.assets.ambienceSound.paused);
        play.command("wait 1.1");
        assertNotEquals(seconds, quiz.characterAnim.seconds);
        play.command("back");
        play.command("wait 0.1");
        assertTrue(quiz.inDialog);
        leaveToTitle(play, "tap 790 640");
    }

    @Test
    public void catSpeechEndsAfterTwoAndAHalfSecondsWithoutAnAd() {
        Play play = Play.round();
        play.command("wait 0.3");
        assertTrue(play.drew("skeleton meo.json [paper,speaking]"));
        play.command("wait 2.3");
        assertTrue(play.drew("skeleton meo.json [paper,speaking]"));
        play.command("wait 0.3");
        assertTrue(play.drew("skeleton meo.json [paper,idle]"));
    }

    @Test
    public void withAnAdReadyTheCatSpeaksUntilTheAnswerThenTheAdShows() {
        Play play = Play.round();
        play.adReady = true;
        play.command("wait 4");
        assertTrue(play.drew("skeleton meo.json [paper,speaking]"));
        assertFalse(play.calls.contains("showInterstitial"));
        play.tapOption(1);
        play.command("wait 0.6");
        assertTrue(play.drew("skeleton meo.json [paper,idle]"));
        assertTrue(play.calls.contains("showInterstitial"));
    }

    @Test
    public void countdownFromOneSecondStepsToZeroThenTimesOutOnce() {
        Play play = Play.round();
        TimerActor timer = play.quiz().characterAnim;
        timer.setTime(0, 1);
        play.command("wait 1.05");
        assertTrue(play.drew("text \"00:00\""));
        assertEquals(GameState.waiting, play.quiz().state);
        play.command("wait 1");
        assertEquals(GameState.time_out, play.quiz().state);
        assertEquals(-1, timer.startTime);
        play.command("wait 2");
        assertTrue(play.drew("text \"00:00\""));
    }

    @Test
    public void streakStaysAtTen() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        quiz.correctStreak = quiz.bestStreak = 10;
        answer(play, 1);
        assertEquals(10, quiz.correctStreak);
        assertEquals(10, quiz.bestStreak);
    }

    @Test
    public void secondChoiceReplacesTheFirstOnlyInsideThePause() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        play.tapOption(1);
        play.command("wait 0.3");
        play.tapOption(2);
        play.command("wait 0.3");
        assertEquals(GameState.waiting, quiz.state);
        play.command("wait 0.3");
        assertEquals(GameState.pre_publising, quiz.state);
        play.tapOption(1);
        play.command("wait 1.5");
        assertEquals(2, quiz.chosenAnswer);
        assertTrue(play.drew("skeleton kq.json [sai]"));
    }

    @Test
    public void questionTooTallForItsBoxFallsBackToTheSmallFont() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        Question question = quiz.currentQuestion;
        assertSame(play.screen.assets.mediumFont, quiz.questionLabel.font);
        question.text = "A VERY LONG QUESTION ".repeat(20);
        quiz.setQuestion(question);
        assertSame(play.screen.assets.smallFont, quiz.questionLabel.font);
    }
}
