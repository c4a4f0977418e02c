/*
 * Holds five untyped values exactly as passed in; adConfig stays fixed, while the other four
 * public fields may be reassigned afterwards.
 */
package app.layout.binding;

public final class AppScanBinding {
  public final Object adConfig;

  public Object requestInfo;

  public Object placementInfo;

  public Object adSize;

  public Object adTarget;

  public AppScanBinding(Object adConfig, Object requestInfo, Object placementInfo,
      Object adSize, Object adTarget) {
    this.adConfig = adConfig;
    this.requestInfo = requestInfo;
    this.placementInfo = placementInfo;
    this.adSize = adSize;
    this.adTarget = adTarget;
  }
}
