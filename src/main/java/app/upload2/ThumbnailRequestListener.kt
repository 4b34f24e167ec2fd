/*
 * Glide listener for thumbnail bitmap loads that does nothing on success or failure. Returning
 * false from both callbacks lets Glide go on to the target, so ThumbnailTarget still sets the
 * bitmap or the error drawable.
 */
package app.upload2

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

class ThumbnailRequestListener internal constructor() : com.bumptech.glide.request.RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Bitmap>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }
}
