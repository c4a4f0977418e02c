/*
 * Intercepts commitContent on a wrapped InputConnection and offers the content to a
 * CommitContentHandler first.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import contentcommit.CommitContentHandler;

public final class InputConnectionWrapperCompat extends InputConnectionWrapper {
    public final CommitContentListener mListener;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // The platform object is wrapped only when it is non-null and the level is 25 or later;
        // otherwise the handler gets null. When the handler returns false, the call goes on to the
        // wrapped connection.
        return ((CommitContentHandler) this.mListener).onCommitContent(inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new InputContentInfoCompat(new InputContentInfoCompat.Api25Impl(inputContentInfo)), i, bundle) ? true : super.commitContent(inputContentInfo, i, bundle);
    }

    public InputConnectionWrapperCompat(InputConnection inputConnection, CommitContentHandler commitContentHandler) {
        // Passing false makes the wrapper non-mutable, so its target cannot later be replaced
        // through setTarget.
        super(inputConnection, false);
        this.mListener = commitContentHandler;
    }
}
