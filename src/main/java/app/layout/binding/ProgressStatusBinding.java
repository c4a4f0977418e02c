/*
 * Holds ten view references (six ImageViews, three TextViews and a ProgressBar) as final public
 * fields set once by the constructor; it does no lookup of its own, so the caller finds the views
 * and passes them in parameter order.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressStatusBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView topIcon;

  public final ImageView bottomIcon;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final ImageView statusIcon;

  /**
   * Each argument is stored unchanged in the field of the same name; nothing is null-checked, so a
   * null argument leaves that field null permanently.
   */
  public ProgressStatusBinding(ImageView leftIcon, ImageView rightIcon, ImageView topIcon,
      ImageView bottomIcon, ImageView closeIcon, TextView titleText, TextView messageText,
      ProgressBar progressBar, TextView statusText, ImageView statusIcon) {
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

}
