/*
 * Holder of the views of one list row, filled by a caller through the public constructor. It has
 * no inflate or bind step, so the caller must look up each view itself.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** Views of one permission row of the per-app permission screen (layout item_app_permission). */
public final class BatteryInfoLayoutBinding {
  public final RelativeLayout root;

  public final ImageView iconView;

  public final RelativeLayout titleView;

  public final TextView labelText;

  /**
   * Typed as a plain ImageView.
   */
  public final ImageView lottieView;

  public final TextView valueText;

  /**
   * Holds a SwitchCompat, the row's toggle.
   */
  public final SwitchCompat itemView;

  public final ImageView cardView;

  public final FrameLayout frameLayout;

  /**
   * Only stores its arguments and checks none of them for null.
   */
  public BatteryInfoLayoutBinding(RelativeLayout root, ImageView iconView, RelativeLayout titleView,
      TextView labelText, ImageView lottieView, TextView valueText, SwitchCompat itemView,
      ImageView cardView, FrameLayout frameLayout) {
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.labelText = labelText;
    this.lottieView = lottieView;
    this.valueText = valueText;
    this.itemView = itemView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
  }
}
