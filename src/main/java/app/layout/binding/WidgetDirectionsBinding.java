/*
 * Pairs a kind number with two untyped slots.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

public final class WidgetDirectionsBinding {
    public final int kind;
    public final Object primary;
    public Object secondary;

    public WidgetDirectionsBinding(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Casts view to TextView, throwing ClassCastException otherwise, and stores it in both slots
     * with kind 1.
     */
    public static WidgetDirectionsBinding wrapTextView(View view) {
        TextView textView = (TextView) view;
        return new WidgetDirectionsBinding(1, textView, (Object) textView);
    }
}
