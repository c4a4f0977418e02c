/*
 * Turns an activity_feedback tree into a binding. inflate builds the tree, and bind looks up each
 * required child in a fixed order, building the object only when all three are found.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.norroria.cleaner.R;
import app.views.ViewFinder;

/** Views of the feedback screen (activity_feedback): the text box, the submit text and the toolbar. */
public final class FeedbackBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final TextView submitView;
    public final Toolbar toolbar;

    public FeedbackBinding(ConstraintLayout root, EditText editText, TextView submitView, Toolbar toolbar) {
        this.root = root;
        this.editText = editText;
        this.submitView = submitView;
        this.toolbar = toolbar;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params aren't applied until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public static FeedbackBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception names the first missing view.
        // The root must be a ConstraintLayout, or the cast fails.
        int id = R.id.feedback_edit;
        EditText editText = (EditText) ViewFinder.findChildViewById(id, rootView);
        if (editText != null) {
            id = R.id.submit_text;
            TextView submitView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (submitView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
                if (toolbar != null) {
                    return new FeedbackBinding((ConstraintLayout) rootView, editText, submitView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
