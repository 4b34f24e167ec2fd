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
import com.zennetec.sdk.ui.views.BaseImageLoader

class ImageLoader2(private val context: Context) : BaseImageLoader() {
    /**
     * Draws the loaded bitmap as the view background, not as image content.
     */
    private class ThumbnailTarget internal constructor(view: View, private val opacity: Int) : h2.d<View, Bitmap>(view) {
        override fun l(placeholder: Drawable?) {
            b.background = placeholder
        }

        override fun m(errorDrawable: Drawable?) {
            b.background = errorDrawable
        }

        override fun i(resource: Bitmap, transition: i2.b<in Bitmap>?) {
            var newBitmap: Bitmap? = resource
            // An opacity of -1 means no tint.
            if (opacity != -1) {
                newBitmap = DrawableFactory.tintBitmap(newBitmap as Bitmap, opacity)
            }
            // If tinting yields null, the background is left unchanged.
            if (newBitmap != null) {
                b.background = BitmapDrawable(b.context.resources, newBitmap)
            }
        }
    }

    // Wrap-content views are loaded at the original image size
    private fun applyOverrideSize(requestBuilder: GlideRequestBuilder<Bitmap>, view: View): GlideRequestBuilder<Bitmap> {
        var newBuilder = requestBuilder
        if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            newBuilder = requestBuilder.t1(Int.MIN_VALUE)
        }
        return newBuilder
    }

    @SuppressLint("CheckResult")
    fun loadThumbnail(url: UrlModel, view: View, opacity: Int) {
        val transformations: ArrayList<com.bumptech.glide.load.resource.bitmap.BitmapTransformation> = ArrayList()
        // A size of 0 (view not yet laid out) falls back to Int.MIN_VALUE, the same original-size
        // value used for wrap-content below.
        val width = if (view.width != 0) view.width else Int.MIN_VALUE
        val height = if (view.height != 0) view.height else Int.MIN_VALUE
        val requestOptions: com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> = com.bumptech.glide.request.RequestOptions()
        // Wrap-content is applied after h0, so it overrides the measured size.
        applyOverrideSize(
            GlideUtils.getRequestManager(context.applicationContext)
                .c()
                .U0(createGlideUrl(url, false))
                .h0(width, height),
            view,
        )
            .a(requestOptions.z0(*transformations.toTypedArray()))
            .Q0(ThumbnailRequestListener())
            .L0(ThumbnailTarget(view, opacity))
    }
}
