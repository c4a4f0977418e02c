/*
 * Describes a chart series whose stroke, fill and line paints are all set to transparent. Built
 * with arguments, it also stores the label and values and records a minimum, a start value and a
 * position. The no-argument constructor leaves the fields at their defaults of -999, -1, -1 and
 * false.
 */
package app.chart.style;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import app.chart.PaintHolder;

import java.util.List;

import org.xclcharts.renderer.XEnum;

public final class LabeledSeries extends NumericSeries {

    public int minimum = -999;
    public boolean initialized = false;
    public int startValue = -1;
    public int position = -1;
    public final Shader.TileMode tileMode = Shader.TileMode.MIRROR;
    public final XEnum.Direction direction = XEnum.Direction.VERTICAL;

    public LabeledSeries(String label, List<Double> values, int minimum, int numberInt) {
        this.label = label;
        this.values = values;
        PaintHolder paintHolder = paints;
        Paint seriesPaint = paintHolder.getStrokePaint();
        seriesPaint.setColor(Color.TRANSPARENT);
        if (paintHolder.fillPaint == null) {
            Paint paint = new Paint();
            paintHolder.fillPaint = paint;
            paint.setColor(Color.BLUE);
            paintHolder.fillPaint.setTextSize(18.0f);
            paintHolder.fillPaint.setTextAlign(Paint.Align.CENTER);
            paintHolder.fillPaint.setAntiAlias(true);
        }
        paintHolder.fillPaint.setColor(Color.TRANSPARENT);
        paints.getLinePaint().setColor(Color.TRANSPARENT);
        this.minimum = minimum;
        // startValue begins equal to minimum, so a series built with minimum 5 starts with
        // startValue 5.
        startValue = minimum;
        this.position = numberInt;
        // Only the four-argument constructor sets this flag to true.
        initialized = true;
    }

    public LabeledSeries() {
    }
}
