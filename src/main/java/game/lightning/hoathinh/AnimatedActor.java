package game.lightning.hoathinh;

import com.a.a.a_2;
import com.badlogic.gdx.math.Vector2;

public class AnimatedActor {
    GameScreen screen;
    com.a.a.m skeleton;
    com.a.a.b animState;
    Vector2 bounds = new Vector2();

    public AnimatedActor(GameScreen screen, float x, float y, com.a.a.n data) {
        super();
        this.screen = screen;
        skeleton = new com.a.a.m(data);
        setPosition(x, y);
        com.a.a.c stateData = new com.a.a.c(data);
        animState = new com.a.a.b(stateData);
    }

    /**
     * Width and height are the differences of the two arguments' l() and m() values. topLeft must
     * have the smaller l() and the larger m(), or the rectangle gets a negative size.
     */
    public static void setBoundsFromBones(com.badlogic.gdx.math.j bounds, com.a.a.e topLeft, com.a.a.e bottomRight) {
        com.a.a.m s = topLeft.d();
        float x = s.f() + topLeft.l();
        float y = s.g() + bottomRight.m();
        bounds.a(x, y, bottomRight.l() - topLeft.l(), topLeft.m() - bottomRight.m());
    }

    /**
     * A null name takes the other call on the same track instead of starting an animation.
     */
    public com.a.a.b.b_2 playAnimation(int track, String anim, boolean loop) {
        if (anim != null) {
            return animState.a(track, anim, loop);
        } else {
            return animState.b(track);
        }
    }

    /**
     * Returns the shared bounds vector, which the next call overwrites.
     */
    public Vector2 getBounds() {
        return bounds.a(skeleton.f(), skeleton.g());
    }

    /**
     * A delta of -1 skips advancing animState, but the current state is still applied to the
     * skeleton.
     */
    public void update(float delta) {
        if (delta != -1) {
            animState.a(delta);
        }
        animState.a(skeleton);
        skeleton.b();
    }

    public void setPosition(float x, float y) {
        skeleton.a(x, y);
    }

    public void setAnimationTrack(int track, a_2 anim, boolean loop) {
        animState.a(track, anim, loop);
    }

    public void draw() {
        screen.skeletonRenderer.a(screen.spriteBatch, skeleton);
    }
}
