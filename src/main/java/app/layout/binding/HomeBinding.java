/*
 * Builds the main screen's binding. inflate creates activity_main with no parent, and bind
 * resolves five required children, building the object only when all exist.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.norroria.cleaner.R;
import app.norroria.cleaner.ui.widget.HomeTabItem;
import app.views.ViewFinder;

/** Views of the main screen (activity_main): the first-run guide stub, the two tabs, their bar and the pager. */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final ViewStub stub;
    public final HomeTabItem firstTab;
    public final HomeTabItem secondTab;
    public final ConstraintLayout container;
    public final ViewPager2 pager;

    public HomeBinding(ConstraintLayout root, ViewStub stub, HomeTabItem firstTab, HomeTabItem secondTab, ConstraintLayout container, ViewPager2 pager) {
        this.root = root;
        this.stub = stub;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.container = container;
        this.pager = pager;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout params stay unresolved until it is attached, for
        // example through setContentView.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static HomeBinding bind(View rootView) {
        // bind must run before guide_stub is inflated. An inflated ViewStub removes itself from
        // the tree, so this lookup would then return null and throw.
        int id = R.id.guide_stub;
        ViewStub stub = (ViewStub) ViewFinder.findChildViewById(id, rootView);
        if (stub != null) {
            id = R.id.main_tab_1;
            // Both tabs must be HomeTabItem views; a different class fails the cast rather than
            // the null check.
            HomeTabItem firstTab = (HomeTabItem) ViewFinder.findChildViewById(id, rootView);
            if (firstTab != null) {
                id = R.id.main_tab_2;
                HomeTabItem secondTab = (HomeTabItem) ViewFinder.findChildViewById(id, rootView);
                if (secondTab != null) {
                    id = R.id.main_container;
                    ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                    if (container != null) {
                        id = R.id.main_pager;
                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
                        if (pager != null) {
                            // The root must be a ConstraintLayout; main_container is a separate
                            // ConstraintLayout inside it.
                            return new HomeBinding((ConstraintLayout) rootView, stub, firstTab, secondTab, container, pager);
                        }
                    }
                }
            }
        }
        // Names the first required id whose lookup failed; later ids go unchecked.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
