package game.lightning.hoathinh;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

public class AnimatedActor {
    GameScreen screen;
    Skeleton skeleton;
    AnimationState animState;
    Vector2 position = new Vector2();

    public AnimatedActor(GameScreen screen, float x, float y, SkeletonData data) {
        this.screen = screen;
        skeleton = new Skeleton(data);
        setPosition(x, y);
        AnimationStateData stateData = new AnimationStateData(data);
        animState = new AnimationState(stateData);
    }

    /**
     * Width and height are the differences of the two arguments' world x and y. topLeft must
     * have the smaller x and the larger y, or the rectangle gets a negative size. The world
     * transform is brought up to the skeleton's current position first, so the buttons of a
     * skeleton parked off screen leave the screen with it.
     */
    public static void setBoundsFromBones(Rectangle bounds, Bone topLeft, Bone bottomRight) {
        topLeft.getSkeleton().updateWorldTransform();
        float x = topLeft.getWorldX();
        float y = bottomRight.getWorldY();
        bounds.set(x, y, bottomRight.getWorldX() - topLeft.getWorldX(), topLeft.getWorldY() - bottomRight.getWorldY());
    }

    /**
     * A null name takes the other call on the same track instead of starting an animation.
     */
    public AnimationState.TrackEntry playAnimation(int track, String anim, boolean loop) {
        if (anim != null) {
            return animState.setAnimation(track, anim, loop);
        } else {
            return animState.getCurrent(track);
        }
    }

    /**
     * Returns the shared position vector, which the next call overwrites.
     */
    public Vector2 getPosition() {
        return position.set(skeleton.getX(), skeleton.getY());
    }

    /**
     * A delta of -1 skips advancing animState, but the current state is still applied to the
     * skeleton.
     */
    public void update(float delta) {
        if (delta != -1) {
            animState.update(delta);
        }
        animState.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    public void setPosition(float x, float y) {
        skeleton.setPosition(x, y);
    }

    public void setAnimationTrack(int track, Animation anim, boolean loop) {
        animState.setAnimation(track, anim, loop);
    }

    public void draw() {
        screen.skeletonRenderer.draw(screen.spriteBatch, skeleton);
    }
}
