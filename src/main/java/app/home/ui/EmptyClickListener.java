/*
 * Click handler that does nothing when its view is clicked.
 */
package app.home.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override public void onClick ( final View view ) {
        // Clicks are intentionally ignored.
    }
}
