package game.lightning.hoathinh;

import com.badlogic.gdx.utils.al;

/**
 * Input events reach this screen through the registration in the constructor. Both touch handlers
 * return false, so the same events still reach later processors.
 */
public class TutorialScreen extends BaseScene implements com.badlogic.gdx.j {
    public TutorialScreen(GameScreen screen) {
        this.screen = screen;
        com.badlogic.gdx.Gdx.d.a(this);

        screen.assets.music.a();
        screen.assets.music.a(true);
        screen.assets.music.a(0f);

        enlarge();

        // timerTask dereferences screen.listener, so it is scheduled only when a listener exists.
        // It then fires 0.3 s after construction.
        if (screen.listener != null) {
            timer.a(timerTask, 0.3f);
        }
    }

    /**
     * Stays at 1 once it gets there, which ends the fade block in update.
     */
    float fadeProgress;
    /**
     * Both start at 0 and are eased toward targetScale and targetOffsetY in update, so the sprites
     * grow in from nothing.
     */
    private float spriteScale, offsetY;
    private boolean firstTapped, secondTapped;
    com.badlogic.gdx.math.j firstButton = new com.badlogic.gdx.math.j();
    com.badlogic.gdx.math.j secondButton = new com.badlogic.gdx.math.j();
    private float targetScale = 1.5f;
    private float targetOffsetY = 0;
    long lastTouchTime = -1;

    al timer = new al();
    al.a timerTask = new al.a() {
        @Override
        public void run() {
            screen.listener.finish();
        }
    };

    private float scaledWidth(com.badlogic.gdx.graphics.g2d.o region) {
        return region.p() * spriteScale;
    }

    private float scaledHeight(com.badlogic.gdx.graphics.g2d.o region) {
        return region.q() * spriteScale;
    }

    @Override
    public void hide() {
        super.hide();

        screen.assets.music.b();
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.a batch) {
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    private com.badlogic.gdx.math.Vector3 tempVector = new com.badlogic.gdx.math.Vector3();

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * Press only records which button was hit. The action fires on release, and only if it is
     * inside the same button.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {

        tempVector.a(screenX, screenY, 0);
        screen.camera.a(tempVector);

        // offsetY is added here exactly as in draw, so the hit areas move with the drawn buttons.
        if (hitTest(firstButton.c, firstButton.d + offsetY, firstButton.e, firstButton.f, tempVector))
            firstTapped = true;
        else if (hitTest(secondButton.c, secondButton.d + offsetY, secondButton.e, secondButton.f, tempVector))
            secondTapped = true;

        else
            return false;

        screen.assets.clickSound.a();

        return false;
    }


    @Override
    public void update(float dt) {
        if (fadeProgress < 1 && screen.assets.music.d()) {
            fadeProgress = com.badlogic.gdx.math.e.b(fadeProgress, 1f, dt);
            // Snapped to 1 so the fade condition above turns false and the volume stops being
            // rewritten.
            if (fadeProgress >= .99)
                fadeProgress = 1;

            screen.assets.music.a(fadeProgress);
        }

        spriteScale = com.badlogic.gdx.math.e.b(spriteScale, targetScale, dt * 8);
        offsetY = com.badlogic.gdx.math.e.b(offsetY, targetOffsetY, dt * 8);

        float buttonWidth = scaledWidth(screen.assets.buttonStart);
        float buttonHeight = scaledHeight(screen.assets.buttonStart);

        // The pair of buttons is centred with a 90-unit gap between them. For example, with width
        // 800 and button width 200, the first is at x = 155 and the second at 800 - 200 - 155 =
        // 445, leaving a gap of 445 - 355 = 90.
        firstButton.a((GameScreen.screenWidth - buttonWidth - buttonWidth - 90) / 2f, 164, buttonWidth, buttonHeight);
        secondButton.a((GameScreen.screenWidth - buttonWidth - firstButton.c), 164, buttonWidth, buttonHeight);
    }

    @Override
    public void draw() {
        screen.spriteBatch.a(screen.assets.background, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        screen.spriteBatch.a(screen.assets.textPanel, 40, GameScreen.screenHeight - scaledHeight(screen.assets.textPanel) - 10);

        // draw title
        com.badlogic.gdx.graphics.g2d.o title = screen.assets.title;
        float width = scaledWidth(title);
        float height = scaledHeight(title);
        screen.spriteBatch.a(screen.assets.title, (GameScreen.screenWidth - width) / 2, GameScreen.screenHeight - height, width, height);

        // draw buttons
        if (firstTapped) {
            screen.spriteBatch.a(screen.assets.buttonTutorial, secondButton.c, secondButton.d + offsetY, secondButton.e, secondButton.f);
            screen.spriteBatch.a(com.badlogic.gdx.graphics.b.c);
            screen.spriteBatch.a(screen.assets.buttonStart, firstButton.c, firstButton.d + offsetY, firstButton.e, firstButton.f);

        } else if (secondTapped) {
            screen.spriteBatch.a(screen.assets.buttonStart, firstButton.c, firstButton.d + offsetY, firstButton.e, firstButton.f);
            screen.spriteBatch.a(com.badlogic.gdx.graphics.b.c);
            screen.spriteBatch.a(screen.assets.buttonTutorial, secondButton.c, secondButton.d + offsetY, secondButton.e, secondButton.f);

        } else {
            screen.spriteBatch.a(screen.assets.buttonStart, firstButton.c, firstButton.d + offsetY, firstButton.e, firstButton.f);
            screen.spriteBatch.a(screen.assets.buttonTutorial, secondButton.c, secondButton.d + offsetY, secondButton.e, secondButton.f);
            return;
        }
        screen.spriteBatch.a(com.badlogic.gdx.graphics.b.a);
    }

    @Override
    public void b(int width, int height) {
        super.b(width, height);
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        tempVector.a(screenX, screenY, 0);
        screen.camera.a(tempVector);

        if (firstTapped && hitTest(firstButton.c, firstButton.d + offsetY, firstButton.e, firstButton.f, tempVector))
            advance();

        else if (secondTapped && hitTest(secondButton.c, secondButton.d + offsetY,
                secondButton.e, secondButton.f, tempVector))
            showGuide();

        else
            secondTapped = firstTapped = false;

        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        com.badlogic.gdx.Gdx.a.d();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        reset();
    }

    /**
     * Both methods only set targets. update then reaches them gradually at a rate of dt * 8.
     */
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
