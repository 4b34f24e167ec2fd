package app.clientscript

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.auth.InstanceSwitchReason
import app.core2.AppComponent
import app.core2.ServiceNowManager
import app.core2.InstanceSwitchListener
import app.res.CoroutineDispatchers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logger
import app.storage.FileVault2

class ClientScriptLogger(
    private val fileVault: FileVault2,
    private val context: Context,
    private val intentFactory: IntentFactory,
    private val dispatchers: CoroutineDispatchers,
    serviceNow: ServiceNowManager
) {

    /**
     * All stream work runs on this single thread, so open, write, close and delete never
     * interleave.
     */
    private val scope = dispatchers.createSingleThreadDispatcher()

    /**
     * Starts false because no stream is open at construction.
     */
    private val loggingEnabled: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    /**
     * An AtomicReference
     * that holds the current state of the logging stream for a client-side script.
     */
    val logStream: AtomicReference<FileOutputStream> =
        AtomicReference()

    val loggingStateChanges: Observable<Boolean> = loggingEnabled.hide()

    /**
     * Falls back to false if the subject holds no value.
     */
    val isLoggingEnabled: Boolean get() = loggingEnabled.value ?: false

    init {

        /*
         When the user logs out, `onSwitchComplete` is invoked, which calls
         `forceStop()` and the log file is deleted.
         */
        serviceNow.addListener(object : InstanceSwitchListener {
            override fun onSwitchComplete(
                environment: AppComponent,
                instanceSwitchReason: InstanceSwitchReason
            ) {
                // The listener callback is not suspending, so it blocks the calling thread until
                // the stream is closed and the file deleted.
                runBlocking {
                    forceStop()
                }
            }
        })
    }


    /**
     * This function opens a log stream by setting the `logStream` AtomicReference
     * with a new FileOutputStream.
     */
    private fun openLogStream() {
        logStream.set(
            fileVault.openOutputStream(CLIENT_SCRIPT_LOG_FILENAME)
        )
    }

    /**
     * This function closes a log stream by setting the stream to null, then closing
     * the previous stream.
     */
    fun closeLogStream() {
        // Swapping to null before closing means a concurrent reader sees either the open stream or
        // none, never a closed one.
        logStream.getAndSet(null)?.close()
    }

    /**
     * The purpose of this function is to ensure that the `loggingEnabled` stream is synchronized with
     * the presence or absence of a log stream. If there is a log stream present, `loggingEnabled` is
     * set to true, and if there is no log stream, `loggingEnabled` is set to false.
     */
    fun syncLoggingState() {
        if (logStream.get() == null) {
            // Emits only on an actual change so subscribers do not get repeated identical values.
            if (loggingEnabled.value != false) {
                loggingEnabled.onNext(false)
            }
        } else {
            if (loggingEnabled.value != true) {
                loggingEnabled.onNext(true)
            }
        }
    }

    /**
     * Forces the logging of client scripts to stop and deletes the
     * log file.
     *
     */
    suspend fun forceStop() {
        withContext(scope) {
            // The stream is closed before deleting so the file is not deleted while still held
            // open.
            closeLogStream()
            syncLoggingState()
            if (fileVault.hasFile(CLIENT_SCRIPT_LOG_FILENAME)) {
                fileVault.delete(CLIENT_SCRIPT_LOG_FILENAME)
            }
        }
    }

    /**
     * Restarts the logging stream for client scripts. It first
     * closes any existing log stream and then opens a new one.
     */
    suspend fun restart() {
        withContext(scope) {
            closeLogStream()
            // Restart does not call syncLoggingState, so observers keep the previous enabled
            // value.
            openLogStream()
        }
    }

    /**
     * Starts client script logging by opening a log stream, writing a
     * message to indicate that logging has started, and syncing the logging state.
     */
    suspend fun start() {
        withContext(scope) {
            // Opening a fresh stream replaces the reference without closing any stream already
            // held there.
            openLogStream()
            log("Client script logging started")
            // State is synced after the first write so observers see logging enabled only once a
            // stream exists.
            syncLoggingState()
        }
    }

    /**
     * The `log` function writes a message to the client script log, optionally with a tag, and returns `true`
     * if the message was successfully logged.
     *
     * Args:
     *   message (String): A string message to be logged to client logging..
     *   tag (String): Optional tag written after the timestamp, formatted as `", [tag]"`.
     */
    suspend fun log(message: String, tag: String = ""): Boolean {
        return withContext(scope) {
            // Returns false when no stream is open; the message is then dropped.
            logStream.get()?.apply {
                val tagString = if (!tag.isBlank()) {
                    ", [$tag]"
                } else {
                    ""
                }
                // Produces lines like "2024-01-05 09:03:07.125, [net]: hello" with a tag, or
                // "...125: hello" without one.
                val logString =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
                        .format(LocalDateTime.now()) + "$tagString: $message"
                write(logString.toByteArray())
                write("\n".toByteArray())
            } != null
        }
    }

    /**
     * Shares the client script log file by starting a share activity.
     */
    suspend fun share() {
        withContext(scope) {
            val hasStream = logStream.get() != null

            // The stream is closed first so buffered data is flushed and the file is complete
            // before it is read.
            if (hasStream) {
                closeLogStream()
            }
            val logFile = fileVault.getFile(CLIENT_SCRIPT_LOG_FILENAME)

            if (hasStream) {
                // Reopening the file truncates it, so the saved content is copied back from
                // logFile to keep earlier entries.
                openLogStream()
                appendFileToStream(logFile)
            }

            // The URI may be null if the file lies outside the FileProvider paths; the share still
            // starts.
            val uri = toLogUri(logFile)
            startShareActivity(uri)
        }
    }

    suspend fun startShareActivity(uri: Uri?) {
        withContext(dispatchers.mainContext) {
            val intent = intentFactory.shareFileIntent(
                "text/plain",
                uri
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Converts a log file to a URI that can be shared.
     *
     * Args:
     *   logFile (File): The `logFile` parameter is a [File]
     * object that represents the file that needs to be converted to a URI.
     *
     */
    fun toLogUri(logFile: File): Uri? {
        val uri: Uri?
        try {
            uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                logFile
            )
        } catch (ex: IllegalArgumentException) {
            Logger.warn(ex, "Failed to create URI for file")
            // Null signals to the caller that the file cannot be shared.
            return null
        }
        return uri
    }

    /**
     * The function appends the contents of a temporary file to a log stream.
     *
     * Args:
     *   tempFile (File): tempFile is a File object that represents the temporary
     * file that needs to be appended to the log file stream.
     *
     */
    @Throws(IOException::class)
    fun appendFileToStream(tempFile: File) {
        // Does nothing when no stream is open; the input stream opened here is closed after copying.
        logStream.get()?.also { stream ->
            tempFile.inputStream().use { it.copyTo(stream) }
        }
    }

    companion object {
        private const val CLIENT_SCRIPT_LOG_FILENAME = "client_script_log.txt"
    }
}
