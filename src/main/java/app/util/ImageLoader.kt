package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.analytics.DrawableVisibilityCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/** Loads pictures into image views with Glide. */
object ImageLoader {

    /** Loads [model] (a drawable, path, uri or resource id) with optional placeholder, error image, listener and corner radius. */
    @JvmStatic
    @JvmOverloads
    fun load(
        context: Context,
        model: Any?,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        listener: RequestListener<Drawable>? = null,
        radius: Int? = null
    ) {
        var request = Glide.with(context).load(model)
        if (radius != null && radius > 0) {
            request = request.apply(RequestOptions().transform(RoundedCorners(radius)))
        }
        if (placeholder != null) {
            request = request.placeholder(placeholder)
        }
        if (error != null) {
            request = request.error(error)
        }
        if (listener != null) {
            request = request.listener(listener)
        }
        request.into(imageView)
    }

    /**
     * The picture of a file by its type code: 101 and 102 load the file itself (102 shows [badgeView] once it
     * has loaded), 103 and 104 show a fixed icon. [badgeView] is hidden otherwise.
     */
    @JvmStatic
    fun loadFileImage(context: Context, type: Int, path: String, imageView: ImageView, badgeView: ImageView) {
        val radius = 10
        when (type) {
            101 -> {
                load(context, path, imageView, radius = radius)
                badgeView.visibility = View.GONE
            }
            102 -> load(context, path, imageView, 2131165679, 2131165679, DrawableVisibilityCallback(badgeView), radius)
            103 -> {
                IconHelper.loadResource(context, 2131165668, imageView)
                badgeView.visibility = View.GONE
            }
            104 -> {
                IconHelper.loadResource(context, 2131165671, imageView)
                badgeView.visibility = View.GONE
            }
        }
    }
}
