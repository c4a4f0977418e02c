/*
 * Holds a series label and a PaintHolder that each instance creates in its constructor.
 * setDotStyle writes straight into that holder's config, so it relies on paints still being
 * non-null.
 */
package app.chart.style;

import app.chart.PaintHolder;

import org.xclcharts.renderer.XEnum;

public class SeriesStyle {

    public String label;
    public PaintHolder paints = null;
    public final XEnum.LineStyle lineStyle = XEnum.LineStyle.SOLID;

    public final void setDotStyle(XEnum.DotStyle style) {
        paints.config.style = style;
    }

    public SeriesStyle() {
        paints = new PaintHolder();
    }
}
