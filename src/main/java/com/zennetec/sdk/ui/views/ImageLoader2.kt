/*
 * Builds the Glide urls and auth state that the image views load with. Its dependencies are
 * injected when the instance is built. createGlideUrl and createAuthenticatedGlideUrl add a bearer
 * Authorization header only for urls the model ties to the environment's host, or that sit under
 * its base. toAttachmentUrl turns attachment links into thumbnail requests sized from
 * setDimensions, so setDimensions must be called before a load. loadImage waits on a token Single
 * and only then runs the caller's Glide call.
 */
package com.zennetec.sdk.ui.views

import android.annotation.SuppressLint
import android.net.Uri
import com.zennetec.sdk.auth.AccessTokenRefresher
import com.zennetec.sdk.auth.AuthenticationManager
import com.zennetec.sdk.rest.models.general.UrlModel
import app.core2.AppComponent
import app.core2.ServiceNowManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import app.storage.FileVault2
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

open class ImageLoader2 {

    @Inject
    lateinit var fileVault: FileVault2

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var environment: AppComponent

    private var width = 0
    private var height = 0

    init {
        // If no environment component exists, nothing is injected and the lateinit fields stay
        // unset; tokenSingle checks for that case.
        ServiceNowManager.getInstance().environmentComponent?.injectView(this)
    }

    /**
     * Mobile App should specify required image sizes to load the appropriate size image.
     * Thumbnail size is override with 1 of 3 sizes - small(150x100), medium(320x240) or large(original)
     * based on the width and height of the view where it is loaded.
     */
    @Throws(UnsupportedOperationException::class)
    private fun buildImageUrl(imageURI: Uri, path: String): String {
        // Size choice: 0x0 means unknown and gives large, 140x90 gives small, 300x200 gives
        // medium, and 400x200 passes neither bound so it keeps large. A 0x50 view gives small,
        // because only both values being zero counts as unknown.
        var thumbnailSize = ThumbnailSize.LARGE.value
        if (width == 0 && height == 0) {
            thumbnailSize = ThumbnailSize.LARGE.value
        } else if (width <= 150 && height <= 100) {
            thumbnailSize = ThumbnailSize.SMALL.value
        } else if (width <= 320 && height <= 240) {
            thumbnailSize = ThumbnailSize.MEDIUM.value
        }
        // Only the scheme and authority are kept from the source uri, so its path and query are
        // replaced by the thumbnail path and the t parameter.
        val imageUrl = Uri.Builder()
            .authority(imageURI.authority)
            .scheme(imageURI.scheme)
            .path(path)
            .appendQueryParameter("t", thumbnailSize)
            .build()
            .toString()
        return imageUrl
    }

    private fun fetchToken() = authenticationManager.getRefreshToken()

    private fun tokenSingle(imageModel: UrlModel?): Single<String> {
        return if (::authenticationManager.isInitialized) {
            // A fresh access token is fetched only for the environment's own host while the
            // environment is not ready. Otherwise the stored refresh token is read, or an empty
            // string if there is none.
            if (imageModel?.isUrlHostSameAsEnvironment() == true && !environment.isReady()) {
                authenticationManager.getValidAccessToken()
            } else {
                Single.fromCallable { tokenOrEmpty(this) }
            }
        } else {
            // Emits an error, so loadImage reports it to onError and the Glide call never runs.
            Single.error(IllegalStateException("AuthenticationManager is not initialized"))
        }
    }

    private fun tokenOrEmpty(imageLoader: ImageLoader2): String {
        return imageLoader.authenticationManager.getRefreshToken().orEmpty()
    }

    /**
     * Reads the refresh token again on each call rather than using the value emitted by
     * tokenSingle.
     */
    private fun buildHeaders() = LazyHeaders.Builder()
        .addHeader("Authorization", AccessTokenRefresher.bearerValue(fetchToken()))
        .build()

    fun createGlideUrl(imageUrl: UrlModel, isLoadFull: Boolean): GlideUrl? {
        // Full loads keep the url as is; other loads may be rewritten to a thumbnail url.
        val fullUrl = if (isLoadFull) imageUrl.fullUrl else toAttachmentUrl(imageUrl.fullUrl)
        return if (fullUrl.isBlank()) null
        else if (imageUrl.isUrlHostSameAsEnvironment()) GlideUrl(fullUrl, buildHeaders())
        else GlideUrl(fullUrl)
    }

    fun createAuthenticatedGlideUrl(imageUrl: String): GlideUrl? {
        // With no environment id there is no base, so null is returned. For example, img.png and
        // /img.png both become base/img.png.
        val environmentUrl = ServiceNowManager.getInstance().environmentId ?: return null
        val urlBuilder = StringBuilder(environmentUrl)
        if (!imageUrl.startsWith("/")) {
            urlBuilder.append("/")
        }
        urlBuilder.append(imageUrl)
        return GlideUrl(urlBuilder.toString(), buildHeaders())
    }

    @SuppressLint("CheckResult")
    fun loadImage(
        urlModel: UrlModel?,
        onError: ((Throwable) -> Unit)?,
        glideLoad: () -> Unit,
    ) {
        // The subscription is not kept, so a load cannot be cancelled through it, and the emitted
        // token is not passed to glideLoad.
        tokenSingle(urlModel)
            .subscribe(SuccessConsumer(glideLoad, onError), ErrorConsumer(onError))
    }

    fun setDimensions(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun toAttachmentUrl(imageURL: String): String {
        var imageURL = imageURL
        try {
            val uri = Uri.parse(imageURL)
            val path = uri.path.orEmpty()
            val query = uri.query.orEmpty()

            // Having "sys_attachment.do" in url path and "sys_id=" in query string signifies the url as
            // an SN attachment url; and we need to reformat it to use image thumbnail API
            if (path.contains("sys_attachment.do") && query.contains("sys_id=")) {
                val targetId = uri.getQueryParameter("sys_id")
                if (targetId != null && !targetId.isBlank()) {
                    imageURL = buildImageUrl(uri, "$targetId.iix")
                }
            }
        } catch (ex: UnsupportedOperationException) {
            // On this exception the input url is returned unchanged.
            timber.log.Timber.Forest.e(ex)
        }
        return imageURL
    }

    private class SuccessConsumer(
        private val glideLoad: () -> Unit,
        private val onError: ((Throwable) -> Unit)?
    ) : Consumer<String> {

        override fun accept(token: String) {
            try {
                // Only IllegalArgumentException is caught here, and onError receives a new
                // Throwable with a fixed message rather than the original exception.
                glideLoad.invoke()
            } catch (e: IllegalArgumentException) {
                onError?.invoke(Throwable("Couldn't load image with Glide"))
                timber.log.Timber.Forest.e(e)
            }
        }
    }

    private class ErrorConsumer(
        private val callback: ((Throwable) -> Unit)?
    ) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            // The listener is told before the error is logged; with a null callback the failure is
            // only logged.
            callback?.invoke(e)
            timber.log.Timber.Forest.e(e)
        }
    }

    enum class ThumbnailSize(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large")
    }
}
