/*
 * Loads the sqlcipher native library with System.loadLibrary and, only on UnsatisfiedLinkError,
 * retries through ReLinker; a ReLinker failure is not caught here.
 */
package app.storage

import android.content.Context
import logging.AppLogger
import com.getkeepsafe.relinker.ReLinker

class SqlCipherLibraryLoader(private val context: Context) : NativeLibraryLoader {
    override fun loadLibrary() {
        try {
            AppLogger.d("Loading sqlcipher")
            System.loadLibrary("sqlcipher")
        } catch (e: java.lang.UnsatisfiedLinkError) {
            AppLogger.logWarning("Loading sqlcipher with relinker")
            ReLinker.loadLibrary(context, "sqlcipher")
        }
    }
}
