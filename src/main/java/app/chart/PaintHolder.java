/*
 * Supplies the paints and dot config for a chart. strokePaint and linePaint are each created on
 * first request as anti-aliased blue paints of width 5, then reused on later calls. The config is
 * built in the constructor.
 */
package app.chart;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Chart paint holder
 */
public final class PaintHolder {
  public Paint strokePaint = null;
  public Paint fillPaint = null;
  public Paint linePaint = null;
  public DotConfig config = null;

  /**
   * Getter
   */
  public final Paint getStrokePaint() {
    // Because the paint is created only once, changes a caller makes to the returned paint carry
    // over to later calls.
    if (null == strokePaint) {
      strokePaint = new Paint();
      strokePaint.setColor(Color.BLUE);
      strokePaint.setAntiAlias(true);
      strokePaint.setStrokeWidth(5f);
    }
    return strokePaint;
  }

  /**
   * Constructor
   */
  public PaintHolder() {
    config = new DotConfig();
  }

  /**
   * Getter
   */
  public final Paint getLinePaint() {
    if (null == linePaint) {
      linePaint = new Paint();
      linePaint.setColor(Color.BLUE);
      linePaint.setAntiAlias(true);
      linePaint.setStrokeWidth(5f);
    }
    return linePaint;
  }
}
