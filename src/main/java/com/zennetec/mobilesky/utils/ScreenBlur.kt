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
        renderScript.destroy()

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
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val statusBarHeight = r.top
        // Height drops the top inset, so the copy rect below, which uses the full view height, is
        // larger than this bitmap.
        val b = Bitmap.createBitmap(view.width, view.height - statusBarHeight, Bitmap.Config.ARGB_8888)

        val location = IntArray(2)
        view.getLocationInWindow(location)

        // Get the current thread's Looper, preparing one if needed
        if (Looper.myLooper() == null) {
            // PixelCopy needs a Handler. On an io thread a looper is prepared so the callback can
            // be delivered there.
            Looper.prepare()
        }
        val looper = Looper.myLooper()
        if (looper != null) {
            val handler = Handler(looper)
            try {
                PixelCopy.request(
                    activityWindow,
                    Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                    b,
                    { copyResult ->
                        onPixelCopyFinished(looper, emitter, b, copyResult)
                    },
                    handler
                )

                // On a background thread loop() blocks until onPixelCopyFinished quits the looper.
                // On the main thread it returns at once and the result comes later.
                if (looper != Looper.getMainLooper()) {
                    // This will begin processing the requested PixelCopy. However, this function call
                    // will block until the PixelCopy object calls onPixelCopyFinished on the
                    // Looper you specify, or the Looper's quit() method is called. If that Looper is
                    // the main looper for your program, this will cause a deadlock. To prevent this,
                    // the Looper.loop method will not be called for the main thread.
                    Looper.loop()
                }
            } catch (e: IllegalArgumentException) {
                // This may happen because the view is not
                // attached to a window, the window is not currently showing, or the
                // window is off-screen.
                emitter.onError(e)
            }
        } else {
            // This Single is created but never emitted, so the emitter gets no error on this path.
            Single.error<Bitmap>(Exception("Looper not initialized"))
        }
    }

    private fun onPixelCopyFinished(looper: Looper, emitter: SingleEmitter<Bitmap>, b: Bitmap,
                                    copyResult: Int) {
        // Quitting lets the blocked Looper.loop() in captureWindow return. The looper was prepared
        // for this capture and cannot be reused after quit.
        if (looper != Looper.getMainLooper()) {
            // If the calling thread is not the UI thread, quit the
            // Looper so the code will continue to execute from the
            // PixelCopy.request call.
            looper.quit()
        }

        // Process copy result.
        if (copyResult == PixelCopy.SUCCESS) {
            emitter.onSuccess(b)
        } else {
            // Any copy result other than SUCCESS becomes an error with no message.
            emitter.onError(Exception())
        }
    }
}
