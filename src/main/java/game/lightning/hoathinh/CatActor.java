/*
 * Animates the cat skeleton: "paper" loops on track 0 while track 1 switches among idle, speaking
 * and laugh. Starting a speech asks the preloader whether an ad is ready. If not, the speech sound
 * plays and speakTimer ends the speech after the given time; if so, no sound plays and the timer
 * is set with setInfinite. update ends a running speech or laugh when its timer reports done, and
 * starts a pending laugh once its delay runs out.
 */
package game.lightning.hoathinh;

public class CatActor extends AnimatedActor {
    /**
     * Each timer is polled only from update: laughTimer while laughing, speakTimer while speaking,
     * delayTimer while a laugh is pending.
     */
    CountdownTimer laughTimer = new CountdownTimer(), speakTimer = new CountdownTimer(), delayTimer = new CountdownTimer();
    AdPreloader preloader;
    private boolean laughing, speaking;
    private float pendingLaughDuration;

    public CatActor(GameScreen screen, AdPreloader preloader, float x, float y) {
        super(screen, x, y, GameAssets.createAnimation(screen.assets.catAtlas, "meo.json", 1f));
        this.preloader = preloader;

        // Cross-fades on track 1 take half a second for these pairs; other pairs, such as laugh to
        // idle, use the data's default mix.
        animState.getData().setMix("idle", "speaking", 0.5f);
        animState.getData().setMix("idle", "laugh", 0.5f);
        animState.getData().setMix("speaking", "laugh", 0.5f);
        animState.getData().setMix("speaking", "idle", 0.5f);

        playAnimation(1, "idle", true);
        playAnimation(0, "paper", true);
    }

    private boolean speak() {
        playAnimation(1, "speaking", true);
        laughing = false;
        speaking = true;
        return preloader.checkReady();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // A finished laugh also goes through finishSpeech, so it too returns to idle and calls
        // showAd.
        if ((laughing && laughTimer.update(delta)) || (speaking && speakTimer.update(delta))) {
            finishSpeech();
        }
        // pendingLaughDuration is 0 when no laugh is pending; a duration of 0 or less never
        // starts a laugh.
        if (pendingLaughDuration > 0 && delayTimer.update(delta)) {
            laugh(pendingLaughDuration);
            pendingLaughDuration = 0;
        }
    }

    public void updateSpeech(float duration) {
        // Starts the speaking animation. While no ad is ready, the speech
        // sound plays and the speech ends after the given duration.
        boolean showInterstitial = speak();

        // Both sounds stop first, so a new speech never overlaps an earlier speech or laugh.
        screen.assets.speakSound.stop();
        screen.assets.catLaughSound.stop();

        if (!showInterstitial) {
            speakTimer.reset(duration);
            screen.assets.speakSound.play(0.4f);
        } else {
            speakTimer.setInfinite();
        }
    }

    public void delayLaugh(float delay, float duration) {
        delayTimer.reset(delay);
        pendingLaughDuration = duration;
    }

    public void finishSpeech() {
        idle();
        screen.assets.speakSound.stop();
        preloader.showAd();
    }

    public void laugh(float duration) {
        playAnimation(1, "laugh", true);
        laughTimer.reset(duration);
        laughing = true;
        speaking = false;
        screen.assets.catLaughSound.stop();
        screen.assets.catLaughSound.play(0.4f);
        screen.assets.speakSound.stop();
    }

    public void idle() {
        playAnimation(1, "idle", true);
        laughing = false;
        speaking = false;
    }

    /**
     * delayTimer keeps running, but with no pending duration update never starts the laugh.
     */
    public void cancelDelay() {
        pendingLaughDuration = 0;
    }
}
