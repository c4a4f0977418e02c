/*
 * Holds a scan result panel's views in untyped slots. They are filled either by bind from a
 * ConstraintLayout root or by a second constructor for a RelativeLayout row. bind walks six ids in
 * a fixed order and throws on the first missing one, so a bound holder has every slot set. Callers
 * must cast the slots back to the types they expect.
 */
package app.layout.binding;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScanResultPanelBinding {
    public final Object root;
    public Object secondView;
    public Object firstView;
    public Object fifthView;
    public Object thirdView;
    public Object fourthView;
    public Object sixthView;

    /**
     * Puts the message text in secondView and the button in firstView. This is the reverse of how
     * the next constructor fills those two slots.
     */
    public ScanResultPanelBinding(ConstraintLayout rootView, TextView messageTextView, AppCompatButton primaryButton, TextView position,
                         TextView title, RecyclerView infoList, TextView helpText) {
        super();

        this.root = rootView;

        this.secondView = messageTextView;
        this.firstView = primaryButton;
        this.thirdView = position;
        this.fourthView = title;
        this.fifthView = infoList;
        this.sixthView = helpText;
    }

    /**
     * Fills firstView through sixthView in parameter order. Here root is a RelativeLayout, not a
     * ConstraintLayout.
     */
    public ScanResultPanelBinding(RelativeLayout expanderRow, View valueContainer, View flag, View clearBtn, Object headerText,
                         View separator, ViewGroup filterSaved, int topSeparator) {
        super();

        this.root = expanderRow;
        this.firstView = valueContainer;
        this.secondView = flag;
        this.thirdView = clearBtn;
        this.fourthView = headerText;
        this.fifthView = separator;
        this.sixthView = filterSaved;
    }

    /**
     * Looks up info_head, close_primary, message2, message3, list and message12 in turn. id is
     * assigned before each lookup, so after a miss it names the view that failed.
     */
    public static ScanResultPanelBinding bind(View root) {
        int id;
        id = R.id.info_head;
        TextView messageTextView = (TextView) ViewFinder.findChildViewById(R.id.info_head, root);

        if (messageTextView != null) {
            id = R.id.close_primary;
            AppCompatButton primaryButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.close_primary, root);

            if (primaryButton != null) {
                id = R.id.message2;
                TextView position = (TextView) ViewFinder.findChildViewById(R.id.message2, root);

                if (position != null) {
                    id = R.id.message3;
                    TextView title = (TextView) ViewFinder.findChildViewById(R.id.message3, root);

                    if (title != null) {
                        id = R.id.list;
                        RecyclerView infoList = (RecyclerView) ViewFinder.findChildViewById(id, root);

                        if (infoList != null) {
                            id = R.id.message12;
                            TextView helpText = (TextView) ViewFinder.findChildViewById(id, root);

                            if (helpText != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found. So a wrong root type shows up as a ClassCastException
                                // rather than the missing-view error.
                                return new ScanResultPanelBinding(
                                    (ConstraintLayout) root, messageTextView, primaryButton, position, title, infoList, helpText);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
