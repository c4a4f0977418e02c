/*
 * Tells a GridLayoutManager how many spans each adapter position fills, by reading the view type
 * of the matching entry in the fragment's list.
 */
package app.guide.splash;

import app.logging.CrashLogger;

import androidx.recyclerview.widget.GridLayoutManager;

import app.norroria.cleaner.ui.guide.GuideScanPhoneInfoFragment;

public final class FragmentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GuideScanPhoneInfoFragment fragment;

    public FragmentSpanSizeLookup(GuideScanPhoneInfoFragment fragment) {
        this.fragment = fragment;
    }

    // Items of type 2 take one span, all others take two
    @Override
    public final int getSpanSize(int position) {
        GuideScanPhoneInfoFragment fragment = this.fragment;

        int spanSize;
        // An empty list gives 2. Any exception, such as looking up a position the list lacks, is
        // logged and gives 1, so the grid still gets a valid size.
        try {
            if (!fragment.getList().isEmpty()) {
                if (fragment.getList().get(position).getViewType() == 2) {
                    spanSize = 1;
                    return spanSize;
                }
            }

            spanSize = 2;
        } catch (final Exception e) {
            CrashLogger.logException(e);
            return 1;
        }
        return spanSize;
    }
}
