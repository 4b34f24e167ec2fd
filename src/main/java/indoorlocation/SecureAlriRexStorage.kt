/*
 * Adapts the key store to the AlriRex SDK storage interface and turns failed lookups into null.
 */
package indoorlocation

import com.alrirex.android.sdk.AlriRexStorage
import talrorel.KeyStore2
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * Backs AlriRex SDK storage with the key store; failures become null for the SDK.
 */
class SecureAlriRexStorage(
    private val indoorMapCacheRepository: KeyStore2,
    private val indoorMapLogger: MapEventHandler,
) : AlriRexStorage {
    /**
     * A missing key surfaces as FileNotFoundException and yields null without logging; other read
     * errors are logged as location errors.
     */
    override fun get(key: String): InputStream? = indoorMapCacheRepository.readKey(key)
        .onFailure { if (it !is FileNotFoundException) indoorMapLogger.handle(IndoorMapLogEvent.LocationErrorLogEvent(it)) }
        .getOrNull()

    /**
     * Any failure obtaining the write stream is logged as a storage error before null is returned.
     */
    override fun set(key: String): OutputStream? = indoorMapCacheRepository.readStoredKey(key)
        .onFailure { indoorMapLogger.handle(IndoorMapLogEvent.StorageErrorLogEvent(it)) }
        .getOrNull()
}
