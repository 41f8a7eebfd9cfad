/*
 * Plays quiz rounds through Play.round() and checks states, streaks, animations and labels against
 * frame timings. The first question's right option is A and the second's is B, so option 1 answers
 * one right and then the next wrong. Fixed window spots stand for the buttons: options through
 * tapOption, replay at 787,756, hint at 414,989 and exit at 893,989.
 */
package game.lightning.hoathinh;

import game.lightning.hoathinh.QuizScreen.GameState;
import org.junit.Test;

import static game.lightning.hoathinh.Play.animation;
import static org.junit.Assert.*;

public class QuizScreenTest {
    /** Taps an option and waits for the result: 0.5 s, then 1 s of the question leaving. */
    private static void answer(Play play, int option) {
        play.tapOption(option);
        play.frames(1.6f);
    }

    /** The tap leaves the round: the host is told, and the title is up after the fade. */
    private static void leaveToTitle(Play play, int x, int y) {
        play.tap(x, y);
        assertTrue(play.calls.contains("onQuizExit"));
        play.frames(1.5f);
        assertTrue(play.screen.scene instanceof TutorialScreen);
    }

    private static void replay(Play play) {
        play.tap(787, 756);
        play.frames(1);
    }

    @Test
    public void rightAnswerClimbsAndShowsTheExplanation() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        play.tapOption(1);
        // The choice waits: still waiting at 0.45 s, pre_publising by 0.55 s, and publising one
        // second after that.
        play.frames(0.45f);
        assertEquals(GameState.waiting, quiz.state);
        play.frames(0.1f);
        assertEquals(GameState.pre_publising, quiz.state);
        play.frames(1);
        assertEquals(GameState.publising, quiz.state);
        assertEquals(1, quiz.correctStreak);
        play.frames(3);
        assertEquals("dung", animation(quiz.resultAnim, 0));
        assertEquals("normal", animation(quiz.hitActor, 0));
        assertEquals(1730, quiz.hitActor.skeleton.getX(), 0);
        assertEquals(180, quiz.hitActor.skeleton.getY(), 0);
        assertEquals("1", Play.text(quiz.timerActor.scoreLabel));
        assertEquals("2 + 3 = 5.", Play.text(quiz.activeLabel));
        assertEquals(quiz.questionRect.x, quiz.publishingRect.x + quiz.publishingOffsetX, 1);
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
        // A wrong answer resets the streak but keeps the best streak and the score label at 1, and
        // sets timerActor.current to 0.
        assertEquals(0, quiz.timerActor.current);
        assertEquals("sai", animation(quiz.resultAnim, 0));
        play.frames(0.2f);
        // The cat's laugh on track 1 starts between 0.2 s and 0.6 s after the result.
        assertNotEquals("laugh", animation(quiz.catActor, 1));
        play.frames(0.4f);
        assertEquals("laugh", animation(quiz.catActor, 1));
        play.frames(1);
        // As laid out, the text ends with the right option's letter and text run straight into the
        // explanation.
        assertTrue(Play.text(quiz.activeLabel).endsWith(": B. 4A CAT WALKS ON 4 LEGS."));
        assertEquals("1", Play.text(quiz.timerActor.scoreLabel));
    }

    @Test
    public void releaseOutsideThePressedOptionChoosesNothing() {
        Play play = Play.round();
        play.down(439, 564);
        play.up(1135, 564);
        play.frames(1);
        assertEquals(GameState.waiting, play.quiz().state);
        assertFalse(play.quiz().answerPending);
    }

    @Test
    public void replayBringsTheNextQuestionAndTheCatSpeaksASecondLater() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        answer(play, 1);
        replay(play);
        assertEquals(GameState.waiting, quiz.state);
        assertEquals("HOW MANY LEGS DOES A CAT HAVE?", Play.text(quiz.questionLabel));
        assertNotEquals("speaking", animation(quiz.catActor, 1));
        play.frames(0.1f);
        assertEquals("speaking", animation(quiz.catActor, 1));
    }

    @Test
    public void timeOutShowsTheScoreBoxAndContinueLeaves() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        // Left with one second, the timer runs out shortly; stepping one frame at a time catches
        // the switch to time_out.
        quiz.timerActor.setTime(0, 1);
        while (quiz.state != GameState.time_out)
            play.frames(1 / 60f);
        play.tapOption(1);
        assertFalse(quiz.answerPending);
        play.frames(0.9f);
        // The laugh waits about a second: absent at 0.9 s and playing by 1.1 s.
        assertNotEquals("laugh", animation(quiz.catActor, 1));
        play.frames(0.2f);
        assertEquals("laugh", animation(quiz.catActor, 1));
        assertEquals("0/10", Play.text(quiz.scoreLabel));
        // The score box has slid onto the screen, while the question box has left past the top.
        assertEquals(quiz.screenRect.y, quiz.scoreBoxRect.y + quiz.timeoutOffset, 1);
        assertTrue(quiz.questionRect.y + quiz.questionLabelOffset > GameScreen.screenHeight);
        leaveToTitle(play, 787, 773);
    }

    @Test
    public void tenInARowWinsOnReplay() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        // Nine in a row plus one right answer makes ten, and the replay tap then ends the round as
        // time_out instead of bringing a question.
        quiz.correctStreak = quiz.bestStreak = 9;
        answer(play, 1);
        play.tap(787, 756);
        assertEquals(GameState.time_out, quiz.state);
        play.frames(1.5f);
        assertEquals("10/10", Play.text(quiz.scoreLabel));
        assertEquals("hit", animation(quiz.hitActor, 0));
        leaveToTitle(play, 787, 773);
    }

    @Test
    public void hintBlinksTheRightOptionThreeTimesAtMost() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        // The hint button; with lives left, the launcher's requestHint calls hide() at once.
        play.tap(414, 989);
        assertEquals("requestHint true", play.calls.get(play.calls.size() - 1));
        boolean hidden = false, shown = false;
        for (int frame = 0; frame < 80; frame++) {
            play.frames(1 / 60f);
            hidden |= !quiz.blinkVisible;
            shown |= quiz.blinkVisible;
        }
        assertTrue(hidden && shown);
        play.frames(0.1f);
        assertFalse(quiz.blinking);
        // Two more hints use the remaining lives; after 1.5 s the fourth tap asks with none, so
        // the launcher asks for a video and no blinking starts.
        play.tap(414, 989);
        play.tap(414, 989);
        play.frames(1.5f);
        play.tap(414, 989);
        assertEquals("requestHint false", play.calls.get(play.calls.size() - 2));
        assertEquals("showVideo", play.calls.get(play.calls.size() - 1));
        assertFalse(quiz.blinking);
    }

    @Test
    public void exitDialogFreezesTheRoundUntilClosedOrLeft() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        // The exit button opens the dialog, and two seconds later the timer's seconds have not
        // moved.
        play.tap(893, 989);
        assertTrue(quiz.inDialog);
        int seconds = quiz.timerActor.seconds;
        play.frames(2);
        assertEquals(seconds, quiz.timerActor.seconds);
        assertEquals("appear", animation(quiz.dialogAnim, 0));
        assertEquals(960, quiz.dialogAnim.skeleton.getX(), 0);
        assertEquals(540, quiz.dialogAnim.skeleton.getY(), 0);
        // The dialog's close spot; once it is closed, the timer runs again within 1.1 s.
        play.tap(1130, 640);
        assertFalse(quiz.inDialog);
        play.frames(1.1f);
        assertNotEquals(seconds, quiz.timerActor.seconds);
        // Back during the round reopens the dialog instead of closing the window; 790,640 then
        // leaves the round.
        assertFalse(play.closeRequested());
        play.frames(0.1f);
        assertTrue(quiz.inDialog);
        leaveToTitle(play, 790, 640);
    }

    @Test
    public void catSpeechEndsAfterTwoAndAHalfSecondsWithoutAnAd() {
        Play play = Play.round();
        play.frames(0.3f);
        // Speaking at 0.3 s and 2.6 s after round(), then idle by 2.9 s, with track 0 showing
        // paper.
        assertEquals("speaking", animation(play.quiz().catActor, 1));
        play.frames(2.3f);
        assertEquals("speaking", animation(play.quiz().catActor, 1));
        play.frames(0.3f);
        assertEquals("idle", animation(play.quiz().catActor, 1));
        assertEquals("paper", animation(play.quiz().catActor, 0));
    }

    @Test
    public void withAnAdReadyTheCatSpeaksUntilTheAnswerThenTheAdShows() {
        Play play = Play.round();
        play.adReady = true;
        // With an ad ready, the speech outlasts four seconds; answering stops it, and the
        // interstitial is asked for within 0.6 s.
        play.frames(4);
        assertEquals("speaking", animation(play.quiz().catActor, 1));
        assertFalse(play.calls.contains("showInterstitial"));
        play.tapOption(1);
        play.frames(0.6f);
        assertEquals("idle", animation(play.quiz().catActor, 1));
        assertTrue(play.calls.contains("showInterstitial"));
    }

    @Test
    public void countdownFromOneSecondStepsToZeroThenTimesOutOnce() {
        Play play = Play.round();
        TimerActor timer = play.quiz().timerActor;
        timer.setTime(0, 1);
        // At 1.05 s the label already reads 00:00 but the round is still waiting; time-out comes
        // within the next second.
        play.frames(1.05f);
        assertEquals("00:00", Play.text(timer.timeLabel));
        assertEquals(GameState.waiting, play.quiz().state);
        play.frames(1);
        assertEquals(GameState.time_out, play.quiz().state);
        assertEquals(-1, timer.startTime);
        play.frames(2);
        assertEquals("00:00", Play.text(timer.timeLabel));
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
        play.frames(0.3f);
        // Within the 0.5 s pause a tap on B replaces A; the tap after pre_publising begins is
        // ignored, so B stands and is judged wrong.
        play.tapOption(2);
        play.frames(0.3f);
        assertEquals(GameState.waiting, quiz.state);
        play.frames(0.3f);
        assertEquals(GameState.pre_publising, quiz.state);
        play.tapOption(1);
        play.frames(1.5f);
        assertEquals(2, quiz.chosenAnswer);
        assertEquals("sai", animation(quiz.resultAnim, 0));
    }

    @Test
    public void questionTooTallForItsBoxFallsBackToTheSmallFont() {
        Play play = Play.round();
        QuizScreen quiz = play.quiz();
        Question question = quiz.currentQuestion;
        assertSame(play.screen.assets.mediumFont, quiz.questionLabel.font);
        // Twenty repeats make the text too tall for the box at the medium font, so setQuestion
        // drops to the small one.
        question.text = "A VERY LONG QUESTION ".repeat(20);
        quiz.setQuestion(question);
        assertSame(play.screen.assets.smallFont, quiz.questionLabel.font);
    }
}
