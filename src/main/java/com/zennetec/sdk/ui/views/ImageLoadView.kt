package com.zennetec.sdk.ui.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import com.zennetec.sdk.rest.models.general.UrlModel
import app.core2.ServiceNowManager
import facecrop.FaceCenterCrop
import com.bumptech.glide.request.RequestOptions
import app.account.GlideRequestBuilder
import app.account.GlideUtils
import com.bumptech.glide.request.target.CustomViewTarget
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.DataSource

/**
 * Displays an image in the given view.
 * It supports partial url loading relative to the ServiceNowManager environment.
 * Supported image resources sourced from public url, authenticated url, Uri, drawable and file vault
 */
class ImageLoadView : ImageLoader2(), ImageLoadView2 {

    enum class ImageTransformation {
        CIRCLE_CROP,
        CENTER_CROP,
        FACE_CROP,
        CENTER_INSIDE,
        FIT_CENTER
    }

    private var placeholder: Drawable? = null
    /**
     * Null by default, so showFallback then clears the view's image.
     */
    private var errorDrawable: Drawable? = null
    private var loadListener: LoadListener? = null
    /**
     * CENTER_CROP applies unless replaced. setTransformation takes a non-null value, so it cannot
     * be cleared through it.
     */
    private var transformation: ImageTransformation? = ImageTransformation.CENTER_CROP
    private var cornerRadius = 0

    /**
     * Set by the wrapping view after construction. Every load reads it, so loading before
     * assignment throws.
     */
    lateinit var view: AppCompatImageView

    init {
        // Runs after ImageLoader2's init, so injection is attempted a second time.
        ServiceNowManager.getInstance().environmentComponent?.injectView(this)
    }

    private fun showFallback(view: AppCompatImageView) {
        view.setImageDrawable(errorDrawable)
    }

    private fun applyOptions(
        requestBuilder: GlideRequestBuilder<Drawable>,
        view: AppCompatImageView,
    ): GlideRequestBuilder<Drawable> {
        val transformations = mutableListOf<BitmapTransformation>()
        transformation?.let {
            transformations.add(toGlideTransformation(it))
        }
        // A radius of zero or less adds nothing. A positive radius is added after the shape
        // transformation.
        if (cornerRadius > 0) {
            transformations.add(RoundedCorners(cornerRadius))
        }
        val options = requestBuilder
            .placeholder(placeholder)
            .error(errorDrawable)
            .let { builder ->
                // Load the original size when the view wraps its content
                overrideSizeIfWrapContent(builder, view)
            }
            .apply(RequestOptions().transform(*transformations.toTypedArray()))
        return options
    }

    private fun toGlideTransformation(imageTransformation: ImageTransformation): BitmapTransformation {
        return when (imageTransformation) {
            ImageTransformation.CIRCLE_CROP -> CircleCrop()
            ImageTransformation.CENTER_CROP -> com.bumptech.glide.load.resource.bitmap.CenterCrop()
            ImageTransformation.FACE_CROP -> FaceCenterCrop()
            ImageTransformation.CENTER_INSIDE -> CenterInside()
            ImageTransformation.FIT_CENTER -> FitCenter()
        }
    }

    private fun passThrough(
        requestBuilder: GlideRequestBuilder<Drawable>,
    ): GlideRequestBuilder<Drawable> {
        return requestBuilder
    }

    private fun overrideSizeIfWrapContent(
        requestBuilder: GlideRequestBuilder<Drawable>,
        view: AppCompatImageView,
    ): GlideRequestBuilder<Drawable> {
        // Reads layoutParams without a null check, so the view must already have layout params.
        // Either dimension wrapping its content is enough.
        if (
            view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
            view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            return requestBuilder.override(Int.MIN_VALUE, Int.MIN_VALUE)
        }
        return requestBuilder
    }

    /**
     * Loads the full image once a token is available; a failure is reported to the load listener.
     * @param url url of the image resource
     */
    override fun loadUrl(url: UrlModel?) {
        // A null or empty model shows the fallback without notifying the listener.
        if (url == null || url.isEmpty()) {
            showFallback(view)
            return
        }
        // Token failures reach the listener only as a generic RuntimeException, and the original
        // is logged.
        loadImage(url, onError = { loadListener?.onError(RuntimeException("Fail To load image with authorization")) }) {
            passThrough(
                applyOptions(
                    GlideUtils.getRequestManager(view).loadObject(createGlideUrl(url, true)),
                    view,
                )
            ).listener(this).into(ImageViewTarget(view))
        }
    }

    /**
     * Loads the image once a token is available. Attachment urls are switched to the
     * thumbnail size that fits the view dimensions.
     * @param url url of the image resource
     */
    fun loadAuthenticatedUrl(url: UrlModel?) {
        if (url == null || url.isEmpty()) {
            showFallback(view)
            return
        }
        // Passing null means token failures here are only logged and never reach the listener.
        loadImage(url, null) {
            // false keeps attachment urls rewritten to the thumbnail path, sized from
            // setDimensions.
            passThrough(
                applyOptions(
                    GlideUtils.getRequestManager(view).loadObject(createGlideUrl(url, false)),
                    view,
                )
            ).listener(this).into(ImageViewTarget(view))
        }
    }

    fun loadUrlString(url: String?) {
        if (url == null || url.isBlank()) {
            showFallback(view)
            return
        }
        // Does not wait for a token. Headers use whatever refresh token is available at call time.
        passThrough(
            applyOptions(
                GlideUtils.getRequestManager(view)
                    .loadObject(createAuthenticatedGlideUrl(url)), view)
        ).listener(this).into(ImageViewTarget(view))
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmap(urlModel: UrlModel?): Bitmap? {
        return if (urlModel == null || urlModel.isEmpty()) {
            showFallback(view)
            null
        } else {
            // get() blocks until the load finishes.
            GlideUtils.getRequestManager(view).asBitmap().load(createGlideUrl(urlModel, true)).submit().get()
        }
    }

    /**
     * Supported image resource sourced from file vault
     * @param file path of the cached vault file
     */
    override fun loadFiles(vararg file: String) {
        if (!this.fileVault.hasFile(*file)) {
            showFallback(view)
            return
        }
        val inputStream = fileVault.openInputStream(*file)
        applyOptions(GlideUtils.getRequestManager(view).loadObject(inputStream), view)
            .listener(this).into(ImageViewTarget(view))
    }

    /**
     * Supported image resources sourced from Uri. Example 'content://'
     * @param uri media/Content Uri containing image resource
     */
    fun loadUri(uri: Uri?) {
        if (uri == null) {
            // A null uri goes straight to c, so the listener sees the GlideException. No fallback
            // drawable is set.
            onLoadFailed(GlideException("Uri can't be null"), null, ImageViewTarget(view), true)
            return
        }
        val requestManager = GlideUtils.getRequestManager(view)
        // Without a scheme, the uri is loaded as a plain path string.
        val requestBuilder = (if (uri.scheme != null) {
            requestManager.loadUri(uri)
        } else {
            requestManager.load(uri.path)
        })
        applyOptions(requestBuilder, view).listener(this).into(ImageViewTarget(view))
    }

    /**
     * Supported image resources sourced from Drawables.
     * @param drawable drawable
     */
    fun loadDrawable(drawable: Drawable?) {
        applyOptions(GlideUtils.getRequestManager(view).loadDrawable(drawable), view)
            .listener(this).into(ImageViewTarget(view))
    }

    /**
     * @param radius corner radius
     */
    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }

    /**
     * @param transformation to apply to origin image
     */
    fun setTransformation(transformation: ImageTransformation) {
        this.transformation = transformation
    }

    /**
     * @param errorDrawable drawable shown as the fallback when no image can be loaded
     */
    fun setErrorImage(errorDrawable: Drawable?) {
        this.errorDrawable = errorDrawable
    }

    /**
     * @param placeholder drawable shown while the image loads
     */
    fun setPlaceholder(placeholder: Drawable) {
        this.placeholder = placeholder
    }

    /**
     * Allow to track the loaded images
     */
    override fun setLoadListener(loadListener: LoadListener) {
        this.loadListener = loadListener
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        loadListener?.onComplete()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // If the first root cause of e is an EncryptedAttachmentException, that is reported in
        // place of e, so listeners can tell it apart. Otherwise e itself is reported, possibly
        // null.
        loadListener?.onError(e?.rootCauses?.firstOrNull() as? EncryptedAttachmentException ?: e)
        return false
    }

    private class ImageViewTarget(view: AppCompatImageView) :
        CustomViewTarget<AppCompatImageView, Drawable>(
            view,
        ) {

        /**
         * The transition argument is not used; the drawable is set directly.
         */
        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setImageDrawable(errorDrawable)
        }
    }

    override fun setErrorDrawable(@DrawableRes resource: Int) {
        // Wrapping views override this. Reaching it here always throws.
        throw UnsupportedOperationException("Delegating class must implement this method since NowImageDelegate does not have a context")
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        throw UnsupportedOperationException("Delegating class must implement this method since it should be inherited from the framework's View class")
    }

    /**
     * Listener called with result of successful or unsuccessful loading of the resource
     */
    interface LoadListener {
        fun onError(e: Exception?)
        fun onComplete()
    }
}
