/*
 * Checks pickQuestion's order on a hand-filled list, with no files loaded.
 */
package game.lightning.hoathinh;

import org.junit.Test;

import static org.junit.Assert.*;

public class GameAssetsTest {
    @Test
    public void pickQuestionTakesFileOrderSkipsShownAndStartsAgain() {
        GameAssets assets = new GameAssets();
        Question first = new Question(), second = new Question(), third = new Question();
        assets.questions.add(first);
        assets.questions.add(second);
        assets.questions.add(third);
        assertSame(first, assets.pickQuestion());
        first.shown = true;
        third.shown = true;
        assertSame(second, assets.pickQuestion());
        second.shown = true;
        // With all three marked shown, every flag is cleared and the first comes back, which the
        // next line confirms.
        assertSame(first, assets.pickQuestion());
        assertFalse(first.shown || second.shown || third.shown);
    }
}
