package com.zennetec.mobilesky.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.PixelCopy
import android.view.View
import android.view.Window
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

object ScreenBlur {

    /** Passes Bitmap to be blurred and returns the blurred Bitmap */
    private fun blurBitmap(bitmap: Bitmap, context: Context?, radius: Int): Bitmap {
        val outBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val renderScript: RenderScript = RenderScript.create(context)

        try {
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            val tmpIn = Allocation.createFromBitmap(renderScript, bitmap)
            val tmpOut = Allocation.createFromBitmap(renderScript, outBitmap)

            // RenderScript accepts only radii in (0, 25]. A value outside that range throws on this
            // call.
            blurScript.setRadius(radius.toFloat()) // Values between 0.0 and 25.0
            blurScript.setInput(tmpIn)
            blurScript.forEach(tmpOut)

            tmpOut.copyTo(outBitmap)
            bitmap.recycle()
        } finally {
            renderScript.destroy()
        }

        return outBitmap
    }

    /**
     * Blur Bitmap.
     * Blurs the provided Bitmap using the RenderScript algorithm.
     *
     * @param bitmap The Bitmap to blur.
     * @param context The Android Context.
     * @param radius The radius used for blurring (0.0f to 25.0f).
     * @return A Maybe instance representing the blurred Bitmap.
     * Usage: val blurredBitmap = ScreenBlur.blur(bitmap, blurRadius, context)
     */
    fun blur(bitmap: Bitmap, radius: Int, context: Context?): Maybe<Bitmap> {
        // fromCallable runs the blur on the subscriber's thread. A failure is emitted as an error.
        return Maybe.fromCallable {
            blurBitmap(bitmap, context, radius)
        }
    }

    /**
     * Capture view
     * Captures the area of the window covered by the view as an image Bitmap.
     *
     * @param view The View at the time of capture.
     * @param window The Window of the Activity at the time of capture.
     * @param mainThread Flag that determines whether the capture is subscribed on the main thread.
     * @return A Single instance that emits the Bitmap of the captured window.
     * Usage: ScreenBlur.captureView(view, activity.window)
     */
    fun captureView(
        view: View,
        window: Window,
        mainThread: Boolean = false
    ): Single<Bitmap> {
        return Single.create<Bitmap> { emitter ->
            captureWindow(view, window, emitter)
        }.subscribeOn(if (mainThread) AndroidSchedulers.mainThread() else Schedulers.io())
    }

    private fun captureWindow(
        view: View,
        activityWindow: Window,
        emitter: SingleEmitter<Bitmap>
    ) {
        // The bitmap matches the copy rect below, which covers the whole view.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val location = IntArray(2)
        view.getLocationInWindow(location)

        // PixelCopy needs a Handler. The callback is delivered on the main looper, which is never
        // quit, so an io thread needs no looper of its own and a later capture on the same pooled
        // thread still gets its result.
        val handler = Handler(Looper.getMainLooper())
        try {
            PixelCopy.request(
                activityWindow,
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                b,
                { copyResult ->
                    onPixelCopyFinished(emitter, b, copyResult)
                },
                handler
            )
        } catch (e: IllegalArgumentException) {
            // This may happen because the view is not
            // attached to a window, the window is not currently showing, or the
            // window is off-screen.
            emitter.onError(e)
        }
    }

    private fun onPixelCopyFinished(emitter: SingleEmitter<Bitmap>, b: Bitmap, copyResult: Int) {
        // Process copy result.
        if (copyResult == PixelCopy.SUCCESS) {
            emitter.onSuccess(b)
        } else {
            // Any copy result other than SUCCESS becomes an error with no message.
            emitter.onError(Exception())
        }
    }
}
