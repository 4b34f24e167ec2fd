/*
 * Puts ImageLoadView behind a standard AppCompat image view. Every load, option and Glide callback
 * is forwarded to the delegate, which draws into this view. The two short constructors create the
 * delegate and point its view back here. The full constructor only stores the given delegate, so
 * its caller must set delegate.view before any load.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.GlideException
import com.zennetec.sdk.rest.models.general.UrlModel
import com.bumptech.glide.load.DataSource

/**
 * NowImageView The image view widget to display a resource.
 *
 * ## Overview:
 *
 * The `NowImageView` loads images from URLs with optional transformations like
 * rounded corners, circular crops, and face-centered crops.
 */
class NowImageView : AppCompatImageView, ImageLoadView2 {

    val delegate: ImageLoadView

    constructor(
        context: Context,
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

    constructor(context: Context) : this(context, null, 0, ImageLoadView()) {
        delegate.view = this
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, ImageLoadView()) {
        delegate.view = this
    }

    fun setPlaceholder(drawable: Drawable) {
        delegate.setPlaceholder(drawable)
    }

    /**
     * A resource id that resolves to no drawable leaves the earlier placeholder in place.
     */
    fun setPlaceholder(@DrawableRes resource: Int) {
        val placeholder = ContextCompat.getDrawable(context, resource)

        if (placeholder != null) {
            delegate.setPlaceholder(placeholder)
        }
    }

    /**
     * Loads the url as is, with no thumbnail rewrite, so setDimensions has no effect here.
     */
    override fun loadUrl(urlModel: UrlModel?) {
        delegate.loadUrl(urlModel)
    }

    /**
     * This path rewrites attachment links to a thumbnail sized by setDimensions.
     */
    fun loadAuthenticatedUrl(urlModel: UrlModel?) {
        delegate.loadAuthenticatedUrl(urlModel)
    }

    fun loadUrlString(url: String?) {
        delegate.loadUrlString(url)
    }

    fun loadUri(uri: Uri?) {
        delegate.loadUri(uri)
    }

    fun loadDrawable(drawable: Drawable?) {
        delegate.loadDrawable(drawable)
    }

    override fun loadFiles(vararg file: String) {
        delegate.loadFiles(*file)
    }

    /**
     * The delegate's own setErrorDrawable throws, so the id is resolved here with this view's
     * context and passed on as a drawable, which may be null.
     */
    override fun setErrorDrawable(@DrawableRes resource: Int) {
        delegate.setErrorImage(ContextCompat.getDrawable(context, resource))
    }

    override fun setLoadListener(loadListener: ImageLoadView.LoadListener) {
        delegate.setLoadListener(loadListener)
    }

    /**
     * Handled by the framework view, since the delegate's version throws.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        super.setScaleType(scaleType)
    }

    fun setCornerRadius(radius: Int) {
        delegate.setCornerRadius(radius)
    }

    fun setTransformation(transformation: ImageLoadView.ImageTransformation) {
        delegate.setTransformation(transformation)
    }

    /**
     * The delegate returns false, so Glide still goes on to update its target.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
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

    /**
     * Call this before loadAuthenticatedUrl; the values stay until they are set again.
     */
    fun setDimensions(width: Int, height: Int) {
        delegate.setDimensions(width, height)
    }
}
