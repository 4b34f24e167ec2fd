/*
 * Hands out Android Keystore and JCA objects: the keystore, an AES/CBC/PKCS7 cipher, an AES key
 * generator, an HMAC-SHA256 key generator with its key spec, and a Mac. The nullable getters log
 * and return null when the algorithm, padding or provider is missing, while the others let the
 * exception propagate. For an HMAC key, the result of createKeySpec is passed to
 * createHmacKeyGenerator. A Mac from getHmacMac still needs init with that key before use.
 */
package app.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

class KeyStoreHelper {
    /**
     * Returns the keystore unloaded, so load must be called before its entries are read. Only
     * KeyStoreException is swallowed; other exceptions are rethrown.
     */
    fun getKeyStoreOrNull(): KeyStore? {
        try {
            return KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            when (e) {
                is KeyStoreException -> timber.log.Timber.Forest.d("Failed to get an instance of KeyStore: %s", e.localizedMessage)
                else -> throw e
            }
        }
        return null
    }

    fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Loading with a null parameter is the standard way to open the Android keystore.
        keyStore.load(null)
        return keyStore
    }

    fun getCipher(): Cipher? {
        try {
            return Cipher.getInstance(
                "${KeyProperties.KEY_ALGORITHM_AES}/" +
                    "${KeyProperties.BLOCK_MODE_CBC}/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7,
            )
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchPaddingException ->
                    timber.log.Timber.Forest.d(
                        "Failed to get an instance of Cipher: %s",
                        e.localizedMessage,
                    )
                else -> throw e
            }
        }
        return null
    }

    fun createHmacKeyGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyGenerator {
        val keyGenerator = KeyGenerator.getInstance("HmacSHA256", "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator
    }

    fun getAesKeyGenerator(): KeyGenerator? {
        try {
            return KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore",
            )
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchProviderException ->
                    timber.log.Timber.Forest.d(
                        "Failed to get an instance of Key Generator: %s",
                        e.localizedMessage,
                    )
                else -> throw e
            }
        }
        return null
    }

    /**
     * The key may only be used for signing, which matches the HMAC-SHA256 generator, and it is
     * stored under a fixed alias.
     */
    fun createKeySpec(): KeyGenParameterSpec {
        return KeyGenParameterSpec.Builder(
            "ServiceNow Secure DB",
            KeyProperties.PURPOSE_SIGN,
        ).build()
    }

    fun getHmacMac(): Mac {
        return Mac.getInstance("HmacSHA256")
    }
}
