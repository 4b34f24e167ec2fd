package app.upload2

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

/**
 * Both callbacks return false, so the target still receives the bitmap or the error drawable.
 */
class ThumbnailRequestListener internal constructor() : com.bumptech.glide.request.RequestListener<Bitmap> {
    override fun c(e: GlideException?, model: Any?, target: h2.i<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun k(
        resource: Bitmap,
        model: Any,
        target: h2.i<Bitmap>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }
}
