/*
 * Shows an image fetched over the network by Picasso inside a Compose Image, reporting load
 * progress to an optional callback. Picasso and UrlUtils are read from composition locals that an
 * ancestor must provide. The url is turned into an absolute path and then loaded off the main
 * thread. The result replaces an empty painter held in state, which redraws the Image. In preview
 * mode a fixed drawable is drawn instead, and nothing is loaded.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ComposeImageLoader {

    /**
     * Reading current without a provider above the composable calls error, which throws
     * IllegalStateException; the same holds for the UrlUtils local below.
     */
    val LocalPicassoSupplier: ProvidableCompositionLocal<Picasso> =
            compositionLocalOf<Picasso> { error("No theme colors provided") }

    val LocalUrlUtilsSupplier: ProvidableCompositionLocal<UrlUtils> =
            compositionLocalOf<UrlUtils> { error("No theme colors provided") }

    @ExcludeFromJacocoGeneratedReport
    @Composable
    fun NetworkImage(
            modifier: Modifier = Modifier,
            url: String,
            contentDescription: String?,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = DefaultAlpha,
            colorFilter: ColorFilter? = null,
            onState: ((ComposeImageState) -> Unit)? = null,
            composePreviewImageSize: Dp = 100.dp
    ) {
        // In a preview, the placeholder is sized by composePreviewImageSize and ignores the
        // caller's modifier. The early return skips the locals and the network load.
        if (LocalInspectionMode.current) {
            Image(
                    painter = painterResource(R.drawable.ic_photo_size_select_large_black_24dp),
                    contentDescription = "Default image",
                    modifier = Modifier.size(composePreviewImageSize)
            )
            return
        }
        val utilsSupplier = LocalUrlUtilsSupplier.current
        val picasso = LocalPicassoSupplier.current
        // Keyed on url, so the path is resolved again only when url changes. The new value
        // restarts the LaunchedEffect.
        val fullUrl = remember(url) { mutableStateOf(utilsSupplier.absolutePathifyUrlString(url)) }
        // Draws nothing until the bitmap has been loaded
        val painter = remember {
            // remember has no key, so after a url change the previous bitmap stays on screen until
            // the new one has loaded.
            mutableStateOf<Painter>(object : Painter() {
                // With no intrinsic size, the Image takes its size only from the modifier and the
                // incoming constraints.
                override val intrinsicSize: Size
                    get() = Size.Unspecified

                override fun DrawScope.onDraw() {
                }
            })
        }

        // A change of key, or leaving the composition, cancels the running coroutine and starts a
        // new one.
        LaunchedEffect(fullUrl.value) {
            onState?.invoke(ComposeImageState.Loading(true))
            try {
                val result = withContext(Dispatchers.IO) {
                    // Picasso's get is a blocking call, hence the IO dispatcher.
                    val bitmap = picasso.load(fullUrl.value).get()
                    val bitmapPainter = BitmapPainter(bitmap.asImageBitmap())
                    // Writing the snapshot state recomposes the Image with the loaded bitmap.
                    painter.value = bitmapPainter
                    Pair(bitmap, bitmapPainter)
                }
                onState?.invoke(
                        ComposeImageState.Success(
                                ComposeImageState.Result(
                                        result.first,
                                        result.second
                                )
                        )
                )
            } catch (cancelled: CancellationException) {
                // Rethrowing keeps cancellation from being reported as Error, and Loading(false)
                // is then not sent either.
                throw cancelled
            } catch (error: Throwable) {
                // Falls back to the exception's class name when its message is null.
                onState?.invoke(
                        ComposeImageState.Error(
                                error.message ?: error::class.java.name
                        )
                )
            }
            // Reached after either success or error, so callers see Loading(true), then Success or
            // Error, then Loading(false).
            onState?.invoke(ComposeImageState.Loading(false))
        }

        Image(
                painter = painter.value,
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
        )
    }

    /**
     * Values passed to NetworkImage's onState callback.
     */
    sealed interface ComposeImageState {
        class Loading(val state: Boolean) : ComposeImageState
        class Success(val result: Result) : ComposeImageState
        class Error(val message: String) : ComposeImageState

        /**
         * Carries both the decoded bitmap and the painter that the Image is drawing.
         */
        data class Result(
                val bitmap: Bitmap,
                val painter: Painter
        )
    }
}
