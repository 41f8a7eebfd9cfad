package game.lightning.hoathinh;

import com.a.a.p;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Owns the shared renderers and assets and switches scenes behind a black fade.
 */
public class GameScreen extends b_2 {
    /**
     * Virtual world size read by scenes. The height is 1080 at startup.
     */
    public static int screenWidth, screenHeight;
    public p skeletonRenderer;
    public OrthographicCamera camera;
    public q shapeRenderer, fadeRenderer;
    public Viewport viewport;
    AdListener listener;
    GameAssets assets = new GameAssets();
    BaseScene scene;
    com.badlogic.gdx.graphics.b fadeColor = new com.badlogic.gdx.graphics.b();
    float fadeAlpha, delta, aspect;
    FadeState sceneState;
    int pendingScene = -1;
    AdPreloader preloader;
    com.badlogic.gdx.graphics.g2d.k spriteBatch;
    com.badlogic.gdx.graphics.g2d.m atlas;

    public GameScreen(AdListener listener) {
        this.sceneState = FadeState.none;
        this.listener = listener;
    }

    /**
     * Index used by loadScene and switchScene. Unknown or null scenes give -1.
     */
    public int sceneIndex(BaseScene scene) {
        if (scene == null) return -1;
        if (scene instanceof TutorialScreen) return 0;
        if (scene instanceof QuizScreen) return 1;
        if (scene instanceof GuideScene) return 2;
        return -1;
    }

    @Override
    public void a() {
        camera = new OrthographicCamera();
        // Height stays 1080 while width ranges from 1440 to 3240. For example, a 16:9 window gives
        // 1920.
        viewport = new ExtendViewport(1440, 1080, 3240, 1080, camera);
        spriteBatch = new com.badlogic.gdx.graphics.g2d.k();
        atlas = new com.badlogic.gdx.graphics.g2d.m();
        skeletonRenderer = new p();
        skeletonRenderer.a(true);
        fadeRenderer = new q();
        aspect = (float) Gdx.b.b() / Gdx.b.c();
        screenHeight = 1080;
        // For example, an aspect of 2.0 gives a width of 2160.
        screenWidth = (int) (screenHeight * aspect);
        assets.load();
        // preloader is still null here. Only scene 1 receives it, so the first scene must not be
        // scene 1.
        loadScene(0);
        Gdx.g.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.g.glClearColor(0, 0, 0, 0);
        // Created after assets.load because preload picks a question from the assets.
        preloader = new AdPreloader(this);
        preloader.preload();
    }

    public void switchScene(int sceneIndex) {
        // Repeating the pending request is ignored so the fade isn't restarted.
        if (pendingScene == sceneIndex) return;
        pendingScene = sceneIndex;
        setFadeState(FadeState.fading_out);
    }

    @Override
    public void a(int width, int height) {
        camera.b(false);
        aspect = (float) width / (float) height;
        viewport.a(width, height, true);
        screenWidth = com.badlogic.gdx.math.e.e(viewport.a());
        screenHeight = com.badlogic.gdx.math.e.e(viewport.b());
        scene.b(width, height);
    }

    /**
     * fading_in starts fully black and fading_out starts transparent. none keeps the current
     * alpha.
     */
    void setFadeState(FadeState newState) {
        sceneState = newState;
        if (sceneState == FadeState.fading_in) {
            fadeAlpha = 1;
        } else if (sceneState == FadeState.fading_out) {
            fadeAlpha = 0;
        }
    }

    /**
     * Loading the current scene does nothing. The old scene is disposed before the new one is
     * built, and the new one appears under full black.
     */
    public void loadScene(int index) {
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
        scene.b(screenWidth, screenHeight);
    }

    @Override
    public void b() {
        delta = Gdx.b.f();
        scene.update(delta);
        camera.a();
        spriteBatch.e().a(camera.f);
        atlas.e().a(camera.f);

        Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.a();
        spriteBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        scene.draw();
        spriteBatch.b();
        // Scenes receive null here, so render implementations must not use their argument.
        scene.render(null);
        spriteBatch.a();
        scene.drawOverlay();
        spriteBatch.b();

        Gdx.g.glEnable(GL20.GL_BLEND);
        Gdx.g.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        if (sceneState == FadeState.fading_out) {
            fadeAlpha = com.badlogic.gdx.math.e.b(fadeAlpha, 1, delta * 8);
            // The swap waits until the screen is nearly black, so it stays hidden.
            if (fadeAlpha >= 0.99) {
                if (sceneIndex(scene) != pendingScene) {
                    loadScene(pendingScene);
                } else {
                    setFadeState(FadeState.none);
                }
            }
        } else if (sceneState == FadeState.fading_in) {
            fadeAlpha = com.badlogic.gdx.math.e.b(fadeAlpha, 0, delta * 8);
            if (fadeAlpha <= 0.01) {
                setFadeState(FadeState.none);
            }
        }
        if (sceneState != FadeState.none) {
            fadeColor.a(0, 0, 0, fadeAlpha);
            // The fade rectangle is drawn last and covers the whole virtual screen.
            GameAssets.drawFilled(0, 0, screenWidth, screenHeight, spriteBatch, fadeRenderer, fadeColor);
        }
    }

    @Override
    public void e() {
        spriteBatch.c();
        atlas.c();
        assets.dispose();
        fadeRenderer.c();
        if (scene != null) scene.hide();
        System.out.println("========= dispose");
    }

    /**
     * Returns false with no scene. Otherwise the scene decides whether the press was consumed.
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
