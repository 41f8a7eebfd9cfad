package game.lightning.hoathinh;

public class HitActor extends AnimatedActor {
    public HitActor(GameScreen screen, float x, float y) {
        super(screen, x, y, GameAssets.createAnimation(screen.assets.dogAtlas, "cho.json", 1));
        // Blend durations between named animations. Only the down-to-begin pair uses 1 instead of
        // 0.5.
        animState.a().a("normal", "hit", 0.5f);
        animState.a().a("begin", "hit", 0.5f);
        animState.a().a("normal", "hit", 0.5f);
        animState.a().a("hit", "normal", 0.5f);
        animState.a().a("down", "begin", 1);

    }
}
