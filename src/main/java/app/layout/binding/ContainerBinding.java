package app.layout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout header;

  public final ConstraintLayout body;

  public final ConstraintLayout footer;

  public final ConstraintLayout sidebar;

  public final View divider;

  public final ConstraintLayout panelA;

  public final ConstraintLayout panelB;

  public ContainerBinding(ConstraintLayout root, ConstraintLayout header,
      ConstraintLayout body, ConstraintLayout layout,
      ConstraintLayout footer, ConstraintLayout sidebar,
      View divider, ConstraintLayout panelA, ConstraintLayout panelB) {
    this.root = root;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.sidebar = sidebar;
    this.divider = divider;
    this.panelA = panelA;
    this.panelB = panelB;
  }



  
}
