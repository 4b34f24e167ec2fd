/*
 * Gives PhotoView's zoomable image view the same delegated loading as NowImageView. Settings and
 * loads are passed to an ImageLoadView whose target view is this one. Only the two-argument
 * constructor creates the delegate and links it back. A caller of the full constructor must set
 * delegate.view itself.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.GlideException
import com.github.chrisbanes.photoview.PhotoView
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.DataSource

/**
 * ZoomableNowImageView The image view widget to display a resource.
 *
 * ## Overview:
 *
 * The `ZoomableNowImageView` is a zoomable [PhotoView] that loads images from URLs with optional
 * transformations like rounded corners, circular crops, and face-centered crops.
 */
class ZoomableNowImageView : PhotoView, ImageLoadView2 {

    val delegate: ImageLoadView

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        delegate: ImageLoadView,
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.delegate = delegate
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, ImageLoadView()) {
        delegate.view = this
    }

    fun setPlaceholder(drawable: Drawable) {
        delegate.setPlaceholder(drawable)
    }

    fun setPlaceholder(@DrawableRes resource: Int) {
        // Context may be null here, in which case the placeholder is left unchanged.
        val placeholder = context?.getDrawable(resource)
        if (placeholder != null) {
            delegate.setPlaceholder(placeholder)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmap(urlModel: UrlModel?): Bitmap? {
        // Blocks the calling thread on Glide's future until the bitmap is ready, so it must run
        // off the main thread. An empty url shows the error drawable and returns null.
        return delegate.loadBitmap(urlModel)
    }

    override fun loadUrl(urlModel: UrlModel?) {
        // Uses the full url with no thumbnail rewrite.
        delegate.loadUrl(urlModel)
    }

    override fun loadFiles(vararg file: String) {
        delegate.loadFiles(*file)
    }

    override fun setErrorDrawable(@DrawableRes resource: Int) {
        // Resolved here because the delegate cannot resolve resource ids. A null context or a
        // missing resource sets the error drawable to null.
        delegate.setErrorImage(context?.getDrawable(resource))
    }

    override fun setLoadListener(loadListener: ImageLoadView.LoadListener) {
        delegate.setLoadListener(loadListener)
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // Left to PhotoView, which handles scaling, since the delegate's version throws.
        super.setScaleType(scaleType)
    }

    fun setCornerRadius(radius: Int) {
        delegate.setCornerRadius(radius)
    }

    fun setTransformation(transformation: ImageLoadView.ImageTransformation) {
        delegate.setTransformation(transformation)
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Returns the delegate's false, leaving Glide to set the result on its target.
        return delegate.onResourceReady(
            resource,
            model,
            target,
            dataSource,
            isFirstResource
        )
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        return delegate.onLoadFailed(e, model, target, isFirstResource)
    }
}
