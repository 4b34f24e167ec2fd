/*
 * Downloads a list of shared script files through the authenticated client and joins their text
 * into one string. Each file goes into a fresh temporary file in the "script" vault area. It is
 * read back with the platform default charset and then deleted. Downloads run one after another,
 * so the joined text keeps the order of the input list.
 */
package app.documents

import app.core2.AuthFlow
import app.storage.FileVault2
import com.zennetec.sdk.rest.models.general.UrlModel
import download.Callback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.AppLogger
import okio.buffer
import okio.source
import app.upload2.FilesUtils
import java.io.IOException
import java.nio.charset.Charset

class ScriptDownloader(
    private val filesUtils: FilesUtils,
    private val restClient: AuthFlow,
    private val fileVault: FileVault2
) {
    companion object

    /**
     * A null or empty filename yields empty text, so it adds nothing to the joined result. The
     * callback-based download is wrapped in Single.create, so the request starts only when the
     * Single is subscribed.
     */
    private fun downloadScript(sharedScriptFilename: String?): Single<String> {
        if (sharedScriptFilename.isNullOrEmpty()) return Single.just("")

        // The temporary file is created as soon as this method is called, not on subscription. If
        // it cannot be created, the Single fails and no request is made.
        val tempFileName = filesUtils.createTempFile("shared_scripts_")
            ?: return Single.error(RuntimeException("Unable to create temporary file"))

        return Single.create { emitter ->
            restClient.download(
                false,
                UrlModel(sharedScriptFilename),
                object : Callback<Map<String, String>> {
                    override fun onProgress(progress: Int) {}

                    // Read errors and security errors are passed to the subscriber and return
                    // early, before the delete step, so the temporary file stays in place on those
                    // paths.
                    override fun onSuccess(map: Map<String, String>?) {
                        AppLogger.info("Completed downloading shared script %s", sharedScriptFilename)
                        val result: String
                        try {
                            val stream = fileVault.openInputStream("script", tempFileName)
                            val source = stream.source()
                            val buffered = source.buffer()
                            result = buffered.use { it.readString(Charset.defaultCharset()) }
                            buffered.close()

                            // Runs only after the whole content has been read into memory.
                            fileVault.delete("script", tempFileName)
                        } catch (ioException: IOException) {
                            AppLogger.error(ioException)
                            emitter.onError(ioException)
                            return
                        } catch (securityException: SecurityException) {
                            AppLogger.error(securityException)
                            emitter.onError(securityException)
                            return
                        }
                        emitter.onSuccess(result)
                    }

                    override fun onError(error: Exception) {
                        AppLogger.error(error)
                        emitter.onError(error)
                    }
                },
                "script",
                tempFileName
            )
        }
    }

    /**
     * concatMapSingle subscribes to one download at a time. For ["a.js", "b.js"] the result is a's
     * text followed directly by b's, with no separator. Any failed download fails the whole
     * Single, and an empty list gives empty text.
     */
    fun downloadAll(sharedScriptFilenames: List<String>): Single<String> {
        return Observable.fromIterable(sharedScriptFilenames)
            .concatMapSingle { downloadScript(it) }
            .toList()
            .map { scriptListObservableSources ->
                return@map scriptListObservableSources.joinToString("")
            }
    }
}
