/*
 * Loads a remote image as a bitmap through Glide and shows it as a view's background, not as image
 * content. loadThumbnail sizes the request to the view's measured size, switches to the original
 * image size for wrap-content views, and attaches a ThumbnailRequestListener. It then hands the
 * result to ThumbnailTarget. The target can tint the bitmap with the given opacity before wrapping
 * it in a BitmapDrawable. When the load is cleared or fails, it puts the placeholder or error
 * drawable on the background.
 */
package app.upload2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.account.GlideRequestBuilder
import app.account.GlideUtils
import com.zennetec.sdk.rest.models.general.UrlModel

class ImageLoader2(private val context: Context) : com.zennetec.sdk.ui.views.ImageLoader2() {
    private class ThumbnailTarget internal constructor(view: View, private val opacity: Int) : com.bumptech.glide.request.target.CustomViewTarget<View, Bitmap>(view) {
        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            var newBitmap: Bitmap? = resource
            // An opacity of -1 means no tint. If the tinted result is null, the background is left
            // as it was.
            if (opacity != -1) {
                newBitmap = DrawableFactory.tintBitmap(newBitmap as Bitmap, opacity)
            }
            if (newBitmap != null) {
                view.background = BitmapDrawable(view.context.resources, newBitmap)
            }
        }
    }

    // Wrap-content views are loaded at the original image size
    private fun applyOverrideSize(requestBuilder: GlideRequestBuilder<Bitmap>, view: View): GlideRequestBuilder<Bitmap> {
        var newBuilder = requestBuilder
        // One wrap-content dimension is enough. Int.MIN_VALUE is Glide's original-size value, so
        // the image is fetched unscaled. The view must have layoutParams, or this throws.
        if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            newBuilder = requestBuilder.override(Int.MIN_VALUE, Int.MIN_VALUE)
        }
        return newBuilder
    }

    @SuppressLint("CheckResult")
    fun loadThumbnail(url: UrlModel, view: View, opacity: Int) {
        val transformations: ArrayList<com.bumptech.glide.load.resource.bitmap.BitmapTransformation> = ArrayList()
        // An unmeasured view, with width or height 0, asks for Int.MIN_VALUE on that dimension,
        // which Glide treats as the original size.
        val width = if (view.width != 0) view.width else Int.MIN_VALUE
        val height = if (view.height != 0) view.height else Int.MIN_VALUE
        val requestOptions: com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> = com.bumptech.glide.request.RequestOptions()
        // Wrap-content is applied after override, so it replaces the measured size.
        applyOverrideSize(
            GlideUtils.getRequestManager(context.applicationContext)
                .asBitmap()
                .load(createGlideUrl(url, false))
                .override(width, height),
            view,
        )
            .apply(requestOptions.transform(*transformations.toTypedArray()))
            .listener(ThumbnailRequestListener())
            .into(ThumbnailTarget(view, opacity))
    }
}
