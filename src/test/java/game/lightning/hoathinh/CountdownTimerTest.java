/*
 * Pins down CountdownTimer's end rule: zero or a negative time is finished at once, and 0.5 ends
 * after 0.4 plus 0.1. A time of 1000 reports no finish after 5000, nor after setInfinite with the
 * largest float.
 */
package game.lightning.hoathinh;

import org.junit.Test;

import static org.junit.Assert.*;

public class CountdownTimerTest {
    @Test
    public void zeroOrLessIsFinishedAtOnceAndAThousandNeverFinishes() {
        assertTrue(new CountdownTimer(0).update(0));
        assertTrue(new CountdownTimer(-1).finished);
        CountdownTimer timer = new CountdownTimer(0.5f);
        assertFalse(timer.update(0.4f));
        assertTrue(timer.update(0.1f));
        CountdownTimer endless = new CountdownTimer(1000);
        assertFalse(endless.update(5000));
        endless.setInfinite();
        assertFalse(endless.update(Float.MAX_VALUE));
    }
}
