package com.zennetec.sdk.ui.views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zennetec.sdk.rest.models.general.UrlModel
import com.bumptech.glide.request.RequestListener

/**
 * Contract for a view that loads images from urls or files.
 * @suppress
 */
internal interface ImageLoadView2 : RequestListener<Drawable> {
    /**
     * Register a [ImageView.ScaleType] for the [ImageLoadView] view
     * @param scaleType the scale type
     */
    fun setScaleType(scaleType: ImageView.ScaleType)

    /**
     * Register the listener for [ImageLoadView.LoadListener.onFailure] and [ImageLoadView.LoadListener.onSuccess] events
     * @param loadListener for the successful or failure event
     */
    fun setLoadListener(loadListener: ImageLoadView.LoadListener)

    /**
     * Load a [UrlModel]
     * @param urlModel
     */
    fun loadUrl(urlModel: UrlModel?)

    /**
     * Load a [Uri.toString] files in the storage.
     * @param file variety of file uri strings to load
     */
    fun loadFiles(vararg file: String)

    /**
     * Load an error [DrawableRes] when loading failed
     * @param resource drawable res id
     */
    fun setErrorDrawable(resource: Int)
}
