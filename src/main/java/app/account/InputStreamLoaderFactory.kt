/*
 * Registers InputStream models with Glide: every build() returns a new InputStreamModelLoader, and
 * teardown has nothing to release.
 */
package app.account

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * A [ModelLoaderFactory] for [InputStream] that builds an [InputStreamModelLoader].
 */
class InputStreamLoaderFactory : ModelLoaderFactory<InputStream, InputStream> {

    override fun teardown() = Unit

    /**
     * multiFactory is unused because the loader delegates to no other loaders.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): InputStreamModelLoader =
        InputStreamModelLoader()
}
