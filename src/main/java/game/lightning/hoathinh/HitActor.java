/*
 * Builds the dog skeleton from the dog atlas and sets the cross-fade times used when TimerActor
 * switches the dog between begin, normal, hit and down.
 */
package game.lightning.hoathinh;

public class HitActor extends AnimatedActor {
    public HitActor(GameScreen screen, float x, float y) {
        super(screen, x, y, GameAssets.createAnimation(screen.assets.dogAtlas, "cho.json", 1));
        animState.getData().setMix("normal", "hit", 0.5f);
        animState.getData().setMix("begin", "hit", 0.5f);
        animState.getData().setMix("normal", "hit", 0.5f);
        animState.getData().setMix("hit", "normal", 0.5f);
        animState.getData().setMix("down", "begin", 1);

    }
}
