/*
 * Hands Glide the wrapped InputStream as local data. loadData delivers it at once on the calling
 * thread, and cleanup closes it, so the stream cannot be read again after Glide finishes.
 */
package app.account

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

/**
 * A [DataFetcher] that provides data from a provided [InputStream].
 */
class StreamDataFetcher(
    private val model: InputStream,
) : DataFetcher<InputStream> {

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun cleanup() {
        try {
            model.close()
        } catch (ex: IOException) {
            Timber.e(ex, "Unable to close the model stream")
        }
    }

    override fun cancel() {
        // Ignore.
    }

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        callback.onDataReady(model)
    }
}
