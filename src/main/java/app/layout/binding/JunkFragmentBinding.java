/*
 * Keeps up to five views in untyped slots plus a kind number, so one class can serve several
 * layouts; callers cast each slot to what they expect.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class JunkFragmentBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public final Object fifth;

    /**
     * Returns first as a ConstraintLayout whatever kind is. A first that is some other ViewGroup
     * throws ClassCastException.
     */
    public final ConstraintLayout getContainer() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    public JunkFragmentBinding(ViewGroup viewGroup, View view, View view1, TextView textView, View view2, int kind) {
        this.kind = kind;

        this.first = viewGroup;
        this.second = view;
        this.third = view1;
        this.fourth = textView;
        this.fifth = view2;
    }

    /**
     * Sets kind to 2 and puts the check box in fourth and iconStart in third. So here fourth is a
     * check box, while the six-argument constructor puts a TextView there.
     */
    public JunkFragmentBinding(ConstraintLayout container, ConstraintLayout labelPrefixContainer,
                          AppCompatCheckBox checkBox, TextView iconStart, TextView iconEnd) {
        this.kind = 2;

        this.first = container;
        this.second = labelPrefixContainer;
        this.fourth = checkBox;
        this.third = iconStart;
        this.fifth = iconEnd;
    }
}
