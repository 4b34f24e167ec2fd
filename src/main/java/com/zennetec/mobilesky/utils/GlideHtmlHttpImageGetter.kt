package com.zennetec.mobilesky.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.RequestManager
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the [Html.ImageGetter] interface and loads the image resource at the given src URL using Glide to a [BitmapDrawable].
 * Once the image loads, the image is scaled down to be at most as wide as the [TextView], maintaining aspect ratio.
 *
 * You can use this class to allow [android.text.Html.fromHtml] to load images.
 */
class GlideHtmlHttpImageGetter(
    private val lifecycleScope: LifecycleCoroutineScope?,
    // Resources instance to load the drawable into
    private val resources: Resources,
    // The Glide instance to use for background image downloads
    private val glide: RequestManager,
    // The TextView instance where the spanned text will be used (for layout invalidation and maximum image width calculation)
    private val textView: TextView,
) : Html.ImageGetter {
    override fun getDrawable(src: String?): Drawable {
        // Create a placeholder drawable to get working in the spanned text
        val result = PlaceholderBitmapDrawable(resources, null)

        // Create a coroutine
        val coroutineScope = lifecycleScope ?: CoroutineScope(Dispatchers.IO)
        // Runs on IO because the Glide get() call blocks until the bitmap loads; runCatching drops
        // any load or scaling failure, leaving the placeholder empty.
        coroutineScope.launch(Dispatchers.IO) {
            runCatching {
                // Fetch the remote image as a bitmap
                val bitmap = glide.asBitmap()
                    .load(src)
                    .submit()
                    .get()
                // Wrap the bitmap in a BitmapDrawable
                val drawable = BitmapDrawable(resources, bitmap)

                // View sizes and the TextView must be touched on the main thread.
                withContext(Dispatchers.Main) {
                    // Try to scale the bitmap to fit within the width of the TextView
                    val scaleX = textView.width / drawable.intrinsicWidth.toFloat()
                    // Constrain to 1.0 so we don't scale up
                    val scale = minOf(1f, scaleX)
                    // Example: a 1000x500 image in a 400 px wide TextView scales by 0.4 to
                    // 400x200; narrower images keep their size since scale is capped at 1. A
                    // TextView not yet laid out (width 0) gives 0x0.
                    val scaledWidth = (drawable.intrinsicWidth * scale).roundToInt()
                    val scaledHeight = (drawable.intrinsicHeight * scale).roundToInt()

                    // Size the drawable to the scaled size
                    drawable.setBounds(
                        0,
                        0,
                        scaledWidth,
                        scaledHeight
                    )
                    result.setDrawable(drawable)
                    // The placeholder bounds must match too, since the span reserves space from
                    // the placeholder, not the inner drawable.
                    result.setBounds(
                        0,
                        0,
                        scaledWidth,
                        scaledHeight
                    )

                    // Invalidate the TextView layout to allow our new image to be accounted for:
                    textView.invalidate()
                    // and set the TextView content with the spanned text again to ensure the placeholder is replaced correctly:
                    textView.text = textView.text
                }
            }
        }

        // Returned at once with empty bounds; the real image is filled in later, once it loads.
        return result
    }

    /**
     * Placeholder [Drawable] to use when the image load is an
     * asynchronous operation.
     *
     * Allows for the actual resource to be sized appropriately once known.
     */
    class PlaceholderBitmapDrawable(
        res: Resources, bitmap: Bitmap?,
    ) : BitmapDrawable(res, bitmap) {
        // The underlying drawable to use for actual content rendering
        private var drawable: Drawable? = null

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }

        /**
         * Only the wrapped drawable is drawn, never the placeholder's own bitmap.
         */
        override fun draw(canvas: Canvas) {
            // If the drawable is not null, render it
            // Otherwise the image has not loaded yet and nothing is rendered
            drawable?.draw(canvas)
        }
    }
}
