/*
 * Base for GameScreen's scenes. Each frame GameScreen calls update, then draw and drawOverlay
 * inside the sprite batch, with render called between them on a null batch. It also forwards back,
 * pause, resume and hide events, whose defaults here do nothing.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public abstract class BaseScene extends ScreenAdapter {
    GameScreen screen;
    private Rectangle bounds = new Rectangle();

    public abstract void update(float delta);

    public abstract void render(Batch batch);

    /**
     * touchPoint must already be in world units; one rectangle is reused for every test.
     */
    protected boolean hitTest(float x, float y, float width, float height, Vector3 touchPoint) {
        bounds.set(x, y, width, height);
        return bounds.contains(touchPoint.x, touchPoint.y);
    }

    public abstract void draw();

    @Override
    public void resize(int width, int height) {
    }

    public void drawOverlay() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onHide() {
    }
}
