/*
 * Routes every GlideUrl load through EncryptedImageFetcher: the factory builds a loader around one
 * shared Call.Factory, and each load gets a fresh fetcher for its URL.
 */
package app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class EncryptedImageModelLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {

        // The URL itself serves as the cache key, so results are cached per URL.
        return ModelLoader.LoadData(model, EncryptedImageFetcher(client, model))
    }

    override fun handles(model: GlideUrl): Boolean {
        // Accepting every GlideUrl means this loader claims all URL loads it is registered for.
        return true
    }

    class EncryptedImageLoaderFactory(private val client: Call.Factory) :
        ModelLoaderFactory<GlideUrl, InputStream> {

        companion object {
            const val bufferSize = 8
        }

        override fun teardown() {
            // Nothing to release.
        }

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return EncryptedImageModelLoader(client)
        }
    }
}
