/*
 * Produces a base64 string by running an HMAC over firebaseId's bytes, keyed with the key store
 * entry under KEY_STORE_ALIAS, which is unlocked with firebaseId as its password. deriveKeyHash
 * generates a key first when hasKey is false, and isKeyInsideSecureHardware reports where the
 * entry lives. The Mac is one shared instance, so concurrent calls would interfere.
 */
package app.storage

import android.security.keystore.KeyInfo
import logging.AppLogger
import app.logging.LogSink
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidKeySpecException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

class KeystoreKeyProvider(private val keyStore: KeyStore,
                          private val keyGenerator: KeyGenerator,
                          private val mac: Mac,
                          private val firebaseId: String,
                          private val keyFactory: SecretKeyFactory,
                          private val base64Encoder: KeystoreKeyProvider.Base64Encoder,
                          private val crashLogger: LogSink) {

    @get:Throws(KeyStoreException::class)
    val hasKey: Boolean
        get() = keyStore.containsAlias(KEY_STORE_ALIAS)

    fun generateKey2(): SecretKey {
        return keyGenerator.generateKey()
    }

    fun deriveKeyHash(): String {
        // The returned key is dropped; getKey below looks the alias up in keyStore, so this only
        // helps if generation stores the key there.
        if (!hasKey) generateKey2()

        try {
            val key = keyStore.getKey(KEY_STORE_ALIAS, firebaseId.toCharArray())
            mac.init(key)
        } catch (e: UnrecoverableKeyException) {
            crashLogger.log("Received UnrecoverableKeyException,  will attempt one retry.  Exception was: $e, ")

            // Retry getKey one time.
            val key = keyStore.getKey(KEY_STORE_ALIAS, firebaseId.toCharArray())
            mac.init(key)
        }

        mac.update(firebaseId.toByteArray())

        // doFinal also resets the Mac, so the next call starts from a fresh init.
        val rawBytesUsedGenerateKey = mac.doFinal()

        return base64Encoder.encode(rawBytesUsedGenerateKey)
    }

    fun isKeyInsideSecureHardware(): Boolean {
        // No entry, or an entry that isn't a SecretKey, reports false.
        val key = keyStore.getKey(KEY_STORE_ALIAS, firebaseId.toCharArray()) as? SecretKey ?: return false

        var isInsideSecureHardware = false
        try {
            val keyInfo = keyFactory.getKeySpec(key, KeyInfo::class.java) as KeyInfo
            isInsideSecureHardware = keyInfo.isInsideSecureHardware
        } catch (e: InvalidKeySpecException) {
            AppLogger.error(e)
        }

        return isInsideSecureHardware
    }

    companion object {
        const val KEY_STORE_ALIAS = "ServiceNow Secure DB"
    }

    interface Base64Encoder {
        fun encode(byteArray: ByteArray): String
    }
}
