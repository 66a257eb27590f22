package charts.library.core.util;

/**
 * What AxisTicks.layoutTicks fills in: the tick values, how many there are and how many decimals
 * their labels need.
 */
public class TickValues
{
    public float[] values = new float[0];
    public int count;
    public int decimals;
}
