/*
 * Computes evenly spaced, rounded tick values for a chart axis and turns one value at a time into
 * label text. layoutTicks rounds the raw spacing with niceStep and uses nextUp to widen its end
 * bound. It then fills the caller's TickValues with count, values and decimals. formatLabel writes
 * a single value into a char buffer, using a decimal count such as the one layoutTicks stored.
 */
package charts.library.core.util;

public class AxisTicks
{
    /**
     * Scale factors indexed by decimal count; their length caps how many decimals formatLabel
     * accepts.
     */
    public static final int[] powersOfTen = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000};

    // rounds n to one significant digit
    public static float niceStep(double n)
    {
        // The absolute value keeps the logarithm defined for negative input. For 237: log10 is
        // 2.37, p is 3 and s is 0.01, so 2.37 rounds to 2 and the result is 200. For 0.37: p is 0
        // and s is 10, so 3.7 rounds to 4, giving 0.4.
        float logn = (float)Math.log10(n < 0.0D ? -n : n);
        int p = (int)Math.ceil(logn);
        float s = (float)Math.pow(10.0D, 1 - p);
        float q = Math.round(n * s) / s;

        return q;
    }

    public static void layoutTicks(float min, float max, int N, TickValues box)
    {
        double xStart;
        double span = max - min;

        // Zero ticks, or a range that is empty or reversed, yields an empty result with count 0.
        if (N == 0 || span <= 0.0D)
        {
            box.values = new float[0];
            box.count = 0;

            return;
        }

        // Example: min 0, max 97 and N 5 give 19.4, which rounds to a step of 20, so the ticks are
        // 0, 20, 40, 60 and 80.
        double step = niceStep(span / N);
        double LOG10 = Math.log10(step);
        double orderOfMagnitude = Math.pow(10.0D, (int)LOG10);
        int n = (int)(step / orderOfMagnitude);

        // For a step of 1 or more, a leading digit above 5 moves up to the next power of ten; 70
        // gives order 10 and n 7, so the step becomes 100.
        if (n > 5)
        {
            step = Math.floor(10.0D * orderOfMagnitude);
        }

        xStart = Math.ceil(min / step) * step;

        // Widening the bound by one ulp keeps the last multiple of step when repeated addition
        // lands a hair past it.
        double end = nextUp(Math.floor(max / step) * step);
        double x = xStart;
        N = 0;

        while (x <= end)
        {
            N++;
            x += step;
        }

        box.count = N;

        // The array is reused when it is large enough, so only the first count entries hold this
        // layout's values.
        if (box.values.length < N)
        {
            box.values = new float[N];
        }

        x = xStart;

        for (int i = 0; i < N; i++)
        {
            box.values[i] = (float)x;
            x += step;
        }

        // Enough decimals to show the step; 0.05 gives ceil(1.30), which is 2.
        if (step < 1.0D)
        {
            int digits = (int)(Math.ceil(-Math.log10(step)));
            box.decimals = digits;
        }
        else
        {
            box.decimals = 0;
        }
    }

    // smallest double greater than d
    public static double nextUp(double d)
    {
        if (Double.isNaN(d) || d == Double.POSITIVE_INFINITY)
        {
            return d;
        }
        else
        {
            // Adding zero turns -0.0 into +0.0, so a zero of either sign steps to the smallest
            // positive double.
            d += 0D;
            // Moving the raw bits by one reaches the adjacent double. For a negative value the
            // magnitude shrinks, which raises the value.
            return Double.longBitsToDouble(Double.doubleToRawLongBits(d) + ((d >= 0.0) ? +1L : -1L));
        }
    }

    public static int formatLabel(char[] text, float number, int pos, int decimals, char decimalSeparator)
    {
        int charsWritten = 0;
        boolean neg = false;

        if (decimals >= powersOfTen.length)
        {
            // precision not supported
            text[pos - 1] = '.';
            charsWritten++;
            return charsWritten;
        }

        if (number == 0f)
        {
            text[pos - 1] = '0';
            charsWritten++;
            return charsWritten;
        }
        else if (number < 0f)
        {
            neg = true;
            number = -number;
        }
        else
        {
            neg = false;
        }

        if (decimals > powersOfTen.length)
        {
            decimals = powersOfTen.length - 1;
        }

        // Scales to an integer that holds every digit to print; -3.14 with 2 decimals becomes 314.
        long n = Math.round(number * powersOfTen[decimals]);

        // pos: next free position in text buffer, filled from the end
        // charsWritten: number of characters that have been written
        pos--;
        // Digits fill the buffer right to left. The separator goes in once decimals digits are
        // written, and the loop runs until at least decimals + 1 characters exist; 314 writes 4,
        // 1, the separator, then 3.
        for (; ((n != 0) || (charsWritten < (decimals + 1)));)
        {
            long i = n % 10L;
            n /= 10L;
            text[pos--] = (char)(i + '0');
            charsWritten++;

            if (charsWritten == decimals)
            {
                text[pos--] = decimalSeparator;
                charsWritten++;
            }
        }

        // If the separator ended up leftmost, as for 0.5 with 1 decimal, a leading '0' is added,
        // giving 0.5 rather than .5.
        if (text[pos + 1] == decimalSeparator)
        {
            text[pos--] = '0';
            charsWritten++;
        }

        if (neg)
        {
            text[pos] = '-';
            charsWritten++;
        }

        // The caller reads the label as the last charsWritten characters before the original pos;
        // for -3.14 that is 5.
        return charsWritten;
    }
}
