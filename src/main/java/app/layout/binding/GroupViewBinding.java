/*
 * Keeps a ViewGroup root and four child Views in public final fields, assigned in argument order.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;

public final class GroupViewBinding {
    public final ViewGroup root;

    public final View second;
    public final View third;
    public final View fourth;

    public final View first;

    public GroupViewBinding(ViewGroup root, View firstView, View secondView, View thirdView, View fourthView) {
        this.root = root;
        this.first = firstView;
        this.second = secondView;
        this.third = thirdView;
        this.fourth = fourthView;
    }
}
