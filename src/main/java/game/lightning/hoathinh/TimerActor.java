/*
 * Animates the pole, carries the dog between its level bones and runs the round's countdown.
 * setTarget picks a level and starts a move. After a short wait, update plays the dog's hit or
 * down animation and eases its height from where it stood to the level bone on an elastic curve,
 * then settles into idle, where the dog is pinned to the bone each frame. start begins a countdown
 * from 2:00 that ticks once a second; at zero it stops and calls the quiz screen's onTimeout. The
 * score and time labels are drawn centered on their bones.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;

public class TimerActor extends AnimatedActor {
    QuizScreen listener;
    CaptionLabel scoreLabel = new CaptionLabel(), timeLabel = new CaptionLabel();
    int score, current, minutes, seconds;
    StringBuilder scoreText = new StringBuilder(3), timeText = new StringBuilder(10);
    /**
     * bone0 to bone10 mark levels 0 to 10, so current and any setTarget argument must stay in that
     * range.
     */
    Bone[] bones = new Bone[11];
    private Bone scoreBone, timeBone;
    HitActor hitActor;
    Rectangle scoreBounds = new Rectangle(), timeBounds = new Rectangle();
    TimerState state;
    CountdownTimer moveTimer = new CountdownTimer(), secondTimer = new CountdownTimer();
    float startY, elapsed, moveDuration = 2.6f;
    /**
     * Only the sign is read: -1 means no countdown is running.
     */
    long startTime = -1;
    Animation hitAnim, downAnim;
    private boolean animStarted;
    /**
     * The curve overshoots and settles, so the dog passes the target height before landing on it.
     */
    Interpolation interpolation = new Interpolation.ElasticOut(2, 5, 7, 1);
    private Vector2 tmpPosition = new Vector2();

    public TimerActor(GameScreen screen, QuizScreen listener, float x, float y, HitActor hitActor) {
        super(screen, x, y, GameAssets.createAnimation(screen.assets.poleAtlas, "cot.json", 1f));
        this.listener = listener;
        this.hitActor = hitActor;
        scoreBone = skeleton.findBone("score");
        timeBone = skeleton.findBone("time");
        for (int i = 0; i < bones.length; i++)
            bones[i] = skeleton.findBone("bone" + i);
        hitAnim = hitActor.animState.getData().getSkeletonData().findAnimation("hit");
        downAnim = hitActor.animState.getData().getSkeletonData().findAnimation("down");
        setState(TimerState.idle);
        setScore(0);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Nothing moves while the quiz reports a timeout.
        if ((state == TimerState.moving || state == TimerState.falling) && moveTimer.update(delta) && !listener.isTimedOut()) {
            if (!animStarted) {
                Animation anim = state == TimerState.moving ? hitAnim : downAnim;
                // hit loops during a rise; down plays once during a fall.
                hitActor.setAnimationTrack(0, anim, state == TimerState.moving);
                animStarted = true;
                if (anim == hitAnim) {
                    screen.assets.dogLaughSound.play(0.4f);
                }
            }

            elapsed += delta;
            float progress = Math.min(1f, elapsed / moveDuration);
            float path = interpolation.apply(progress);
            // For example, 1.3 seconds into a 2.6 second move, progress is 0.5. At progress 1 the
            // curve gives 1 and y equals the bone's height.
            float y = startY + path * (getBonePosition(current).y - startY);
            if (elapsed >= moveDuration && !listener.isTimedOut()) setState(TimerState.idle);
            // getBonePosition is called again because it returns a shared vector; x follows the
            // bone at once while y eases.
            hitActor.setPosition(getBonePosition(current).x, y);
        } else {
            // After a timeout, or while a move is still waiting, the dog is not repositioned.
            if (state == TimerState.idle) {
                Vector2 pos = getBonePosition(current);
                hitActor.setPosition(pos.x, pos.y);
            }
        }
        // Ticks once per second, because secondTimer is reset to 1 after every expiry. The label
        // is refreshed after each tick.
        if (startTime >= 0 && secondTimer.update(delta)) {
            if (tickTimer()) timeOut();
            secondTimer.reset(1);
            setTime(minutes, seconds);
        }
    }

    public void setScore(int score) {
        this.score = score;
        scoreText.setLength(0);
        scoreText.append(score);
        scoreLabel.setText(screen.assets.numberFont, scoreText, Color.WHITE, CaptionLabel.SHADOW_COLOR, 0, Align.center, false);
    }

    public void setTime(int minutes, int seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
        timeText.setLength(0);
        // For example, minutes 2 and seconds 5 give "02:05".
        timeText.append(minutes < 10 ? "0" : "").append(minutes).append(":").append(seconds < 10 ? "0" : "").append(seconds);
        timeLabel.setText(screen.assets.numberFont, timeText, Color.WHITE, CaptionLabel.SHADOW_COLOR, 0, Align.center, false);
    }

    public void setState(TimerState newState) {
        if (newState == TimerState.moving || newState == TimerState.falling) {
            // A new move starts from where the dog is now, so interrupting a move does not make it
            // jump.
            startY = hitActor.getPosition().y;
            elapsed = 0;
            // The dog waits 0.3 seconds before it starts moving.
            moveTimer.reset(0.3f);
            animStarted = false;
        } else if (newState == TimerState.idle) {
            // Level 0 loops begin; every other level loops normal.
            hitActor.playAnimation(0, current == 0 ? "begin" : "normal", true);
        } else if (newState == TimerState.time_out) {
        }
        state = newState;
    }

    @Override
    public void draw() {
        super.draw();
    }

    public void setTarget(int target) {
        if (target == current) return;
        // Direction is taken before current changes: a higher level rises with hit, a lower one
        // falls with down.
        boolean movingUp = target > current;
        current = target;
        setState(movingUp ? TimerState.moving : TimerState.falling);
    }

    /**
     * Returns a shared vector that the next call overwrites.
     */
    public Vector2 getBonePosition(int index) {
        Bone bone = bones[index];
        tmpPosition.set(bone.getWorldX(), bone.getWorldY());
        return tmpPosition;
    }

    public void timeOut() {
        stopTimer();
        listener.onTimeout();
        // The listener is told before the state changes to time_out.
        setState(TimerState.time_out);
    }

    public void start() {
        secondTimer.reset(1);
        startTime = TimeUtils.millis();
        setTime(2, 0);
    }

    public void stopTimer() {
        startTime = -1;

    }

    /**
     * Returns true when time is up. For example, 1:00 becomes 0:59 and returns false, while 0:00
     * stays 0:00 and returns true, as does a stopped countdown.
     */
    boolean tickTimer() {
        if (startTime < 0) {
            return true;
        }
        if (seconds > 0) {
            seconds--;
        } else if (minutes > 0) {
            minutes--;
            seconds = 59;
        } else {
            seconds = 0;
            return true;
        }
        return false;
    }

    public void drawScore() {
        float x = scoreBone.getWorldX();
        float y = scoreBone.getWorldY();
        // Centers the label on the bone, using the label size from its last setText.
        scoreBounds.set(x - scoreLabel.getWidth() / 2, y - scoreLabel.getHeight() / 2, scoreLabel.getWidth(), scoreLabel.getHeight());
        scoreLabel.drawInRect(screen.textBatch, scoreBounds, screen.shapeRenderer);
    }

    public void drawTime() {
        float x = timeBone.getWorldX();
        float y = timeBone.getWorldY();
        timeBounds.set(x - timeLabel.getWidth() / 2, y - timeLabel.getHeight() / 2, timeLabel.getWidth(), timeLabel.getHeight());
        timeLabel.drawInRect(screen.textBatch, timeBounds, screen.shapeRenderer);
    }

    enum TimerState {
        idle,
        moving,
        falling,
        time_out
    }
}
