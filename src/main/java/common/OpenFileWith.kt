package common

import android.content.Context
import android.content.Intent
import android.net.Uri

// Lets the user pick an app to view the file.
fun openFileWith(context: Context, uri: Uri, mimeType: String?, title: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, mimeType)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, title))
}
