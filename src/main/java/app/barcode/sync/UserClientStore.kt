/*
 * Saves and reads one UserClientModel per environment in a blob cache, keyed by a hash of the
 * current environment URL, so each environment has its own entry.
 */
package app.barcode.sync

import javax.inject.Provider
import com.zennetec.mobilesky.utils.AsyncBlobCache
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import io.reactivex.rxjava3.core.Maybe
import org.parceler.Parcels
import app.upload2.Hashes
import java.util.Locale

class UserClientStore(
    private val environmentUrl: Provider<String?>,
    private val hashUtils: Hashes,
    private val parcelBox: AsyncBlobCache
) {
    private fun currentKey(): String? {
        val environmentUrl = environmentUrl.get() ?: return null
        return buildKey(environmentUrl)
    }

    /**
     * Lowercasing with Locale.ROOT gives URLs differing only in case the same key.
     */
    private fun buildKey(environmentUrl: String): String? {
        if (environmentUrl.isEmpty()) return null

        val hashedEnvUrl = environmentUrl.lowercase(Locale.ROOT)
        return "user_client_${hashUtils.sha256Base64Url(hashedEnvUrl)}"
    }
    /**
     * Returns false, storing nothing, without a current URL or when wrapping gives null.
     */
    fun saveUserClient(userClientModel: UserClientModel): Boolean {
        val key = currentKey() ?: return false
        val parcelable = Parcels.wrap(userClientModel) ?: return false
        parcelBox.put(key, parcelable)
        return true
    }
    /**
     * A null result from the callable makes the Maybe complete empty.
     */
    fun observeUserClient(): Maybe<UserClientModel> =
        Maybe.fromCallable<UserClientModel> {
            currentKey()?.let { key ->
                parcelBox[key]
                    ?.let { Parcels.unwrap<UserClientModel>(it) }
            }
        }
    fun clearUserClient(environmentUrl: String) {
        parcelBox.removeEntry(buildKey(environmentUrl))
    }
    companion object
}
