/*
 * Draws one marker shape for a chart series at a point and records the shape's extent in a shared
 * bounds rectangle. drawDot rejects sizes that are not positive and computes a square reaching
 * size in each direction from the point. It then branches on the style's ordinal to draw a
 * triangle, X, square, ring, rhombus, double ring, circle or cross. The path and fill paint are
 * created when first needed and reused by later calls. The single renderer is reached through
 * getInstance.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.geometry.Geometry;

import org.xclcharts.renderer.XEnum;

/**
 * Chart dot renderer
 */
public final class DotRenderer {
  /**
   * Created on the first getInstance call; the getter is synchronized, so concurrent first calls
   * share one renderer.
   */
  public static DotRenderer instance;

  public Paint fillPaint = null;
  public Path p = null;
  /**
   * Extent of the last dot drawn. A style whose case sets no bounds, and that is not set before
   * the switch, keeps the value from an earlier call.
   */
  public final RectF bounds = new RectF();

  public DotRenderer() {
  }

  /**
   * Singleton
   */
  public static synchronized DotRenderer getInstance() {
    if (instance == null) {
      instance = new DotRenderer();
    }
    return instance;
  }

  /**
   * Draws a point on the canvas
   * 
   * @param canvas
   * @param config
   * @param x
   * @param y
   * @param strokePaint
   * 
   */
  public final void drawDot(final Canvas canvas, final DotConfig config, final float x, final float y, final Paint strokePaint) {
    // Float.compare orders NaN above every value, so a NaN size passes this check.
    if (Float.compare(config.size, 0f) == 0 || Float.compare(config.size, 0f) == -1) {
      // Nothing to draw for a zero or negative size
      new RectF(0f, 0f, 0f, 0f);
      return;
    }

    // With x=50, y=50 and size 10, the square runs from 40 to 60 on both axes.
    final float l = x - config.size;
    final float t = y - config.size;
    final float r = x + config.size;
    final float b = y + config.size;

    // These three styles get the full square as their bounds before the switch; the other styles
    // rely on their own case.
    if (XEnum.DotStyle.DOT == config.style //
      || XEnum.DotStyle.RING == config.style //
      || XEnum.DotStyle.X == config.style //
    ) {
      bounds.left = l;
      bounds.top = t;
      bounds.right = r;
      bounds.bottom = b;
    }

    // Inner radius for the ring and double ring: a size of 10 gives 7.
    final float dsize = config.size * 0.7f;

    // Cases are the ordinals of the dot style
    switch (config.style.ordinal()) {
      case 1:
        // Triangle
        float side_len = Geometry.getInstance().offset(config.size, 2f);

        float delta = config.size;
        // With size 10, dbl is 15, so the apex sits 15 above the center while the base sits
        // side_len below it.
        float dbl = delta / 2 + config.size;

        if (null == p) {
          p = new Path();
        } else {
          p.reset();
        }
        p.moveTo(l, y + side_len);
        p.lineTo(x, y - dbl);
        p.lineTo(r, y + side_len);
        p.close();
        canvas.drawPath(p, strokePaint);
        // The shared path is emptied after drawing, so it carries no contour into the next call.
        p.reset();

        bounds.left = l;
        bounds.top = y - dbl;
        bounds.right = r;
        bounds.bottom = y + side_len;
        break;

      case 7:
        // X: set a boundary
        bounds.left = l;
        bounds.top = t;
        bounds.right = r;
        bounds.bottom = b;
        canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, strokePaint);
        canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.top, strokePaint);
        break;

      case 2:
        // Filled square
        strokePaint.setStyle(Paint.Style.FILL);
        bounds.left = l;
        bounds.top = t;
        bounds.right = r;
        bounds.bottom = b;
        canvas.drawRect(bounds, strokePaint);
        break;

      case 4:
        // Ring
        canvas.drawCircle(x, y, config.size, strokePaint);
        getFillPaint().setColor(config.fillColor);
        canvas.drawCircle(x, y, dsize, getFillPaint());
        break;

      case 6:
        // Rhombus
        if (null == p) {
          p = new Path();
        } else {
          p.reset();
        }
        // Set a boundary
        bounds.left = l;
        bounds.top = t;
        bounds.right = r;
        bounds.bottom = b;
        // Half the width is 10 for size 10, which puts the vertices at (50,40), (40,50), (50,60)
        // and (60,50).
        final float halfWdith = bounds.width() / 2;
        p.moveTo(bounds.left + halfWdith, t);
        p.lineTo(l, y);
        p.lineTo(bounds.left + halfWdith, b);
        p.lineTo(r, y);
        p.lineTo(bounds.left + halfWdith, t);
        p.close();
        canvas.drawPath(p, strokePaint);
        p.reset();
        bounds.left = l;
        bounds.top = t;
        bounds.right = r;
        bounds.bottom = b;
        break;

      case 5:
        // Double ring
        canvas.drawCircle(x, y, config.size, strokePaint);
        getFillPaint().setColor(config.fillColor);
        canvas.drawCircle(x, y, dsize, getFillPaint());
        // The fill paint is left with the border color here, so each use sets its color first.
        getFillPaint().setColor(config.borderColor);
        // The innermost dot has radius 3 for size 10.
        canvas.drawCircle(x, y, config.size * 0.3f, getFillPaint());
        break;

      case 3:
        // Filled circle
        canvas.drawCircle(x, y, config.size, strokePaint);
        break;

      case 8:
        // Cross
        canvas.drawLine(l, y, r, y, strokePaint);
        canvas.drawLine(x, t, x, b, strokePaint);
        break;

      // Other ordinals draw nothing but keep any bounds set before the switch.
      default:
        break;
    }
  }

  /**
   * Getter
   */
  public final Paint getFillPaint() {
    // Created once and shared by the ring styles; it stays white, filled and anti-aliased until a
    // caller sets its color.
    if (null == fillPaint) {
      fillPaint = new Paint();
      fillPaint.setColor(Color.WHITE);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
    }
    return fillPaint;
  }
}
