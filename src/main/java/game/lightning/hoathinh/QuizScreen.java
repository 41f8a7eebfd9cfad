/*
 * Runs one quiz round as a libGDX scene that is also its own input processor: a question with four
 * options slides in, the player taps an option, the choice is graded, a result animation and an
 * explanation slide in, and replay takes the next question from the preloader. A GameState field
 * drives the flow. setState does the one-time setup for each state, and update eases a set of
 * vertical and horizontal offsets toward per-state targets, so most layout rectangles stay fixed
 * after resize. draw paints sprites, render switches to a separate text batch for labels, and
 * drawOverlay adds the actors and bottom buttons. touchDown only records what was pressed, and
 * touchUp acts when the release lands on the same element; a leave/stay dialog takes over update,
 * drawing and input while inDialog is set.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.esotericsoftware.spine.Bone;

/**
 * Set as the Gdx input processor in the constructor, so it receives the raw touches that drive
 * answers, bottom buttons, replay, continue and the dialog. Every touch handler returns false.
 */
public class QuizScreen
extends BaseScene
implements InputProcessor {
    /**
     * Loops "begin" from construction; setState(time_out) switches it to "hit" on a win. It is
     * also handed to timerActor.
     */
    HitActor hitActor;
    CatActor catActor;
    TimerActor timerActor;
    /**
     * Plays "dung" or "sai" for the graded answer. Its bones bone3 and bone4 give the replay
     * button corners, and update parks it at -10000,-10000 each frame unless the state is
     * publising.
     */
    AnimatedActor resultAnim;
    Bone replayTopLeft;
    Bone replayBottomRight;
    /**
     * Leave/stay dialog, centred on screen only while inDialog; bones c1 to c4 give the corners of
     * its two buttons.
     */
    AnimatedActor dialogAnim;
    Bone leaveTopLeft;
    Bone leaveBottomRight;
    Bone stayTopLeft;
    Bone stayBottomRight;
    CaptionLabel questionLabel;
    CaptionLabel optionALabel;
    CaptionLabel optionBLabel;
    CaptionLabel optionCLabel;
    CaptionLabel optionDLabel;
    /**
     * Fixed one-letter captions, set once on the first resize and drawn in a square cell at each
     * option's left end.
     */
    CaptionLabel letterALabel;
    CaptionLabel letterBLabel;
    CaptionLabel letterCLabel;
    CaptionLabel letterDLabel;
    /**
     * Shown after a wrong answer: the correct letter and option text, a newline, then the
     * explanation. hintLabel holds only the explanation and is shown after a right answer.
     */
    CaptionLabel explanationLabel;
    CaptionLabel hintLabel;
    CaptionLabel streakLabel;
    CaptionLabel retryLabel;
    CaptionLabel winLabel;
    CaptionLabel scoreLabel;
    /**
     * Points at hintLabel or explanationLabel once setState(publising) has graded an answer; it is
     * null before that, and only render's publising branch draws it.
     */
    CaptionLabel activeLabel;
    /**
     * Play area, set in resize to x 35 and y 182, leaving 380 on the right and 35 at the top; at
     * 1280 by 720 it is (35, 182, 865, 503). Most other rectangles derive from it in layoutAll.
     */
    Rectangle screenRect;
    Rectangle questionPanelRect;
    Rectangle option1Rect;
    Rectangle option2Rect;
    Rectangle option3Rect;
    Rectangle option4Rect;
    Rectangle questionRect;
    Rectangle option1TextRect;
    Rectangle option2TextRect;
    Rectangle option3TextRect;
    Rectangle option4TextRect;
    /**
     * Header panel, the same size as screenRect but one pixel below the bottom edge; headerOffset
     * lifts it into view. scoreBoxRect starts as a copy of it and moves by timeoutOffset.
     */
    Rectangle hiddenRect;
    /**
     * Explanation box, the same size as questionRect and one pixel past the left edge;
     * publishingOffsetX slides it right.
     */
    Rectangle publishingRect;
    Rectangle hintButtonRect;
    Rectangle exitButtonRect;
    Rectangle backButtonRect;
    /**
     * Rebuilt from the result animation's bones on every touchDown; touchUp tests the release
     * against the bounds taken at that press.
     */
    Rectangle replayRect;
    Rectangle scoreBoxRect;
    Rectangle streakRect;
    Rectangle retryRect;
    Rectangle scoreTextRect;
    Rectangle continueRect;
    Rectangle leaveButtonRect;
    Rectangle stayButtonRect;
    AdPreloader preloader;
    /**
     * These offsets are added to each rectangle's y when it is drawn and hit-tested, so panels
     * animate without their layout rectangles moving. setState sets the starting values, and
     * update eases them toward per-state targets.
     */
    float questionOffset;
    float headerOffset;
    float timeoutOffset;
    float option1Offset;
    float option2Offset;
    float option3Offset;
    float option4Offset;
    float questionLabelOffset;
    float explanationOffset;
    /**
     * Horizontal offset for publishingRect only; 0 leaves the explanation off screen to the left.
     */
    float publishingOffsetX;
    Question currentQuestion;
    /**
     * Blink state for the correct option's text: render skips that text while blinkVisible is
     * false. setBlinking(true) starts it, and update flips blinkVisible every 0.2 s until the 1.4
     * s of blinkTimer end.
     */
    boolean blinking;
    boolean blinkVisible = true;
    float blinkElapsed;
    /**
     * While true, update animates only the dialog, draw and drawOverlay paint only the background
     * and dialog, render draws nothing, and the touch handlers test only the two dialog buttons.
     */
    boolean inDialog;
    /**
     * Set by chooseAnswer. While true, update's waiting branch only counts answerTimer down and
     * then moves to pre_publising; setState clears it on every transition.
     */
    boolean answerPending;
    GameState state;
    /**
     * Recorded by touchDown and cleared by touchUp, so an action fires only when press and release
     * land on the same element.
     */
    private boolean replayPressed;
    private boolean continuePressed;
    private boolean leavePressed;
    private boolean stayPressed;
    Vector3 touchPoint = new Vector3();
    /**
     * preDelayTimer holds pre_publising for 1 s, publishTimer delays the explanation slide by 0.5
     * s in publising, blinkTimer bounds a blink, and speechDelayTimer starts the cat's speech 1 s
     * into each question.
     */
    CountdownTimer preDelayTimer = new CountdownTimer();
    CountdownTimer publishTimer = new CountdownTimer();
    CountdownTimer blinkTimer = new CountdownTimer();
    CountdownTimer speechDelayTimer = new CountdownTimer();
    /**
     * Every state-driven animation in update is held back until this one-second timer has run out.
     */
    CountdownTimer startTimer = new CountdownTimer(1.0f);
    /**
     * Replaced by a fresh 0.5 s timer on each chooseAnswer. update reads it only while
     * answerPending is set, and chooseAnswer sets both together.
     */
    CountdownTimer answerTimer;
    /**
     * True until the first resize ends; that resize alone enters waiting and sets the fixed
     * captions.
     */
    boolean firstLayout = true;
    /**
     * 0 means no option is pressed, and 1 to 4 name the pressed option. It also drives the pressed
     * look (5 lower, red paper). It stays set after a successful release until setState(waiting)
     * clears it, so the chosen option stays marked while it is graded.
     */
    int selectedAnswer = 0;
    /**
     * 0 for none, 1 hint, 2 exit, 3 back; cleared on every touchUp.
     */
    int selectedButton = 0;
    /**
     * The answer graded by setState(publising). It is kept apart from selectedAnswer, which tracks
     * touches.
     */
    int chosenAnswer = 0;
    /**
     * correctStreak counts right answers in a row, capped at 10 and zeroed by a wrong answer.
     * bestStreak is its running maximum, is never lowered, and decides win (10) or loss at
     * time-out.
     */
    int correctStreak = 0;
    int bestStreak = 0;
    /**
     * Decremented on every onHide with no floor; handleChoice passes whether it is above zero to
     * requestHint.
     */
    private int livesLeft = 3;
    /**
     * Reused builder for the explanation text, cleared in each setQuestion.
     */
    private StringBuilder explanationText = new StringBuilder(100);
    private Vector2 scoreBoxCentre = new Vector2();

    /**
     * Builds the actors, animation bone handles, labels and empty rectangles. The rectangles get
     * real values only in resize, and the first resize also loads the first question, so there is
     * no question before then.
     */
    public QuizScreen(GameScreen gameScreen, AdPreloader adPreloader) {
        this.screen = gameScreen;
        this.preloader = adPreloader;
        this.hitActor = new HitActor(gameScreen, 0.0f, 0.0f);
        this.hitActor.playAnimation(0, "begin", true);
        this.catActor = new CatActor(gameScreen, adPreloader, 0.0f, 0.0f);
        this.timerActor = new TimerActor(gameScreen, this, 0.0f, 0.0f, this.hitActor);
        this.timerActor.playAnimation(0, "animation", true);
        this.timerActor.start();
        this.resultAnim = new AnimatedActor(gameScreen, 0.0f, 0.0f, GameAssets.createAnimation(gameScreen.assets.resultAtlas, "kq.json", 1.0f));
        this.resultAnim.playAnimation(0, "dung", false);
        this.replayTopLeft = this.resultAnim.skeleton.findBone("bone3");
        this.replayBottomRight = this.resultAnim.skeleton.findBone("bone4");
        this.dialogAnim = new AnimatedActor(gameScreen, 0.0f, 0.0f, GameAssets.createAnimation(gameScreen.assets.dialogAtlas, "dialog.json", 1.0f));
        this.dialogAnim.playAnimation(0, "appear", false);
        this.leaveTopLeft = this.dialogAnim.skeleton.findBone("c1");
        this.leaveBottomRight = this.dialogAnim.skeleton.findBone("c2");
        this.stayTopLeft = this.dialogAnim.skeleton.findBone("c3");
        this.stayBottomRight = this.dialogAnim.skeleton.findBone("c4");
        this.questionLabel = new CaptionLabel();
        this.optionALabel = new CaptionLabel();
        this.optionBLabel = new CaptionLabel();
        this.optionCLabel = new CaptionLabel();
        this.optionDLabel = new CaptionLabel();
        this.letterALabel = new CaptionLabel();
        this.letterBLabel = new CaptionLabel();
        this.letterCLabel = new CaptionLabel();
        this.letterDLabel = new CaptionLabel();
        this.explanationLabel = new CaptionLabel();
        this.hintLabel = new CaptionLabel();
        this.streakLabel = new CaptionLabel();
        this.retryLabel = new CaptionLabel();
        this.winLabel = new CaptionLabel();
        this.scoreLabel = new CaptionLabel();
        this.screenRect = new Rectangle();
        this.questionPanelRect = new Rectangle();
        this.option1Rect = new Rectangle();
        this.option2Rect = new Rectangle();
        this.option3Rect = new Rectangle();
        this.option4Rect = new Rectangle();
        this.questionRect = new Rectangle();
        this.option1TextRect = new Rectangle();
        this.option2TextRect = new Rectangle();
        this.option3TextRect = new Rectangle();
        this.option4TextRect = new Rectangle();
        this.hiddenRect = new Rectangle();
        this.publishingRect = new Rectangle();
        this.exitButtonRect = new Rectangle();
        this.hintButtonRect = new Rectangle();
        this.backButtonRect = new Rectangle();
        this.replayRect = new Rectangle();
        this.scoreBoxRect = new Rectangle();
        this.streakRect = new Rectangle();
        this.scoreTextRect = new Rectangle();
        this.retryRect = new Rectangle();
        this.continueRect = new Rectangle();
        this.leaveButtonRect = new Rectangle();
        this.stayButtonRect = new Rectangle();
        // Replaces any processor already set on Gdx.input, so this scene receives all input from
        // here on; the listener, if one is set, is then told the quiz has started.
        Gdx.input.setInputProcessor(this);
        if (this.screen.listener != null) {
            this.screen.listener.onQuizStart();
        }
    }

    // True while the rectangle, shifted vertically by offset, still overlaps the screen height.
    private boolean isOnScreen(Rectangle rect, float offset) {
        // Example: hiddenRect at y -504 with height 503 and offset 0 gives -504, below -503, so it
        // counts as off screen; an offset of 1 makes it count as on.
        return rect.y + offset >= -rect.height && rect.y + offset < GameScreen.screenHeight;
    }

    @Override
    public void hide() {
        // Stops the speech, ambience, theme and both result sounds, then asks the preloader to
        // preload.
        super.hide();
        this.screen.assets.speakSound.stop();
        this.screen.assets.ambienceSound.stop();
        this.screen.assets.themeSound.stop();
        this.screen.assets.looseSound.stop();
        this.screen.assets.victorySound.stop();
        this.preloader.preload();
    }

    @Override
    public void update(float delta) {
        // The dialog freezes the round: only the dialog animation advances, while actors, timers
        // and offsets do not, so play resumes exactly where it paused.
        if (this.inDialog) {
            this.dialogAnim.setPosition(GameScreen.screenWidth / 2.0F, GameScreen.screenHeight / 2.0F);
            this.dialogAnim.update(delta);
            return;
        }
        float screenWidth = GameScreen.screenWidth;
        this.timerActor.setPosition(screenWidth, 0f);
        this.timerActor.update(delta);
        this.catActor.setPosition(166f, 0f);
        this.hitActor.update(delta);
        this.catActor.update(delta);
        // Both animations are parked far off screen each frame; the publising branch moves
        // resultAnim back, and the dialog branch above centres dialogAnim.
        this.resultAnim.setPosition(-10000f, -10000f);
        this.dialogAnim.setPosition(-10000f, -10000f);
        if (!this.startTimer.update(delta)) return;
        if (this.state == GameState.pre_publising) {
            // With this target, questionRect.y + offset becomes screenHeight + 1, so the panel
            // ends fully past the top edge. Example: screenHeight 720 and screenRect.y 182 give a
            // target of 539.
            float target = GameScreen.screenHeight + 1 - this.screenRect.y;
            // lerp by delta * 8 covers a fraction of the remaining distance each frame, about 13%
            // at 60 frames per second, so panels ease out toward their targets instead of arriving
            // at a fixed time.
            this.questionOffset = MathUtils.lerp(this.questionOffset, target, delta * 8f);
            this.questionLabelOffset = this.questionOffset;
            // Brings the header panel from hiddenRect.y up to screenRect.y, over the play area; at
            // 720 high the target is 182 - (-504) = 686. setState(pre_publising) starts this
            // offset at 0, so the panel rises from just below the screen.
            float headerTarget = this.screenRect.y - this.hiddenRect.y;
            this.headerOffset = MathUtils.lerp(this.headerOffset, headerTarget, delta * 8f);
            // After 1 s the state moves on, and setState(publising) grades the answer.
            if (this.preDelayTimer.update(delta)) {
                this.setState(GameState.publising);
            }
        } else if (this.state == GameState.publising) {
            // Follows the header panel: centred on it, 80 below its centre, with headerOffset
            // applied.
            this.resultAnim.setPosition(this.hiddenRect.x + this.hiddenRect.width / 2.0F, this.hiddenRect.y + this.hiddenRect.height / 2.0F - 80.0F + this.headerOffset);
            this.resultAnim.update(delta);
            // Puts each option's top one pixel below the bottom edge, since y + offset = -height -
            // 1. Example: option1Rect.y 432 and height 168 give -601. The factor 16 makes the
            // options leave twice as fast as the panels.
            float target = -this.option1Rect.height - 1.0F - this.option1Rect.y;
            float offset = MathUtils.lerp(this.option1Offset, target, delta * 16f);
            this.option1Offset = offset; this.option2Offset = offset; this.option3Offset = offset; this.option4Offset = offset;
            // Only after the 0.5 s publishTimer does the explanation move, from publishingRect.x
            // toward questionRect.x. Nothing here leaves publising; retryOrNext or onTimeout does.
            if (this.publishTimer.update(delta)) {
                this.publishingOffsetX = MathUtils.lerp(this.publishingOffsetX, this.questionRect.x - this.publishingRect.x, delta * 12f);
            }
        } else if (this.state == GameState.waiting) {
            // A pending answer freezes the slide-in, the blink and the speech until answerTimer
            // ends.
            if (this.answerPending) {
                if (this.answerTimer.update(delta)) {
                    this.answerPending = false;
                    this.setState(GameState.pre_publising);
                }
                return;
            }
            // Example at 720 high: screenRect is (35,182,…,503) and hiddenRect.y is -504, so the
            // target is 1372 and the panel ends at y 868, above the top. It slides away while the
            // question slides in.
            float target = this.screenRect.y - this.hiddenRect.y + this.screenRect.y + this.hiddenRect.height + 1.0F;
            this.headerOffset = MathUtils.lerp(this.headerOffset, target, delta * 8f);
            // The question panel and options slide from setState's start value toward 0, their
            // laid-out place.
            this.questionOffset = MathUtils.lerp(this.questionOffset, 0f, delta * 8f);
            this.option1Offset = this.option2Offset = this.option3Offset = this.option4Offset = this.questionOffset;
            this.questionLabelOffset = this.questionOffset;
            this.explanationOffset = this.headerOffset;
            // Example: 1.4 s of blinking flips visibility every 0.2 s, about seven times;
            // setBlinking(false) then forces the text visible whatever phase it ended on.
            if (this.blinking) {
                this.blinkElapsed += delta;
                if (this.blinkElapsed >= 0.2f) {
                    this.blinkElapsed = 0f;
                    this.blinkVisible = !this.blinkVisible;
                }
                if (this.blinkTimer.update(delta)) {
                    this.setBlinking(false);
                }
            }
            if (this.speechDelayTimer.update(delta)) {
                this.catActor.updateSpeech(2.5f);
                // After it fires once, the timer is pushed to Float.MAX_VALUE so the speech does
                // not start again for this question; setState(waiting) resets it to 1 s.
                this.speechDelayTimer.reset(Float.MAX_VALUE);
            }
        } else if (this.state == GameState.time_out) {
            // Each panel eases away only while it still overlaps the screen, so its offset stops
            // changing once it is fully gone.
            if (this.isOnScreen(this.questionPanelRect, this.questionOffset)) {
                float target = GameScreen.screenHeight + 1 - this.screenRect.y;
                this.questionOffset = MathUtils.lerp(this.questionOffset, target, delta * 8f);
                this.questionLabelOffset = this.questionOffset;
            }
            if (this.isOnScreen(this.hiddenRect, this.headerOffset)) {
                float target = this.screenRect.y - this.hiddenRect.y + this.screenRect.y + this.hiddenRect.height + 1.0F;
                this.headerOffset = MathUtils.lerp(this.headerOffset, target, delta * 8f);
                this.explanationOffset = this.headerOffset;
            }
            // All four options share option3Offset here. It heads to screenHeight + 1, which takes
            // even the lower row past the top edge.
            if (this.isOnScreen(this.option1Rect, this.option1Offset) || this.isOnScreen(this.option3Rect, this.option3Offset)) {
                float target = GameScreen.screenHeight + 1;
                this.option3Offset = MathUtils.lerp(this.option3Offset, target, delta * 8f);
                this.option4Offset = this.option3Offset;
                this.option2Offset = this.option3Offset;
                this.option1Offset = this.option3Offset;
            }
            // Raises the score box from hiddenRect.y to screenRect.y; at 720 high the target is
            // 182 - (-504) = 686. Unlike the panels above, it keeps easing with no on-screen
            // check.
            float target = this.screenRect.y - this.scoreBoxRect.y;
            this.timeoutOffset = MathUtils.lerp(this.timeoutOffset, target, delta * 8f);
        }
    }

    @Override
    public void render(Batch spriteBatch) {
        if (this.inDialog) {
            return;
        }
        // A null batch is allowed. In that case only the text pass between begin() and end() runs.
        if (spriteBatch != null) {
            // Ending the caller's batch flushes its sprites, so the text drawn next lands above
            // them; it is begun again at the end, so the caller gets the batch back in the state
            // it passed.
            spriteBatch.end();
        }
        this.screen.textBatch.begin();
        this.questionLabel.draw(this.screen.textBatch, this.questionRect.x, this.questionRect.y + this.questionLabelOffset, this.questionRect.width, this.questionRect.height, this.screen.shapeRenderer);
        for (int i = 1; i <= 4; i++) {
            // During a blink the correct option's text is skipped in off phases. This reads
            // currentQuestion, which the first resize sets through setState(waiting).
            if (i != this.currentQuestion.correctAnswer || this.blinkVisible) {
                this.drawOptionText(i);
            }
        }
        this.timerActor.drawTime();
        this.timerActor.drawScore();
        if (this.state == GameState.time_out) {
            this.streakLabel.draw(this.screen.textBatch, this.streakRect.x, this.streakRect.y + this.timeoutOffset, this.streakRect.width, this.streakRect.height, this.screen.shapeRenderer);
            this.scoreLabel.draw(this.screen.textBatch, this.scoreTextRect.x, this.scoreTextRect.y + this.timeoutOffset, this.scoreTextRect.width, this.scoreTextRect.height, this.screen.shapeRenderer);
            // Reaching 10 in a row picks the win text. The same threshold selects the mark in
            // draw and the branch in setState.
            CaptionLabel resultLabel = this.bestStreak < 10 ? this.retryLabel : this.winLabel;
            resultLabel.draw(this.screen.textBatch, this.retryRect.x, this.retryRect.y + this.timeoutOffset, this.retryRect.width, this.retryRect.height, this.screen.shapeRenderer);
        } else if (this.state == GameState.publising) {
            // The graded label slides in horizontally by publishingOffsetX. explanationOffset is 0
            // here because setState(pre_publising) set it so and nothing changes it before this
            // state.
            this.activeLabel.draw(this.screen.textBatch, this.publishingRect.x + this.publishingOffsetX, this.publishingRect.y + this.explanationOffset, this.publishingRect.width, this.publishingRect.height, this.screen.shapeRenderer);
        }
        this.screen.textBatch.end();
        if (spriteBatch != null) {
            spriteBatch.begin();
        }
    }

    /**
     * Lays out every caption for a question and flags the question as shown. Each label is first
     * set in mediumFont and set again in smallFont if its wrapped height exceeds its box; there is
     * no third step, so small text can still overflow.
     */
    void setQuestion(Question question) {
        this.currentQuestion = question;
        question.shown = true;
        this.explanationText.clear();
        // Correct answers 1, 2 and 3 map to A, B and C, and any other value maps to D and optionD.
        // Example: 2 gives the prefix, B, ". ", optionB, a newline and the explanation.
        this.explanationText.append("Đáp án đúng: ").append(question.correctAnswer == 1 ? "A" : (question.correctAnswer == 2 ? "B" : (question.correctAnswer == 3 ? "C" : "D"))).append(". ").append(question.correctAnswer == 1 ? question.optionA : (question.correctAnswer == 2 ? question.optionB : (question.correctAnswer == 3 ? question.optionC : question.optionD))).append('\n').append(question.explanation);
        this.questionLabel.setText(this.screen.assets.mediumFont, question.text, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        if (this.questionLabel.getHeight() > this.questionRect.height) {
            this.questionLabel.setText(this.screen.assets.smallFont, question.text, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        }
        // Both explanation labels wrap at questionRect.width but are measured against
        // publishingRect.height; layoutOverlay gives the two rectangles the same size.
        this.explanationLabel.setText(this.screen.assets.mediumFont, this.explanationText, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        if (this.explanationLabel.getHeight() > this.publishingRect.height) {
            this.explanationLabel.setText(this.screen.assets.smallFont, this.explanationText, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        }
        this.hintLabel.setText(this.screen.assets.mediumFont, question.explanation, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        if (this.hintLabel.getHeight() > this.publishingRect.height) {
            this.hintLabel.setText(this.screen.assets.smallFont, question.explanation, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.questionRect.width, Align.center, true);
        }
        // Options wrap at their text rectangle's width and fall back to smallFont when taller than
        // the option button.
        this.optionALabel.setText(this.screen.assets.mediumFont, question.optionA, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option1TextRect.width, Align.left, true);
        if (this.optionALabel.getHeight() > this.option1Rect.height) {
            this.optionALabel.setText(this.screen.assets.smallFont, question.optionA, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option1TextRect.width, Align.left, true);
        }
        this.optionBLabel.setText(this.screen.assets.mediumFont, question.optionB, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option2TextRect.width, Align.left, true);
        if (this.optionBLabel.getHeight() > this.option2Rect.height) {
            this.optionBLabel.setText(this.screen.assets.smallFont, question.optionB, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option2TextRect.width, Align.left, true);
        }
        this.optionCLabel.setText(this.screen.assets.mediumFont, question.optionC, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option3TextRect.width, Align.left, true);
        if (this.optionCLabel.getHeight() > this.option3Rect.height) {
            this.optionCLabel.setText(this.screen.assets.smallFont, question.optionC, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option3TextRect.width, Align.left, true);
        }
        this.optionDLabel.setText(this.screen.assets.mediumFont, question.optionD, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option4TextRect.width, Align.left, true);
        if (this.optionDLabel.getHeight() > this.option4Rect.height) {
            this.optionDLabel.setText(this.screen.assets.smallFont, question.optionD, Color.WHITE, CaptionLabel.SHADOW_COLOR, this.option4TextRect.width, Align.left, true);
        }
    }

    /**
     * Clears any pending answer and any blink on every call, runs the setup for the new state, and
     * only then stores it. update's branches use the values set here as their starting points.
     */
    void setState(GameState gameState) {
        this.answerPending = false;
        this.setBlinking(false);
        if (gameState == GameState.pre_publising) {
            this.preDelayTimer.reset(1.0f);
            // Offset 0 puts the header panel just below the screen, ready to rise; the explanation
            // goes back past the left edge, and there is a 1 s wait before grading.
            this.headerOffset = 0.0f;
            this.explanationOffset = 0.0f;
            this.publishingOffsetX = 0.0f;
            this.catActor.finishSpeech();
            this.screen.assets.swooshSound.play();
        } else if (gameState == GameState.publising) {
            this.publishTimer.reset(0.5f);
            // Example: streak 9 and a right answer give 10 and a bestStreak of 10; another right
            // answer keeps 10 because of the cap. A wrong answer drops correctStreak to 0 but
            // leaves bestStreak.
            if (this.chosenAnswer == this.currentQuestion.correctAnswer) {
                this.resultAnim.playAnimation(0, "dung", false);
                this.activeLabel = this.hintLabel;
                if (this.correctStreak < 10) {
                    ++this.correctStreak;
                }
                if (this.correctStreak > this.bestStreak) {
                    this.bestStreak = this.correctStreak;
                }
                this.timerActor.setTarget(this.correctStreak);
                this.screen.assets.tingSound.play(0.4f);
            } else {
                this.resultAnim.playAnimation(0, "sai", false);
                this.activeLabel = this.explanationLabel;
                this.correctStreak = 0;
                this.timerActor.setTarget(0);
                this.catActor.delayLaugh(0.5f, 1.5f);
                this.screen.assets.teSound.play(0.4f);
            }
            // On both paths the timer actor is given bestStreak as the score.
            this.timerActor.setScore(this.bestStreak);
            this.resultAnim.update(-1.0f);
        } else if (gameState == GameState.waiting) {
            // Each question comes from the preloader. The offsets put the question block just
            // below the bottom edge, with the header panel over the play area, so update can slide
            // them the opposite ways.
            this.setQuestion(this.preloader.takeData());
            this.preloader.markLoading();
            // Example at 720 high: -503 - 182 - 1 = -686, which puts the panel at 182 - 686 =
            // -504, one pixel below the bottom edge.
            float offset = this.questionOffset = -this.screenRect.height - this.screenRect.y - 1.0f;
            this.questionLabelOffset = offset;
            this.option4Offset = offset;
            this.option3Offset = offset;
            this.option2Offset = offset;
            this.option1Offset = offset;
            // Puts the header panel at screenRect.y, over the play area; update then lifts it
            // away.
            this.headerOffset = this.screenRect.y - this.hiddenRect.y;
            this.timeoutOffset = 0.0f;
            this.explanationOffset = 0.0f;
            // Clears the red pressed mark left on the option chosen for the previous question.
            this.selectedAnswer = 0;
            this.catActor.cancelDelay();
            this.speechDelayTimer.reset(1.0f);
            this.screen.assets.swooshSound.play();
            this.screen.assets.speakSound.stop();
        } else if (gameState == GameState.time_out) {
            this.timeoutOffset = 0.0f;
            this.catActor.cancelDelay();
            this.catActor.finishSpeech();
            // Winning needs a bestStreak of at least 10, which the streak cap makes exactly 10.
            if (this.bestStreak >= 10) {
                this.hitActor.playAnimation(0, "hit", true);
                this.screen.assets.victorySound.play();
                this.catActor.finishSpeech();
            } else {
                this.hitActor.playAnimation(0, "begin", true);
                this.catActor.delayLaugh(1.0f, 1.5f);
                this.screen.assets.looseSound.play();
            }
        }
        this.state = gameState;
    }

    /**
     * true restarts the 1.4 s window and the 0.2 s phase but keeps the current visibility; false
     * stops the blink and forces the correct option's text visible.
     */
    void setBlinking(boolean activeLabel) {
        if (activeLabel) {
            this.blinking = true;
            this.blinkTimer.reset(1.4f);
            this.blinkElapsed = 0.0f;
        } else {
            this.blinking = false;
            this.blinkVisible = true;
        }
    }

    /**
     * Unused input callbacks return false and take no action.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Converts the touch from window pixels to world coordinates through the camera, so it can
        // be compared with the layout rectangles.
        this.touchPoint.set(screenX, screenY, 0.0f);
        this.screen.camera.unproject(this.touchPoint);
        if (this.inDialog) {
            // Dialog button bounds come from the dialog bones at press time, and touchUp reuses
            // them. A press anywhere else is ignored without a click.
            AnimatedActor.setBoundsFromBones(this.leaveButtonRect, this.leaveTopLeft, this.leaveBottomRight);
            AnimatedActor.setBoundsFromBones(this.stayButtonRect, this.stayTopLeft, this.stayBottomRight);
            if (this.leaveButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
                this.leavePressed = true;
            } else if (this.stayButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
                this.stayPressed = true;
            } else {
                return false;
            }
            this.screen.assets.clickSound.play();
            return false;
        }
        // Checked in order: options at their animated positions, the three bottom buttons, replay,
        // then continue at timeoutOffset; only the first hit counts. Options are hit-tested in
        // every state outside the dialog, but chooseAnswer ignores them unless the state is
        // waiting.
        AnimatedActor.setBoundsFromBones(this.replayRect, this.replayTopLeft, this.replayBottomRight);
        if (this.hitTest(this.option1Rect.x, this.option1Rect.y + this.option1Offset, this.option1Rect.width, this.option1Rect.height, this.touchPoint)) {
            this.selectedAnswer = 1;
        } else if (this.hitTest(this.option2Rect.x, this.option2Rect.y + this.option2Offset, this.option2Rect.width, this.option2Rect.height, this.touchPoint)) {
            this.selectedAnswer = 2;
        } else if (this.hitTest(this.option3Rect.x, this.option3Rect.y + this.option3Offset, this.option3Rect.width, this.option3Rect.height, this.touchPoint)) {
            this.selectedAnswer = 3;
        } else if (this.hitTest(this.option4Rect.x, this.option4Rect.y + this.option4Offset, this.option1Rect.width, this.option4Rect.height, this.touchPoint)) {
            this.selectedAnswer = 4;
        } else if (this.hintButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.selectedButton = 1;
        } else if (this.exitButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.selectedButton = 2;
        } else if (this.backButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.selectedButton = 3;
        } else if (this.replayRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.replayPressed = true;
            this.resultAnim.playAnimation(1, "press", false);
        } else if (this.hitTest(this.continueRect.x, this.continueRect.y + this.timeoutOffset, this.continueRect.width, this.continueRect.height, this.touchPoint)) {
            this.continuePressed = true;
        } else {
            // A miss clears the pressed option, while any pressed button flag is left for touchUp
            // to clear.
            this.selectedAnswer = 0;
            return false;
        }
        this.screen.assets.clickSound.play();
        return false;
    }


    @Override
    public void draw() {
        // Sprite pass: the background, then either the dialog or the three board panels, the four
        // option buttons and the graphics for the current state.
        this.screen.spriteBatch.draw(this.screen.assets.background, 0.0f, 0.0f, GameScreen.screenWidth, GameScreen.screenHeight);
        if (this.inDialog) {
            this.dialogAnim.draw();
        } else {
            // The three panels share the board asset and differ only in rectangle and offset.
            this.screen.assets.board.draw(this.screen.spriteBatch, this.questionPanelRect.x, this.questionPanelRect.y + this.questionOffset, this.questionPanelRect.width, this.questionPanelRect.height);
            this.screen.assets.board.draw(this.screen.spriteBatch, this.hiddenRect.x, this.hiddenRect.y + this.headerOffset, this.hiddenRect.width, this.hiddenRect.height);
            this.screen.assets.board.draw(this.screen.spriteBatch, this.scoreBoxRect.x, this.scoreBoxRect.y + this.timeoutOffset, this.scoreBoxRect.width, this.scoreBoxRect.height);
            this.drawOptionButton(1);
            this.drawOptionButton(2);
            this.drawOptionButton(3);
            this.drawOptionButton(4);
            if (this.state == GameState.publising) {
                this.resultAnim.draw();
            } else if (this.state == GameState.time_out) {
                // The mark uses the same 10-streak threshold as render's text.
                TextureRegion mark;
                if (this.bestStreak >= 10) {
                    mark = this.screen.assets.winMark;
                } else {
                    mark = this.screen.assets.lossMark;
                }
                // The win or loss mark is centred in the score box, with its top 40 below the box top.
                this.screen.spriteBatch.draw(mark, this.scoreBoxRect.x + this.scoreBoxRect.width / 2.0f - mark.getRegionWidth() / 2.0f, this.scoreBoxRect.y + this.timeoutOffset + this.scoreBoxRect.height - mark.getRegionHeight() - 40.0f);
                // The continue button is tinted while pressed. The check afterwards restores the
                // default colour.
                this.screen.spriteBatch.setColor(this.continuePressed ? Color.GRAY : Color.WHITE);
                this.screen.spriteBatch.draw(this.screen.assets.continueButton, this.continueRect.x, this.continueRect.y + this.timeoutOffset);
                if (this.screen.spriteBatch.getColor() != Color.WHITE) {
                    this.screen.spriteBatch.setColor(Color.WHITE);
                }
            }
            this.timerActor.draw();
            GameAssets.drawRect(this.replayRect, this.screen.spriteBatch, this.screen.shapeRenderer);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes all layout on each resize. Offsets are not recomputed, so a panel in
        // mid-slide keeps its current offset against the new layout.
        super.resize(width, height);
        this.screenRect.set(35.0f, 182.0f, GameScreen.screenWidth - 35 - 380, GameScreen.screenHeight - 182 - 35);
        this.layoutAll();
        // The first question is loaded only here, after layoutAll, because setState(waiting) takes
        // its start offsets from screenRect and hiddenRect and setQuestion wraps text to the new
        // rectangles.
        if (this.firstLayout) {
            this.setState(GameState.waiting);
            // Fixed captions are set once with width 0 and no wrapping. scoreLabel starts at 0/10
            // and onTimeout overwrites it.
            this.letterALabel.setText(this.screen.assets.mediumFont, "A", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.letterBLabel.setText(this.screen.assets.mediumFont, "B", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.letterCLabel.setText(this.screen.assets.mediumFont, "C", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.letterDLabel.setText(this.screen.assets.mediumFont, "D", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.streakLabel.setText(this.screen.assets.mediumFont, "Số câu trả lời đúng liên tiếp:", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.retryLabel.setText(this.screen.assets.mediumFont, "Chúc bạn may mắn lần sau", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.winLabel.setText(this.screen.assets.mediumFont, "Bạn đã thắng !!!", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
            this.scoreLabel.setText(this.screen.assets.numberFont, "0/10", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
        }
        this.firstLayout = false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Acts only if the release lands on the element touchDown recorded. The chain runs in
        // touchDown's order, so a pressed option released elsewhere falls through to the final
        // else and is cleared.
        this.touchPoint.set(screenX, screenY, 0.0f);
        this.screen.camera.unproject(this.touchPoint);
        if (this.inDialog) {
            // Leave ends the level and stay only closes the dialog; both use the bounds computed
            // on touchDown.
            if (this.leavePressed && this.leaveButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
                this.finishLevel();
            } else if (this.stayPressed && this.stayButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
                this.closeDialog();
            }
        } else if (this.selectedAnswer == 1 && this.hitTest(this.option1Rect.x, this.option1Rect.y + this.option1Offset, this.option1Rect.width, this.option1Rect.height, this.touchPoint)) {
            this.chooseAnswer(1);
        } else if (this.selectedAnswer == 2 && this.hitTest(this.option2Rect.x, this.option2Rect.y + this.option2Offset, this.option2Rect.width, this.option2Rect.height, this.touchPoint)) {
            this.chooseAnswer(2);
        } else if (this.selectedAnswer == 3 && this.hitTest(this.option3Rect.x, this.option3Rect.y + this.option3Offset, this.option3Rect.width, this.option3Rect.height, this.touchPoint)) {
            this.chooseAnswer(3);
        } else if (this.selectedAnswer == 4 && this.hitTest(this.option4Rect.x, this.option4Rect.y + this.option4Offset, this.option4Rect.width, this.option4Rect.height, this.touchPoint)) {
            this.chooseAnswer(4);
        } else if (this.selectedButton == 1 && this.hintButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.handleChoice(1);
        } else if (this.selectedButton == 2 && this.exitButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.handleChoice(2);
        } else if (this.selectedButton == 3 && this.backButtonRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.handleChoice(3);
        } else if (this.replayPressed && this.replayRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            this.retryOrNext();
        } else if (this.continuePressed && this.hitTest(this.continueRect.x, this.continueRect.y + this.timeoutOffset, this.continueRect.width, this.continueRect.height, this.touchPoint)) {
            this.onContinue();
        } else {
            this.selectedAnswer = 0;
        }
        // Every press flag except selectedAnswer is cleared here, whatever was hit.
        this.leavePressed = false;
        this.stayPressed = false;
        this.selectedButton = 0;
        this.continuePressed = false;
        // The replay button's press animation on track 1 is undone on any release.
        if (this.replayPressed) {
            this.resultAnim.playAnimation(1, "unpress", false);
            this.replayPressed = false;
        }
        return false;
    }

    @Override
    public void drawOverlay() {
        // Overlay pass: the two actors and, except after time-out, the bottom buttons.
        if (this.inDialog) {
            this.dialogAnim.draw();
        } else {
            this.hitActor.draw();
            this.catActor.draw();
            if (this.state != GameState.time_out) {
                this.drawButtons();
            }
        }
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }


    /**
     * The pressed option is drawn 5 lower and tinted red. The tint is reset afterwards because the
     * four buttons share the paper asset.
     */
    void drawOptionButton(int option) {
        float pressOffset = 0.0f;
        if (this.selectedAnswer == option) {
            pressOffset = 5.0f;
        }
        if (this.selectedAnswer == option) {
            this.screen.assets.paper.setColor(Color.RED);
        }
        switch (option) {
            case 1: {
                this.screen.assets.paper.draw(this.screen.spriteBatch, this.option1Rect.x, this.option1Rect.y - pressOffset + this.option1Offset, this.option1Rect.width, this.option1Rect.height);
                break;
            }
            case 2: {
                this.screen.assets.paper.draw(this.screen.spriteBatch, this.option2Rect.x, this.option2Rect.y - pressOffset + this.option2Offset, this.option2Rect.width, this.option2Rect.height);
                break;
            }
            case 3: {
                this.screen.assets.paper.draw(this.screen.spriteBatch, this.option3Rect.x, this.option3Rect.y - pressOffset + this.option3Offset, this.option3Rect.width, this.option3Rect.height);
                break;
            }
            case 4: {
                this.screen.assets.paper.draw(this.screen.spriteBatch, this.option4Rect.x, this.option4Rect.y - pressOffset + this.option4Offset, this.option4Rect.width, this.option4Rect.height);
                break;
            }
        }
        if (this.selectedAnswer == option) {
            this.screen.assets.paper.setColor(Color.WHITE);
        }
    }

    @Override
    public boolean onBackPressed() {
        this.handleChoice(3);
        return true;
    }

    @Override
    public void dispose() {
        // Only cancels the cat's pending delay; no assets are released here.
        this.catActor.cancelDelay();
    }

    /**
     * Text counterpart of drawOptionButton, with the same 5-unit press offset so text and button
     * move together.
     */
    void drawOptionText(int option) {
        float pressOffset = 0.0f;
        if (this.selectedAnswer == option) {
            pressOffset = 5.0f;
        }
        // The letter label is laid out in a square cell as wide as the option is high.
        switch (option) {
            case 1: {
                this.optionALabel.draw(this.screen.textBatch, this.option1TextRect.x, this.option1TextRect.y - pressOffset + this.option1Offset, this.option1TextRect.width, this.option1TextRect.height, this.screen.shapeRenderer);
                this.letterALabel.draw(this.screen.textBatch, this.option1Rect.x, this.option1Rect.y - pressOffset + this.option1Offset, this.option1Rect.height, this.option1Rect.height, this.screen.shapeRenderer);
                break;
            }
            case 2: {
                this.optionBLabel.draw(this.screen.textBatch, this.option2TextRect.x, this.option2TextRect.y - pressOffset + this.option2Offset, this.option2TextRect.width, this.option2TextRect.height, this.screen.shapeRenderer);
                this.letterBLabel.draw(this.screen.textBatch, this.option2Rect.x, this.option2Rect.y - pressOffset + this.option2Offset, this.option2Rect.height, this.option2Rect.height, this.screen.shapeRenderer);
                break;
            }
            case 3: {
                this.optionCLabel.draw(this.screen.textBatch, this.option3TextRect.x, this.option3TextRect.y - pressOffset + this.option3Offset, this.option3TextRect.width, this.option3TextRect.height, this.screen.shapeRenderer);
                this.letterCLabel.draw(this.screen.textBatch, this.option3Rect.x, this.option3Rect.y - pressOffset + this.option3Offset, this.option3Rect.height, this.option3Rect.height, this.screen.shapeRenderer);
                break;
            }
            case 4: {
                this.optionDLabel.draw(this.screen.textBatch, this.option4TextRect.x, this.option4TextRect.y - pressOffset + this.option4Offset, this.option4TextRect.width, this.option4TextRect.height, this.screen.shapeRenderer);
                this.letterDLabel.draw(this.screen.textBatch, this.option4Rect.x, this.option4Rect.y - pressOffset + this.option4Offset, this.option4Rect.height, this.option4Rect.height, this.screen.shapeRenderer);
                break;
            }
        }
    }

    /**
     * This is ignored unless a question is waiting, so a tap while it slides out cannot change
     * the answer being graded. Each call replaces the 0.5 s timer, so a second choice inside the
     * pause restarts the wait and overwrites the answer.
     */
    void chooseAnswer(int answer) {
        if (this.state != GameState.waiting) {
            return;
        }
        this.chosenAnswer = answer;
        this.answerPending = true;
        this.answerTimer = new CountdownTimer(0.5f);
        if (this.preloader.isLoading()) {
            this.preloader.preload();
        }
    }

    @Override
    public void onHide() {
        // Each call starts the correct-answer blink and takes one from livesLeft, which is not
        // clamped.
        super.onHide();
        this.setBlinking(true);
        --this.livesLeft;
    }

    void handleChoice(int button) {
        // Ignored after time-out. Buttons 2 and 3 both open the leave dialog, and button 1 asks
        // for a hint only while waiting, passing livesLeft > 0; for example, livesLeft 0 passes
        // false.
        if (this.state == GameState.time_out) {
            return;
        }
        if (button == 2 || button == 3) {
            this.showDialog();
        } else if (button == 1 && this.state == GameState.waiting) {
            if (this.screen.listener != null) {
                this.screen.listener.requestHint(this.livesLeft > 0);
            }
        }
    }

    void showDialog() {
        // Stops the cat, restarts the dialog's appear animation and pauses the five sounds that
        // hideDialog resumes.
        this.catActor.cancelDelay();
        this.catActor.finishSpeech();
        this.dialogAnim.playAnimation(0, "appear", false);
        this.inDialog = true;
        this.screen.assets.themeSound.pause();
        this.screen.assets.ambienceSound.pause();
        this.screen.assets.speakSound.pause();
        this.screen.assets.victorySound.pause();
        this.screen.assets.looseSound.pause();
    }

    void hideDialog() {
        // Only reverses showDialog. State and offsets are untouched, so play continues where it
        // stopped.
        this.inDialog = false;
        this.screen.assets.themeSound.resume();
        this.screen.assets.ambienceSound.resume();
        this.screen.assets.speakSound.resume();
        this.screen.assets.looseSound.resume();
        this.screen.assets.victorySound.resume();
    }

    void drawButtons() {
        // Each bottom button is tinted gray and drawn 7.5 lower while pressed; the last setColor
        // leaves the batch white for later draws.
        if (this.selectedButton == 1) {
            this.screen.spriteBatch.setColor(Color.GRAY);
        } else {
            this.screen.spriteBatch.setColor(Color.WHITE);
        }
        this.screen.spriteBatch.draw(this.screen.assets.hintButton, this.hintButtonRect.x, this.hintButtonRect.y - (this.selectedButton == 1 ? 7.5f : 0.0f), this.hintButtonRect.width, this.hintButtonRect.height);
        if (this.selectedButton == 2) {
            this.screen.spriteBatch.setColor(Color.GRAY);
        } else {
            this.screen.spriteBatch.setColor(Color.WHITE);
        }
        this.screen.spriteBatch.draw(this.screen.assets.exitButton, this.exitButtonRect.x, this.exitButtonRect.y - (this.selectedButton == 2 ? 7.5f : 0.0f), this.exitButtonRect.width, this.exitButtonRect.height);
        if (this.selectedButton == 3) {
            this.screen.spriteBatch.setColor(Color.GRAY);
        } else {
            this.screen.spriteBatch.setColor(Color.WHITE);
        }
        this.screen.spriteBatch.draw(this.screen.assets.backButton, this.backButtonRect.x, this.backButtonRect.y - (this.selectedButton == 3 ? 7.5f : 0.0f), this.backButtonRect.width, this.backButtonRect.height);
        this.screen.spriteBatch.setColor(Color.WHITE);
    }

    /**
     * Two rows of two: 68 margin on each side and 24 between columns, so width is (screenRect.width -
     * 160) / 2. Example: 865 gives 352.5. Options 1 and 2 share a row 192 above the row of 3 and
     * 4.
     */
    void layoutOptionRects() {
        float gap = 24.0f;
        float width = (this.screenRect.width - 68.0f - 68.0f - gap) / 2.0f;
        // Example: screenRect.y 182 puts the lower row at 240 and the upper row at 432, so the
        // block spans 240 to 600.
        this.option1Rect.set(this.screenRect.x + 68.0f, this.screenRect.y + 58.0f + 168.0f + 24.0f, width, 168.0f);
        this.option3Rect.set(this.screenRect.x + 68.0f, this.screenRect.y + 58.0f, width, 168.0f);
        this.option2Rect.set(this.option1Rect.x + this.option1Rect.width + gap, this.option1Rect.y, width, 168.0f);
        this.option4Rect.set(this.option2Rect.x, this.option3Rect.y, width, 168.0f);
    }

    void layoutOptionTexts() {
        // Text starts 168 in, past the square letter cell whose side is the option height, keeps
        // 32 clear at the right and sits 3 higher. Example: a width of 352.5 leaves 152.5 for
        // text.
        this.option1TextRect.set(this.option1Rect.x + 168.0f, this.option1Rect.y + 3.0f, this.option1Rect.width - 168.0f - 32.0f, this.option1Rect.height);
        this.option2TextRect.set(this.option2Rect.x + 168.0f, this.option2Rect.y + 3.0f, this.option2Rect.width - 168.0f - 32.0f, this.option2Rect.height);
        this.option3TextRect.set(this.option3Rect.x + 168.0f, this.option3Rect.y + 3.0f, this.option3Rect.width - 168.0f - 32.0f, this.option3Rect.height);
        this.option4TextRect.set(this.option4Rect.x + 168.0f, this.option4Rect.y + 3.0f, this.option4Rect.width - 168.0f - 32.0f, this.option4Rect.height);
    }

    void layoutQuestionRect() {
        float margin = 68.0f;
        float padding = 68.0f;
        float offset = 148.0f;
        float halfWidth = (this.questionPanelRect.width - 2.0f * margin - 68.0f) / 2.0f;
        // The width comes to questionPanelRect.width - 136, so the edges line up with the outer
        // edges of the option columns; 865 gives 729. The rectangle starts 216 above
        // option1Rect.y, 648 at 720 high, and its height is whatever lies below the top padding.
        this.questionRect.set(this.option1Rect.x, this.option1Rect.y + offset + padding, halfWidth * 2.0f + margin, this.questionPanelRect.y + this.questionPanelRect.height - padding - this.option1Rect.y - padding - offset);
    }

    void layoutButtons() {
        float height = this.screen.assets.hintButton.getRegionHeight();
        float right = GameScreen.screenWidth - 478;
        // Centres the buttons vertically in the 182-high strip below screenRect.
        float y = (182.0f - height) / 2.0f;
        float left = 344.0f;
        // If the three buttons do not fit, the span widens to 334..screenWidth - 380. The gap can
        // still go negative on very narrow screens.
        if (right - left < this.screen.assets.hintButton.getRegionWidth() + this.screen.assets.exitButton.getRegionWidth() + this.screen.assets.backButton.getRegionWidth()) {
            left = 334.0f;
            right = GameScreen.screenWidth - 380;
        }
        // The leftover width is split into the two gaps between buttons. Example: 1280 wide gives
        // a span of 458; with buttons 100 wide, each gap is 79.
        float gap = (right - left - this.screen.assets.exitButton.getRegionWidth() - this.screen.assets.hintButton.getRegionWidth() - this.screen.assets.backButton.getRegionWidth()) / 2.0f;
        this.hintButtonRect.set(left, y, this.screen.assets.hintButton.getRegionWidth(), height);
        this.exitButtonRect.set(this.hintButtonRect.x + this.hintButtonRect.width + gap, y, this.screen.assets.exitButton.getRegionWidth(), height);
        this.backButtonRect.set(this.exitButtonRect.x + this.exitButtonRect.width + gap, y, this.screen.assets.backButton.getRegionWidth(), height);
    }

    void layoutScorePanel() {
        // Same size as screenRect and one pixel below the screen; at 720 high y is -504.
        this.hiddenRect.set(this.screenRect.x, -this.screenRect.height - 1.0f, this.screenRect.width, this.screenRect.height);
        this.scoreBoxRect.set(this.hiddenRect);
        this.scoreBoxRect.getCenter(this.scoreBoxCentre);
        // Caption rows are placed relative to the box centre, so they travel with timeoutOffset.
        // Example: a centre y of -252.5 puts the streak row at -92.5 and the retry row at -404.5,
        // leaving a height of 302 for the score text between them.
        this.streakRect.set(this.scoreBoxRect.x, this.scoreBoxCentre.y + 160.0f, this.scoreBoxRect.width, 10.0f);
        this.retryRect.set(this.scoreBoxRect.x, this.scoreBoxCentre.y - 232.0f + 80.0f, this.scoreBoxRect.width, 10.0f);
        this.scoreTextRect.set(this.scoreBoxRect.x, this.retryRect.y + this.retryRect.height, this.scoreBoxRect.width, this.streakRect.y - this.retryRect.y - this.retryRect.height);
        // The continue button is centred horizontally, 80 above the score box bottom.
        this.continueRect.set(this.scoreBoxRect.x + this.scoreBoxRect.width / 2.0f - this.screen.assets.continueButton.getRegionWidth() / 2.0f, this.scoreBoxRect.y + 80.0f, this.screen.assets.continueButton.getRegionWidth(), this.screen.assets.continueButton.getRegionHeight());
    }

    void layoutOverlay() {
        // The box sits 30 above the play area's bottom. Example: a questionRect width of 729 puts
        // x at -730, and publising then eases publishingOffsetX toward 103 + 730 = 833 so the box
        // lines up with the question.
        this.publishingRect.set(-this.questionRect.width - 1.0f, this.screenRect.y + 30.0f, this.questionRect.width, this.questionRect.height);
    }

    void layoutAll() {
        // Order matters: the options read screenRect, questionRect reads option1Rect, and
        // publishingRect reads questionRect, so each step uses rectangles set before it.
        this.questionPanelRect.set(this.screenRect);
        this.layoutOptionRects();
        this.layoutOptionTexts();
        this.layoutQuestionRect();
        this.layoutButtons();
        this.layoutScorePanel();
        this.layoutOverlay();
    }

    public boolean isTimedOut() {
        return this.state == GameState.time_out;
    }

    /**
     * Below the win threshold, replay loads the next question. At the threshold, it hands off to
     * timerActor.timeOut instead.
     */
    void retryOrNext() {
        // Ignored once the round has timed out.
        if (this.state == GameState.time_out) {
            return;
        }
        if (this.bestStreak < 10) {
            this.setState(GameState.waiting);
        } else {
            this.timerActor.timeOut();
        }
    }

    void onContinue() {
        // Prints a marker to standard output, then leaves the same way as the dialog's leave
        // button.
        System.out.println("=========== ok");
        this.finishLevel();
    }

    void finishLevel() {
        // Switches the screen to scene 0, then tells the listener, if any, that the quiz has
        // ended.
        this.screen.switchScene(0);
        if (this.screen.listener != null) {
            this.screen.listener.onQuizExit();
        }
    }

    void closeDialog() {
        this.hideDialog();
    }

    void onTimeout() {
        System.out.println("=========== timeout");
        // The score caption is rebuilt from bestStreak before entering time_out, so 7 gives 7/10;
        // render shows it only in that state.
        this.scoreLabel.setText(this.screen.assets.numberFont, this.bestStreak + "/10", Color.WHITE, CaptionLabel.SHADOW_COLOR, 0.0f, Align.center, false);
        this.setState(GameState.time_out);
    }


    /**
     * Constant names are used as spelled. Order of transitions is set by setState and update, not
     * by declaration order.
     */
    static enum GameState {
        /**
         * Flow: waiting, then pre_publising 0.5 s after a choice, publising 1 s later, and waiting
         * again on replay. onTimeout moves to time_out from any state, and retryOrNext and
         * handleChoice then ignore their input.
         */
        waiting, pre_publising, publising, time_out;

    }
}
