/*
 * Stores the given MIME type array directly on the EditorInfo's contentMimeTypes field, replacing
 * any earlier value.
 */
package inputcontent;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
