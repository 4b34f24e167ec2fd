package app.account

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * A [ModelLoader] for [InputStream] that tells Glide how to fetch data from
 * a given model.
 */
class InputStreamModelLoader : ModelLoader<InputStream, InputStream> {

    /**
     * The stream object itself is the cache key. Width, height and options are ignored.
     */
    override fun buildLoadData(
        model: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> = ModelLoader.LoadData(ObjectKey(model), StreamDataFetcher(model))
    /**
     * Every stream is accepted.
     */
    override fun handles(model: InputStream): Boolean = true
}
