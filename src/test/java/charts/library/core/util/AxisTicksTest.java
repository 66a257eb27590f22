/*
 * Unit tests for AxisTicks: tick layout over a range, rounding of a step to one significant digit,
 * the next double above a value, and right-aligned label formatting into a char buffer. Each test
 * calls AxisTicks directly and reads the result either from a TickValues box or from the tail of a
 * char array.
 */
package charts.library.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AxisTicksTest {

    /**
     * Seeds decimals with 9 so the empty-range tests can see that layoutTicks leaves the field
     * untouched when it makes no ticks.
     */
    private static TickValues ticks(float min, float max, int n) {
        TickValues box = new TickValues();
        box.decimals = 9;
        AxisTicks.layoutTicks(min, max, n, box);
        return box;
    }

    private static String label(float number, int decimals) {
        char[] text = new char[12];
        // formatLabel writes the label so that it ends at the given end index and returns its
        // length, so the text is read back from index text.length - length; a 12-char buffer fits
        // every label checked here.
        int length = AxisTicks.formatLabel(text, number, text.length, decimals, '.');
        return new String(text, text.length - length, length);
    }

    @Test
    public void layoutTicksGivesNiceTicksForTheRange() {
        TickValues box = ticks(0f, 100f, 5);
        assertEquals(6, box.count);
        // Only the first count entries are compared, since values may be longer than count.
        assertArrayEquals(new float[]{0, 20, 40, 60, 80, 100}, Arrays.copyOf(box.values, box.count), 0f);
        assertEquals(0, box.decimals);

        // a leading digit above 5 goes up a power: step 70 becomes 100
        assertArrayEquals(new float[]{0, 100, 200, 300, 400, 500, 600, 700}, ticks(0f, 700f, 10).values, 0f);
        // negative numbers, the first tick rounded up to a multiple of the step
        assertArrayEquals(new float[]{-30, 0, 30}, ticks(-50f, 50f, 4).values, 0f);
        // a step below 1 sets the decimals: 0.05 gives 2
        box = ticks(0f, 0.2f, 4);
        assertArrayEquals(new float[]{0f, 0.05f, 0.1f, 0.15f, 0.2f}, box.values, 1e-6f);
        assertEquals(2, box.decimals);
    }

    @Test
    public void layoutTicksWithNoRangeOrNoCountGivesNoTicks() {
        // Equal bounds, reversed bounds and a tick count of zero each give zero ticks and an empty
        // array.
        for (TickValues box : new TickValues[]{ticks(5f, 5f, 3), ticks(10f, 0f, 3), ticks(0f, 1f, 0)}) {
            assertEquals(0, box.count);
            assertEquals(0, box.values.length);
            assertEquals(9, box.decimals);
        }
        // a longer array is reused: count bounds the valid entries
        TickValues box = new TickValues();
        box.values = new float[10];
        AxisTicks.layoutTicks(0f, 100f, 5, box);
        assertEquals(10, box.values.length);
        assertEquals(6, box.count);
    }

    @Test
    public void niceStepRoundsToOneSignificantDigit() {
        // 347 rounds to 300, 0.037 to 0.04 and 95 up to 100, and a negative input keeps its sign.
        assertEquals(300f, AxisTicks.niceStep(347), 0f);
        assertEquals(0.04f, AxisTicks.niceStep(0.037), 1e-7f);
        assertEquals(-300f, AxisTicks.niceStep(-347), 0f);
        assertEquals(100f, AxisTicks.niceStep(95), 0f);
    }

    @Test
    public void nextUpIsTheNextDouble() {
        assertEquals(Math.nextUp(1.0), AxisTicks.nextUp(1.0), 0.0);
        assertEquals(Math.nextUp(-1.0), AxisTicks.nextUp(-1.0), 0.0);
        // Above -0.0 the next double is the smallest positive one, not the next value above +0.0's
        // negative twin.
        assertEquals(Double.MIN_VALUE, AxisTicks.nextUp(-0.0), 0.0);
    }

    @Test
    public void formatLabelWritesRightAligned() {
        char[] text = new char[8];
        // With end index 6 and 2 decimals, 3.14159 becomes "3,14", four chars at indexes 2 to 5,
        // with the given ',' in place of a point.
        assertEquals(4, AxisTicks.formatLabel(text, 3.14159f, 6, 2, ','));
        assertEquals("3,14", new String(text, 2, 4));

        assertEquals("12", label(12f, 0));
        assertEquals("100.0", label(100f, 1));
        assertEquals("0.05", label(0.05f, 2));
        assertEquals("-2.5", label(-2.5f, 1));
        assertEquals("-0.5", label(-0.5f, 1));
        assertEquals("0", label(0f, 2));
        assertEquals("1.500000", label(1.5f, 6));
        // more decimals than supported
        assertEquals(".", label(1.5f, 7));
    }
}
