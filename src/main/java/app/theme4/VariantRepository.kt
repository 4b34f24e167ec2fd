/*
 * Stores one Variant per environment URL in an AsyncBlobCache. The key is VARIANT_PREFIX plus
 * sha256Base64Url of the lower-cased URL. Loading and saving read the current URL from the
 * injected provider on each call, while removal takes the URL as an argument. Variants are wrapped
 * with Parceler on save and unwrapped on load.
 */
package app.theme4

import com.zennetec.mobilesky.utils.AsyncBlobCache
import com.zennetec.sdk.rest.models.theme.Variant
import org.parceler.Parcels
import app.upload2.Hashes

class VariantRepository(private val environmentUrl: javax.inject.Provider<String?>, private val hashUtils: Hashes, private val parcelBox: AsyncBlobCache) {

    private val variantKey: String?
        get() {
            val url = environmentUrl.get()
            return url?.let { variantKeyFor(it) }
        }

    private fun variantKeyFor(environmentUrl: String): String? {
        // An empty URL gives no key, just like a null URL. In that case load reports MissingUrl
        // and save returns false.
        return if (environmentUrl.isNotEmpty()) {
            VARIANT_PREFIX + hashUtils.sha256Base64Url(environmentUrl.lowercase())
        } else {
            null
        }
    }

    fun removeVariant(environmentUrl: String) {
        parcelBox.removeEntry(variantKeyFor(environmentUrl))
    }

    fun loadVariant(): Result<Variant> {
        val key = variantKey ?: return Result.failure(VariantError.MissingUrl)
        return parcelBox.get(key)?.let { Result.success(Parcels.unwrap<Variant>(it)) } ?: Result.failure(VariantError.MissingVariant)
    }

    fun saveVariant(variant: Variant): Boolean {
        val key = variantKey ?: return false
        return Parcels.wrap(variant)?.let {
            parcelBox.put(key, it)
            true
        } ?: false
    }

    companion object {

        private const val VARIANT_PREFIX = "variant_"
    }
}
