/*
 * Keeps seven widget views as untyped final fields, so readers must cast each back to the type its
 * constructor argument had.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class DesktopWidgetBinding {
  public final Object self;

  public final Object module;

  public final Object provider;

  public final Object formFactory;

  public final Object formState;

  public final Object formHolder;

  public final Object formView;

  public DesktopWidgetBinding(
      LinearLayout linearLayout,
      TextView textView,
      RelativeLayout relativeLayout,
      Toolbar toolBar,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3) {
    // The mapping doesn't follow field order: the layout lands in module and the text view in
    // self, so read each field by this mapping.
    this.module = linearLayout;
    this.self = textView;
    this.provider = relativeLayout;
    this.formFactory = toolBar;
    this.formState = imageView;
    this.formHolder = imageView2;
    this.formView = imageView3;
  }
}
