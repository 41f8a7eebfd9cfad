/*
 * Title menu scene with a start button and a guide button. The constructor makes this object the
 * input processor, starts looping music at zero volume for update to fade in, and schedules the
 * listener's finish after 0.3 seconds when a listener exists. Each update eases the sprite scale
 * and vertical offset toward targets set by enlarge or reset, then rebuilds the button rectangles
 * from the scaled button size. draw and the touch handlers all shift those rectangles by offsetY.
 * A touch down marks a button as pressed, which draw shows grayed. A touch up on that same button
 * switches scene, and any other touch up clears the pressed state.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer;

public class TutorialScreen extends BaseScene implements InputProcessor {
    public TutorialScreen(GameScreen screen) {
        this.screen = screen;
        Gdx.input.setInputProcessor(this);

        screen.assets.music.play();
        screen.assets.music.setLooping(true);
        screen.assets.music.setVolume(0f);

        // spriteScale starts at 0, so on the first frames the title and buttons grow from nothing
        // toward enlarge's targets.
        enlarge();

        if (screen.listener != null) {
            // The task dereferences screen.listener, so it is scheduled only when one is present.
            timer.scheduleTask(timerTask, 0.3f);
        }
    }

    float fadeProgress;
    private float spriteScale, offsetY;
    private boolean startTapped, guideTapped;
    Rectangle startButton = new Rectangle();
    Rectangle guideButton = new Rectangle();
    private float targetScale = 1.5f;
    private float targetOffsetY = 0;
    long lastTouchTime = -1;

    Timer timer = new Timer();
    Timer.Task timerTask = new Timer.Task() {
        @Override
        public void run() {
            screen.listener.finish();
        }
    };

    private float scaledWidth(TextureRegion region) {
        return region.getRegionWidth() * spriteScale;
    }

    private float scaledHeight(TextureRegion region) {
        return region.getRegionHeight() * spriteScale;
    }

    @Override
    public void hide() {
        super.hide();

        screen.assets.music.stop();
    }

    @Override
    public void render(Batch batch) {
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Reused by touchDown and touchUp, so no vector is allocated per event.
     */
    private Vector3 tempVector = new Vector3();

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

        tempVector.set(screenX, screenY, 0);
        // Converts screen pixels into camera coordinates, the space the button rectangles and draw
        // use.
        screen.camera.unproject(tempVector);

        // The hit test adds offsetY just as draw does, so the touch area follows the animated
        // button. The start button is checked first.
        if (hitTest(startButton.x, startButton.y + offsetY, startButton.width, startButton.height, tempVector))
            startTapped = true;
        else if (hitTest(guideButton.x, guideButton.y + offsetY, guideButton.width, guideButton.height, tempVector))
            guideTapped = true;

        else
            return false;

        // The click sound plays only when a button was hit. The method returns false in every
        // case.
        screen.assets.clickSound.play();

        return false;
    }


    @Override
    public void update(float dt) {
        if (fadeProgress < 1 && screen.assets.music.isPlaying()) {
            // Using dt as the lerp alpha closes a fraction of the remaining gap each frame. At
            // dt=0.016 from 0 the value becomes 0.016. It only approaches 1, so it is snapped to 1
            // at 0.99 to stop the fade.
            fadeProgress = MathUtils.lerp(fadeProgress, 1f, dt);
            if (fadeProgress >= .99)
                fadeProgress = 1;

            screen.assets.music.setVolume(fadeProgress);
        }

        // With dt=0.016 the factor is 0.128, so each frame covers 12.8% of the remaining distance
        // to the target.
        spriteScale = MathUtils.lerp(spriteScale, targetScale, dt * 8);
        offsetY = MathUtils.lerp(offsetY, targetOffsetY, dt * 8);

        float buttonWidth = scaledWidth(screen.assets.buttonStart);
        float buttonHeight = scaledHeight(screen.assets.buttonStart);

        // The two buttons and a 90-unit gap are centered together. With screenWidth=800 and
        // buttonWidth=200, start x is 155 and guide x is 800-200-155=445, which leaves 445-355=90
        // between them.
        startButton.set((GameScreen.screenWidth - buttonWidth - buttonWidth - 90) / 2f, 164, buttonWidth, buttonHeight);
        guideButton.set((GameScreen.screenWidth - buttonWidth - startButton.x), 164, buttonWidth, buttonHeight);
    }

    @Override
    public void draw() {
        screen.spriteBatch.draw(screen.assets.background, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        // The panel is drawn at its region size, but its y position uses the scaled height, so it
        // moves with the scale while its size stays fixed.
        screen.spriteBatch.draw(screen.assets.textPanel, 40, GameScreen.screenHeight - scaledHeight(screen.assets.textPanel) - 10);

        // draw title
        TextureRegion title = screen.assets.title;
        float width = scaledWidth(title);
        float height = scaledHeight(title);
        screen.spriteBatch.draw(screen.assets.title, (GameScreen.screenWidth - width) / 2, GameScreen.screenHeight - height, width, height);

        // draw buttons
        if (startTapped) {
            screen.spriteBatch.draw(screen.assets.buttonTutorial, guideButton.x, guideButton.y + offsetY, guideButton.width, guideButton.height);
            screen.spriteBatch.setColor(Color.GRAY);
            screen.spriteBatch.draw(screen.assets.buttonStart, startButton.x, startButton.y + offsetY, startButton.width, startButton.height);

        } else if (guideTapped) {
            screen.spriteBatch.draw(screen.assets.buttonStart, startButton.x, startButton.y + offsetY, startButton.width, startButton.height);
            screen.spriteBatch.setColor(Color.GRAY);
            screen.spriteBatch.draw(screen.assets.buttonTutorial, guideButton.x, guideButton.y + offsetY, guideButton.width, guideButton.height);

        } else {
            screen.spriteBatch.draw(screen.assets.buttonStart, startButton.x, startButton.y + offsetY, startButton.width, startButton.height);
            screen.spriteBatch.draw(screen.assets.buttonTutorial, guideButton.x, guideButton.y + offsetY, guideButton.width, guideButton.height);
            return;
        }
        screen.spriteBatch.setColor(Color.WHITE);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        tempVector.set(screenX, screenY, 0);
        screen.camera.unproject(tempVector);

        // A scene switch needs both a press and a release on the same button. Releasing anywhere
        // else cancels the press by clearing both flags.
        if (startTapped && hitTest(startButton.x, startButton.y + offsetY, startButton.width, startButton.height, tempVector))
            advance();

        else if (guideTapped && hitTest(guideButton.x, guideButton.y + offsetY,
                guideButton.width, guideButton.height, tempVector))
            showGuide();

        else
            guideTapped = startTapped = false;

        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        Gdx.app.exit();
        // Returning true marks the back press as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming animates toward reset's smaller scale and -50 offset rather than enlarge's
        // values.
        reset();
    }

    public void reset() {
        targetScale = 1.5f;
        targetOffsetY = -50f;
    }

    public void enlarge() {
        targetScale = 1.6f;
        targetOffsetY = -150f;
    }

    void advance() {
        screen.switchScene(1);
    }

    void showGuide() {
        System.out.println("========= guide");
        screen.switchScene(2);
    }
}
