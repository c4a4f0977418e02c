/*
 * Sets an ImageView's picture directly, without Glide. It takes either a drawable resource
 * resolved through AppCompatResources, which also handles vector drawables, or a Drawable given as
 * is.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources

object IconHelper {

    fun loadResource(context: Context, resId: Int, imageView: ImageView) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, resId))
    }

    fun loadDrawable(drawable: Drawable, imageView: ImageView) {
        imageView.setImageDrawable(drawable)
    }
}
