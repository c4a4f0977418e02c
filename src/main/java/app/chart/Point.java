package app.chart;

/**
 * 2-D co-ordinates of a point
 */
public final class Point {
  public float x = 0;
  public float y = 0;

  /**
   * Both co-ordinates start at 0 here.
   */
  public Point() {
  }

  public Point(final Double xd, final float x, final float y) {
    this.x = x;
    this.y = y;
  }
}
