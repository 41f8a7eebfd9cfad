/*
 * Tests DiacriticConverter: loadRecords must read each record's fields in the order checked below
 * and stop at a blank line, and convert must swap letters from its table while leaving others
 * alone.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.utils.Array;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DiacriticConverterTest {
    @Test
    public void loadRecordsReadsFieldsInOrderAndStopsAtABlankLine() {
        // HeadlessFiles lets loadRecords resolve its internal path without a running application.
        Gdx.files = new HeadlessFiles();
        Array<Question> list = new Array<>();
        new DiacriticConverter().loadRecords("records.txt", list);
        assertEquals(2, list.size);
        Question first = list.get(0), second = list.get(1);
        assertEquals("FIRST?", first.text);
        assertEquals("A1", first.optionA);
        assertEquals("B1", first.optionB);
        assertEquals("C1", first.optionC);
        assertEquals("D1", first.optionD);
        assertEquals("WHY FIRST.", first.explanation);
        assertEquals(2, first.correctAnswer);
        assertEquals("SECOND?", second.text);
        assertEquals("A2", second.optionA);
        assertEquals(4, second.correctAnswer);
    }

    @Test
    public void convertReplacesTableLettersAndPassesCapitals() {
        // Lowercase a comes back as h, while the capital, the digit and the space pass through
        // unchanged.
        assertEquals("hA1 ", new DiacriticConverter().convert("aA1 "));
    }
}
