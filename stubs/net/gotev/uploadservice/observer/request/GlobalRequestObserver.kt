// Stand-in for Android Upload Service's GlobalRequestObserver: while registered, every upload's events reach its delegate on the main thread.
package net.gotev.uploadservice.observer.request

import android.app.Application
import android.os.Handler
import android.os.Looper
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps registered observers in one static list and posts each upload event to all of them on the
 * main thread, instead of receiving the library's broadcasts.
 */
class GlobalRequestObserver(
    private val application: Application,
    private val delegate: RequestObserverDelegate
) {
    fun register() {
        if (!observers.contains(this)) observers.add(this)
    }

    fun unregister() {
        observers.remove(this)
    }

    internal companion object {
        private val observers = CopyOnWriteArrayList<GlobalRequestObserver>()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private fun post(block: (GlobalRequestObserver) -> Unit) {
            mainHandler.post { observers.forEach(block) }
        }

        fun progress(info: UploadInfo) = post { it.delegate.onProgress(it.application, info) }

        fun success(info: UploadInfo, response: ServerResponse) =
            post { it.delegate.onSuccess(it.application, info, response) }

        fun error(info: UploadInfo, exception: Throwable) =
            post { it.delegate.onError(it.application, info, exception) }

        fun completed(info: UploadInfo) = mainHandler.post {
            if (observers.isEmpty()) return@post
            observers.forEach { it.delegate.onCompleted(it.application, info) }
        }
    }
}
