package com.zennetec.nowchat.utilities

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zennetec.nowchat.helpers.UrlUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.roundToInt

/**
 * Utility to help load images asynchronously via Picasso
 */
class ImageLoader(
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val resources: Resources
) {
    /**
     * Caps decoded images at three quarters of the screen height; for a 2400 px tall display this
     * is 1800.
     */
    private val maxResizeHeight = (resources.displayMetrics.heightPixels * 0.75).roundToInt()

    /**
     * Load [fullUrl] into [imageView]
     *
     * @param[imageView] Image layout container to load the image into
     * @param[fullUrl] A full urlString from which to load the image
     * @param[placeholder] A resource ID representing the placeholder drawable. null by default
     * @param[transform] A transform to apply to the loaded image. null by default
     * @param[placeholderDrawable] A drawable representing the placeholder. null by default
     * @param[onImageLoadSuccess] Called when the image finished loading successfully. null by default
     * @param[onImageLoadFailed] Called when the image failed to load. null by default
     */
    private fun load(
        imageView: ImageView,
        fullUrl: String,
        placeholder: Int? = null,
        transform: Transformation? = null,
        placeholderDrawable: Drawable? = null,
        onImageLoadSuccess: (() -> Unit)? = null,
        onImageLoadFailed: ((Exception) -> Unit)? = null
    ) {
        // The placeholder, transform and resize calls all modify this one request before it is
        // started by into().
        val requestCreator = picasso.load(fullUrl)

        if (placeholder != null) {
            requestCreator.placeholder(placeholder)
        }

        // Applied after the resource placeholder, so when both are given the drawable is the one
        // shown.
        if (placeholderDrawable != null) {
            requestCreator.placeholder(placeholderDrawable)
        }

        if (transform != null) {
            requestCreator.transform(transform)
        }

        // A target width of 0 lets Picasso derive the width from the height, keeping the aspect
        // ratio.
        requestCreator
            .resize(0, maxResizeHeight)
            .onlyScaleDown()
            .into(
                imageView,
                object : Callback {
                    // Both callbacks are optional; with none supplied the load still runs and its
                    // outcome is simply not reported.
                    override fun onSuccess() {
                        onImageLoadSuccess?.invoke()
                    }

                    override fun onError(e: Exception) {
                        onImageLoadFailed?.invoke(e)
                    }
                }
            )
    }

    /**
     * A way for external users to load images via Picasso easily.
     *
     * @param[imageView] Image layout container to load the image into.
     * @param[imageUrl] URL of the image to load (does NOT need to be absolute).
     * @param[absolutePathifyUrlString] Whether the imageUrl should be absolutePathified
     * @param[placeholder] Resource ID representing the placeholder drawable.
     * @param[transform] Transform to apply to the loaded image.
     * @param[placeholderDrawable] Drawable representing the placeholder.
     * @param[onImageLoadSuccess] Optional lambda of callback when the image finished loading successfully.
     * @param[onImageLoadFailed] Optional lambda of callback when the image failed to load.
     */
    fun loadImage(
        imageView: ImageView,
        imageUrl: String,
        absolutePathifyUrlString: Boolean = true,
        placeholder: Int? = null,
        transform: Transformation? = null,
        placeholderDrawable: Drawable? = null,
        onImageLoadSuccess: (() -> Unit)? = null,
        onImageLoadFailed: ((Exception) -> Unit)? = null
    ) {
        load(
            imageView = imageView,
            fullUrl = if (absolutePathifyUrlString) {
                // Relative URLs must be made absolute here, since Picasso cannot resolve them
                // against the instance base URL.
                urlUtils.absolutePathifyUrlString(imageUrl)
            } else {
                imageUrl
            },
            placeholder = placeholder,
            transform = transform,
            placeholderDrawable = placeholderDrawable,
            onImageLoadSuccess = onImageLoadSuccess,
            onImageLoadFailed = onImageLoadFailed
        )
    }
}
