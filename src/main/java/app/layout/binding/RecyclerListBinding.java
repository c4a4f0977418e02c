/*
 * Bundles a ConstraintLayout root with a title TextView, a RecyclerView, a Toolbar and a divider
 * View as final fields set once by the constructor.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final RecyclerView listView;

  public final Toolbar toolbar;

  public final View divider;

  /**
   * Arguments are stored as given in same-named fields, without null checks.
   */
  public RecyclerListBinding(ConstraintLayout rootLayout, TextView titleView, RecyclerView listView,
      Toolbar toolbar, View divider) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.listView = listView;
    this.toolbar = toolbar;
    this.divider = divider;
  }

}
