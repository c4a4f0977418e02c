/*
 * Keeps the battery-info screen's views in final public fields: the root layout, five item rows, a
 * value text, a toolbar and an animation slot typed as SignalProvider.
 */
package app.layout.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.norroria.cleaner.ui.widget.BatteryInfoItemView;

/** Views of the battery-info screen (layout activity_battery_info). */
public final class BatteryInfoActivityBinding {
  public final LinearLayout rootLayout;

  public final BatteryInfoItemView item1;

  public final BatteryInfoItemView item2;

  public final BatteryInfoItemView item3;

  public final SignalProvider lottieView;

  public final TextView valueText;

  public final BatteryInfoItemView item4;

  public final Toolbar toolbar;

  public final BatteryInfoItemView item5;

  /**
   * Only stores each argument as given, with no lookup or null check, so callers must find the
   * views themselves and keep this argument order.
   */
  public BatteryInfoActivityBinding(LinearLayout rootLayout, BatteryInfoItemView item1,
      BatteryInfoItemView item2, BatteryInfoItemView item3, SignalProvider lottieView,
      TextView valueText, BatteryInfoItemView item4, Toolbar toolbar, BatteryInfoItemView item5) {
    this.rootLayout = rootLayout;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.lottieView = lottieView;
    this.valueText = valueText;
    this.item4 = item4;
    this.toolbar = toolbar;
    this.item5 = item5;
  }
}
