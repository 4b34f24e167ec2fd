package app.upload2

import android.content.Context
import android.content.res.AssetManager
import timber.log.Timber
import java.io.IOException

class AssetReader(context: Context) {

    /**
     * The asset manager is taken once, when the reader is constructed, and used for all later
     * reads.
     */
    private val assetManager: AssetManager? = context.assets

    /**
     * Reads text from a file in the assets folder.
     *
     * @param directory The directory that holds the file.
     * @param filename The name of the file to read.
     * @return The content of the file as a String, or null if it can't be read.
     */
    fun readAssetText(directory: String, filename: String): String? {
        return try {
            // The path is joined with a slash, so an empty directory gives a leading slash, e.g.
            // "/name.txt".
            assetManager?.open("$directory/$filename")?.bufferedReader().use {
                it?.readText()
            }
        } catch (e: IOException) {
            // Only IOException is caught, such as for a missing file; other exceptions reach the
            // caller.
            Timber.e(e)
            null
        }
    }

    /**
     * Lists all files in a specific directory of the assets folder.
     *
     * @param path The name of the directory to list files from.
     * @return An array of file names, or null if there is no asset manager.
     */
    fun listAssets(path: String): Array<String>? {
        // A missing directory is not reported as null.
        return assetManager?.list(path)
    }

}
