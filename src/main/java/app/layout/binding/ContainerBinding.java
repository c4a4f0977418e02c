/*
 * Plain holder for nine views of one layout, each passed in and stored in a final field. It has no
 * bind or inflate method, so the caller must find every view first.
 */
package app.layout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout header;

  public final ConstraintLayout body;

  public final View footer;

  public final ConstraintLayout sidebar;

  public final View divider;

  public final ConstraintLayout panelA;

  public final ConstraintLayout nav;

  public final ConstraintLayout panelC;

  /** Views of the tools tab (nav_graph), in the order ToolkitFragment looks them up. */
  public ContainerBinding(ConstraintLayout root, View divider,
      ConstraintLayout panelA, ConstraintLayout nav,
      ConstraintLayout panelC, ConstraintLayout header,
      View footer, ConstraintLayout sidebar, ConstraintLayout body) {
    // Field order differs from parameter order: divider is the second parameter and body the last,
    // so callers must follow the parameter list.
    this.root = root;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.sidebar = sidebar;
    this.divider = divider;
    this.panelA = panelA;
    this.nav = nav;
    this.panelC = panelC;
  }



  
}
