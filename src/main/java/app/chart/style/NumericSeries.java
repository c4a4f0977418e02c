/*
 * Adds a list of double values to the label and paints that a series style holds.
 */
package app.chart.style;

import java.util.List;

public class NumericSeries extends SeriesStyle {

    public List<Double> values;
}
