/*
 * Counts down a duration using the frame deltas passed to update. The timer is finished at once
 * when the duration is zero or less, or once the elapsed time reaches the duration.
 */
package game.lightning.hoathinh;

public class CountdownTimer {
    public float duration;
    private float elapsed;
    public boolean finished;

    public CountdownTimer() {
        reset(0);
    }

    public CountdownTimer(float duration) {
        reset(duration);
    }

    public void setInfinite() {
        reset(Float.MAX_VALUE);
    }

    public void reset(float duration) {
        this.duration = duration;
        this.finished = duration <= 0;
        this.elapsed = 0;
    }

    public void finish() {
        this.finished = true;
    }

    public boolean update(float dt) {
        // Durations of 1000 or more, including the Float.MAX_VALUE from setInfinite, make update
        // return false even after finish().
        if (duration >= 1000)
            return false;

        if (finished)
            return true;

        elapsed += dt;

        if (elapsed >= duration)
            finish();

        return finished;
    }
}
