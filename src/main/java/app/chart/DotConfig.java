/*
 * Holds settings for drawing one series dot: a style that can be changed, plus a fixed border
 * color, fill color and size of 10.
 */
package app.chart;

import android.graphics.Color;

import org.xclcharts.renderer.XEnum;

/**
 * A series dot config
 */
public final class DotConfig {
  public XEnum.DotStyle style = XEnum.DotStyle.DOT;
  public final int borderColor = Color.RED;
  public final int fillColor = Color.WHITE;
  public final float size = 10f;

  public DotConfig() {
  }
}
