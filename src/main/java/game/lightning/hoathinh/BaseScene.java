package game.lightning.hoathinh;

import com.badlogic.gdx.math.Vector3;

public abstract class BaseScene extends com.badlogic.gdx.m {
    GameScreen screen;
    private com.badlogic.gdx.math.j bounds = new com.badlogic.gdx.math.j();

    public abstract void update(float delta);

    public abstract void render(com.badlogic.gdx.graphics.g2d.a app);

    /**
     * The same rectangle is reused on every call. touchPoint must be in the same coordinates as x
     * and y.
     */
    protected boolean hitTest(float x, float y, float width, float height, Vector3 touchPoint) {
        bounds.a(x, y, width, height);
        return bounds.a(touchPoint.a, touchPoint.b);
    }

    public abstract void draw();

    @Override
    public void b(int width, int height) {
    }

    public void drawOverlay() {

    }

    /**
     * By default a back press is not consumed.
     */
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
