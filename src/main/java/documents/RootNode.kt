package documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.storage.DeletableItem

/** The root of a granted document tree. */
class RootNode(context: Context, treeDocUri: Uri) : DeletableItem(DocumentFile.fromTreeUri(context, treeDocUri)!!)
