/*
 * Binds the main screen layout to typed view references, and also serves as a holder for three
 * other layouts. Each of the four constructors sets kind to a distinct value and fills the same
 * nine generic fields with different views, so what a field means depends on kind. inflate is the
 * entry point for the main screen. It inflates the layout, looks up seven children by id, and
 * builds a kind 1 instance. getRoot picks the root field by kind.
 */
package app.layout.binding;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A class that inflates a layout, containing a ConstraintLayout, into a means for providing references to the Views in the corresponding layout.
 */
public final class MainScreenBinding {
    /**
     * kind is 0, 1, 2 or 3, set only by the constructor used, and tells which layout the generic
     * fields describe.
     */
    public final int kind;
    public final View secondView;
    public final View thirdView;
    public final ImageView imageView;
    public final View firstView;
    public final ViewGroup list;
    public final ViewGroup container;
    public final View fourthView;
    public final View fifthView;

    /**
     * Kind 2 is the only layout whose root is stored in firstView (the LinearLayout rootView).
     * Kinds 0, 1 and 3 keep their root in secondView, which is their first constructor argument.
     */
    public final View getRoot() {
        switch (kind) {
            case 2:
                return firstView;
            default:
                return secondView;
        }
    }

    /**
     * Kind 0. The root ConstraintLayout goes to secondView, the RecyclerView to container and the
     * FrameLayout to list.
     */
    public MainScreenBinding(
            ConstraintLayout root, LinearLayout navArrows, RecyclerView screenList, FrameLayout inner, ConstraintLayout search, ProgressBar progress, Toolbar searchToolbar,
            ImageView renewImage) {
        this.kind = 0;

        this.secondView = root;
        this.firstView = navArrows;
        this.container = screenList;
        this.list = inner;
        this.thirdView = search;
        this.fourthView = progress;
        this.fifthView = searchToolbar;
        this.imageView = renewImage;
    }

    /**
     * Kind 1 is the form that inflate builds. Here thirdView holds the ViewPager2, fourthView
     * holds the TabLayout and container holds the RecyclerView.
     */
    public MainScreenBinding(
            ConstraintLayout root, ViewPager2 viewPager, ImageView libraryBtn, ImageView themeBtn,
            FrameLayout picker, TabLayout categories,
            RecyclerView themeList, ImageView accountBtn) {
        super();
        this.kind = 1;
        this.secondView = root;
        this.thirdView = viewPager;
        this.imageView = libraryBtn;
        this.firstView = themeBtn;
        this.list = picker;
        this.fourthView = categories;
        this.container = themeList;
        this.fifthView = accountBtn;
    }

    /**
     * Kind 3. The expander row becomes the root in secondView, and the check box is kept in
     * thirdView.
     */
    public MainScreenBinding(
            RelativeLayout expanderRow, AppCompatCheckBox valueContainer, ImageView hierarchyIndicator, LinearLayout flag, LinearLayout clearBtn,
            RelativeLayout headerText, TextView separator, TextView filterSaved) {
        super();
        this.kind = 3;
        this.secondView = expanderRow;
        this.thirdView = valueContainer;
        this.imageView = hierarchyIndicator;
        this.firstView = flag;
        this.container = clearBtn;
        this.list = headerText;
        this.fourthView = separator;
        this.fifthView = filterSaved;
    }

    /**
     * Kind 2 swaps the usual slots: the LinearLayout root goes to firstView and a TextView goes to
     * secondView. getRoot has a case for this.
     */
    public MainScreenBinding(LinearLayout rootView, TextView valueText, ImageView removeBtn, ImageView icon,
                             RelativeLayout header, TextView valuePrefix, TextView helpText, FrameLayout body) {
        super();
        this.kind = 2;
        this.firstView = rootView;
        this.secondView = valueText;
        this.imageView = removeBtn;
        this.thirdView = icon;
        this.container = header;
        this.fourthView = valuePrefix;
        this.fifthView = helpText;
        this.list = body;
    }

    /**
     * Inflates the layout and binds its views.
     * @param layoutInflater The LayoutInflater used to instantiate the layout XML file.
     * @param root The parent used for the layout parameters; the layout is not attached to it.
     */
    public static MainScreenBinding inflate(
            LayoutInflater layoutInflater, ViewGroup root) {
        // Passing false with the parent lets the layout take layout parameters from root without
        // being added to it, so the caller attaches the view.
        View rootView = layoutInflater.inflate(R.layout.main_screen, root, false);
        // id always holds the last id looked up. When a lookup returns null, it names the view
        // that is missing.
        int id;

        id = R.id.themes;
        ViewPager2 themes = (ViewPager2) ViewFinder.findChildViewById(id, rootView);

        // The lookups are nested so that each one runs only if the one before found its view. For
        // example, if tabs is null, the lookups for theme_container and account never run and id
        // stays R.id.tabs.
        if (themes != null) {
            id = R.id.list_selection;
            ImageView libraryBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);

            if (libraryBtn != null) {
                id = R.id.back;
                ImageView backBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);

                if (backBtn != null) {
                    id = R.id.filter_menu;
                    FrameLayout filterMenu = (FrameLayout) ViewFinder.findChildViewById(id, rootView);

                    if (filterMenu != null) {
                        id = R.id.tabs;
                        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(id, rootView);

                        if (tabs != null) {
                            id = R.id.theme_container;
                            RecyclerView themeContainer = (RecyclerView) ViewFinder.findChildViewById(id, rootView);

                            if (themeContainer != null) {
                                id = R.id.account;
                                ImageView accountBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);

                                if (accountBtn != null) {
                                    return new MainScreenBinding(
                                        (ConstraintLayout) rootView, themes, libraryBtn, backBtn, filterMenu, tabs, themeContainer, accountBtn);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the missing id to its resource name for the error message, such as the entry
        // name of R.id.tabs.
        String missingId = rootView.getResources().getResourceName(id);

        // The message is the result of for__2.new__4 on two empty byte arrays followed by the
        // resource name. A missing view always ends in this NullPointerException and never in a
        // null return.
        throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
