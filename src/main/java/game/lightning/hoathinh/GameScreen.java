/*
 * Owns the render objects, the assets, the ad preloader and one active scene, and drives that
 * scene every frame. Scene changes go through a black fade. switchScene records the wanted index
 * and starts fading out; render then raises the overlay's alpha, and once it is nearly opaque
 * loadScene hides the old scene, builds the new one and starts fading in. Host events such as
 * back, pause, resume and hide go to the active scene when there is one.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.esotericsoftware.spine.SkeletonRenderer;

public class GameScreen extends ApplicationAdapter {
    /**
     * World size in viewport units, read by the scenes for layout; being static, every scene sees
     * the last values set by create or resize.
     */
    public static int screenWidth, screenHeight;
    public SkeletonRenderer skeletonRenderer;
    public OrthographicCamera camera;
    public ShapeRenderer shapeRenderer, fadeRenderer;
    public Viewport viewport;
    AdListener listener;
    GameAssets assets = new GameAssets();
    BaseScene scene;
    Color fadeColor = new Color();
    float fadeAlpha, delta, aspect;
    FadeState sceneState;
    /**
     * Index of the scene a fade-out leads to; -1 until the first switchScene.
     */
    int pendingScene = -1;
    AdPreloader preloader;
    SpriteBatch spriteBatch;
    PolygonSpriteBatch textBatch;

    public GameScreen(AdListener listener) {
        this.sceneState = FadeState.none;
        this.listener = listener;
    }

    /**
     * Reverse of the index mapping in loadScene; -1 means no scene or an unlisted type.
     */
    public int sceneIndex(BaseScene scene) {
        if (scene == null) return -1;
        if (scene instanceof TutorialScreen) return 0;
        if (scene instanceof QuizScreen) return 1;
        if (scene instanceof GuideScene) return 2;
        return -1;
    }

    @Override
    public void create() {
        camera = new OrthographicCamera();
        // The world stays 1080 high for window aspects from 4:3 to 3:1 while its width grows from
        // 1440 to 3240; a 1920 by 1080 window gives a world 1920 wide.
        viewport = new ExtendViewport(1440, 1080, 3240, 1080, camera);
        spriteBatch = new SpriteBatch();
        textBatch = new PolygonSpriteBatch();
        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(true);
        fadeRenderer = new ShapeRenderer();
        aspect = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        screenHeight = 1080;
        // This width holds only until the first resize replaces it with the viewport's rounded
        // world size.
        screenWidth = (int) (screenHeight * aspect);
        assets.load();
        // Scene 0 does not take the preloader, which only exists from the lines below, so scene 1
        // must not be loaded before them.
        loadScene(0);
        Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl.glClearColor(0, 0, 0, 0);
        preloader = new AdPreloader(this);
        preloader.preload();
    }

    /**
     * Asking again for the scene already pending does nothing, so repeated taps do not restart the
     * fade.
     */
    public void switchScene(int sceneIndex) {
        if (pendingScene == sceneIndex) return;
        pendingScene = sceneIndex;
        setFadeState(FadeState.fading_out);
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false);
        aspect = (float) width / height;
        viewport.update(width, height, true);
        screenWidth = MathUtils.round(viewport.getWorldWidth());
        screenHeight = MathUtils.round(viewport.getWorldHeight());
        // Scenes get pixel sizes here but world sizes from loadScene.
        scene.resize(width, height);
    }

    /**
     * A fade-in starts fully black and a fade-out fully clear; none leaves the alpha as it is.
     */
    void setFadeState(FadeState newState) {
        sceneState = newState;
        if (sceneState == FadeState.fading_in) {
            fadeAlpha = 1;
        } else if (sceneState == FadeState.fading_out) {
            fadeAlpha = 0;
        }
    }

    public void loadScene(int index) {
        // Loading the active scene again does nothing. The old scene is hidden before the new one
        // is built, so its hide runs first; for GuideScene that hide disposes its texture.
        if (sceneIndex(scene) == index) return;
        setFadeState(FadeState.fading_in);
        if (scene != null) scene.hide();
        if (index == 0) {
            scene = new TutorialScreen(this);
        } else if (index == 1) {
            scene = new QuizScreen(this, preloader);
        } else if (index == 2) {
            scene = new GuideScene(this);
        }
        scene.resize(screenWidth, screenHeight);
    }

    @Override
    public void render() {
        delta = Gdx.graphics.getDeltaTime();
        scene.update(delta);
        camera.update();
        spriteBatch.getProjectionMatrix().set(camera.combined);
        textBatch.getProjectionMatrix().set(camera.combined);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.begin();
        spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        scene.draw();
        spriteBatch.end();
        // render receives a null batch and runs while the sprite batch is ended.
        scene.render(null);
        spriteBatch.begin();
        scene.drawOverlay();
        spriteBatch.end();

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        if (sceneState == FadeState.fading_out) {
            // Each frame closes the fraction delta * 8 of the remaining gap. At 60 frames per
            // second that is about 0.133, so the alpha passes 0.99 after 33 frames, a little over
            // half a second.
            fadeAlpha = MathUtils.lerp(fadeAlpha, 1, delta * 8);
            if (fadeAlpha >= 0.99) {
                // If the pending scene is already active, the fade just stops and the overlay is
                // no longer drawn.
                if (sceneIndex(scene) != pendingScene) {
                    loadScene(pendingScene);
                } else {
                    setFadeState(FadeState.none);
                }
            }
        } else if (sceneState == FadeState.fading_in) {
            fadeAlpha = MathUtils.lerp(fadeAlpha, 0, delta * 8);
            if (fadeAlpha <= 0.01) {
                setFadeState(FadeState.none);
            }
        }
        // The overlay covers the whole world area, but only while a fade runs.
        if (sceneState != FadeState.none) {
            fadeColor.set(0, 0, 0, fadeAlpha);
            GameAssets.drawFilled(0, 0, screenWidth, screenHeight, spriteBatch, fadeRenderer, fadeColor);
        }
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
        textBatch.dispose();
        assets.dispose();
        fadeRenderer.dispose();
        if (scene != null) scene.hide();
        System.out.println("========= dispose");
    }

    /**
     * Returns whether the active scene handled the back press.
     */
    public boolean handleBack() {
        if (scene == null) return false;
        return scene.onBackPressed();
    }

    public void pause() {
        if (scene != null) {
            scene.onPause();
        }
    }

    public void resume() {
        if (scene != null) {
            scene.onResume();
        }
        System.out.println("========= game on ad show " + scene);
    }

    public void hide() {
        if (scene != null) {
            scene.onHide();
        }
    }

    enum FadeState {
        none,
        fading_in,
        fading_out
    }

    /**
     * Host callbacks for ads, logging and quiz events; the listener may be null, and AdPreloader
     * then skips its calls.
     */
    public interface AdListener {
        void logEvent(String question, String a, String b, String c, String correctAns);

        void showBanner(boolean show);

        boolean isAdReady();

        void showInterstitial();

        void showVideo();

        void hideBanner();

        void loadAd();

        /**
         * The host's loading view may close.
         */
        void finish();

        void onQuizStart();

        void onQuizExit();

        /**
         * hasLives is false once the round's hints are used up.
         */
        void requestHint(boolean hasLives);
    }
}
