/*
 * Abstracts running a query for a Uri and returning the resulting Cursor.
 */
package imaging;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorProvider {
    Cursor queryUri(Uri uri);
}
