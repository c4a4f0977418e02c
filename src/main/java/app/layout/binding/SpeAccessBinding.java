/*
 * Inflates a layout and binds its eight SpeAccessItemView rows and its toolbar. inflate creates
 * the view tree without attaching it, then looks up item1 to item8 and finally the toolbar by id.
 * It stops at the first lookup that returns null and throws with that id's resource name. On
 * success all nine views are stored in final fields, together with the inflated root cast to
 * ConstraintLayout as rootView.
 */
package app.layout.binding;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.ui.widget.SpeAccessItemView;

import com.google.gson.internal.for__2;

public final class SpeAccessBinding {
  public final SpeAccessItemView item1;

  public final SpeAccessItemView item2;

  public final SpeAccessItemView item3;

  public final SpeAccessItemView item4;

  public final SpeAccessItemView item5;

  public final SpeAccessItemView item6;

  public final SpeAccessItemView item7;

  public final SpeAccessItemView item8;

  public final ConstraintLayout rootView;

  public final Toolbar toolbar;

  public SpeAccessBinding(ConstraintLayout rootView, SpeAccessItemView item1,
      SpeAccessItemView item2, SpeAccessItemView item3,
      SpeAccessItemView item4, SpeAccessItemView item5,
      SpeAccessItemView item6, SpeAccessItemView item7,
      SpeAccessItemView item8, Toolbar toolbar) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.toolbar = toolbar;
  }


  /**
   * Because of the false flag, parent only supplies layout parameters; the caller must add the
   * returned rootView to a container itself.
   */
  public static SpeAccessBinding inflate(LayoutInflater inflater, ViewGroup parent
  ) {
    View root = inflater.inflate(2131492978, parent, false);
    // Here id is set before the labelled block, because the first lookup sits inside it; at every
    // break it must still hold the id just tried.
    int id = 2131297034;
    missingId: {
      SpeAccessItemView item1 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item1 == null) {
        break missingId;
      }
      // Item ids run one apart, from 2131297034 to 2131297041, for item1 to item8. If several
      // items are missing, only the first one in this order is reported.
      id = 2131297035;
      SpeAccessItemView item2 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item2 == null) {
        break missingId;
      }
      id = 2131297036;
      SpeAccessItemView item3 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item3 == null) {
        break missingId;
      }
      id = 2131297037;
      SpeAccessItemView item4 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item4 == null) {
        break missingId;
      }
      id = 2131297038;
      SpeAccessItemView item5 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item5 == null) {
        break missingId;
      }
      id = 2131297039;
      SpeAccessItemView item6 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item6 == null) {
        break missingId;
      }
      id = 2131297040;
      SpeAccessItemView item7 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item7 == null) {
        break missingId;
      }
      id = 2131297041;
      SpeAccessItemView item8 = (SpeAccessItemView) ViewFinder.findChildViewById(id, root);
      if (item8 == null) {
        break missingId;
      }
      // The toolbar is looked up last, so a missing toolbar is reported only when all eight items
      // were found.
      id = 2131297149;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, root);
      if (toolbar == null) {
        break missingId;
      }

      // The inflated root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new SpeAccessBinding((ConstraintLayout) root, item1, item2, item3, item4, item5, item6, item7, item8, 
              toolbar);
    }
    // For example, if item1 to item3 are found but item4 is missing, id is 2131297037 here and
    // that resource name goes into the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(for__2.new__4(new byte[] { }, new byte[] { }).concat(missingId));
  }

}
