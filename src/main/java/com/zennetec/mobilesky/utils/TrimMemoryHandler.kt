package com.zennetec.mobilesky.utils

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import app.logging.LogSink
import timber.log.Timber

@Suppress("unused")
class TrimMemoryHandler(crashLogger: LogSink) {

    private val consumer: Consumer<Int> = Consumer { level: Int ->
        handleTrimMemory(crashLogger, level)
    }

    private fun handleTrimMemory(crashLogger: LogSink, level: Int) {
        // The UI-hidden level is not reported
        if (level == TRIM_MEMORY_UI_HIDDEN)
            return

        crashLogger.setCustomKey("OnTrimMemoryInt", level.toString())

        Timber.d("OnTrimMemory level $level\nmore info in next log and/or decode at https://developer.android.com/reference/android/content/ComponentCallbacks2")
        val exception: Throwable
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE -> {
                //Release any memory that your app doesn't need to run.
                //The device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.
                exception = RunningModerateException()
                Timber.d("Release any memory that your app doesn't need to run.\nThe device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.")
            }

            TRIM_MEMORY_RUNNING_LOW -> {
                //Release any memory that your app doesn't need to run.
                //The device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.
                exception = RunningLowException()
                Timber.d("Release any memory that your app doesn't need to run.\nThe device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.")
            }

            TRIM_MEMORY_RUNNING_CRITICAL -> {
                //Release any memory that your app doesn't need to run.
                //The device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.
                exception = RunningCriticalException()
                Timber.d("Release any memory that your app doesn't need to run.\nThe device is running low on memory while the app is running. The event raised indicates the severity of the memory-related event. If the event is TRIM_MEMORY_RUNNING_CRITICAL, then the system will begin killing background processes.")
            }

            TRIM_MEMORY_BACKGROUND -> {
                exception = BackgroundLevelException()
                Timber.d("Release as much memory as the process can.\nThe app is on the LRU list and the system is running low on memory. The event raised indicates where the app sits within the LRU list. If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated.")
            }

            TRIM_MEMORY_MODERATE -> {
                exception = ModerateLevelException()
                Timber.d("Release as much memory as the process can.\nThe app is on the LRU list and the system is running low on memory. The event raised indicates where the app sits within the LRU list. If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated.")
            }

            TRIM_MEMORY_COMPLETE -> {
                //Release as much memory as the process can.
                //The app is on the LRU list and the system is running low on memory. The event raised indicates where the app sits within the LRU list. If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated.
                exception = CompleteLevelException()
                Timber.d("Release as much memory as the process can.\nThe app is on the LRU list and the system is running low on memory. The event raised indicates where the app sits within the LRU list. If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated.")
            }

            else -> {
                //Release any non-critical data structures.
                //The app received an unrecognized memory level value from the system. Treat this as a generic low-memory message.
                exception = UnknownLevelException()
                Timber.d("Release any non-critical data structures.\nThe app received an unrecognized memory level value from the system. Treat this as a generic low-memory message.")
            }
        }
        crashLogger.logException(exception)
    }

    fun register(activity: AppCompatActivity) {
        activity.addOnTrimMemoryListener(consumer)
    }

    class RunningModerateException : Throwable()
    class RunningLowException : Throwable()
    class RunningCriticalException : Throwable()
    class BackgroundLevelException : Throwable()
    class ModerateLevelException : Throwable()
    class CompleteLevelException : Throwable()
    class UnknownLevelException : Throwable()
}
