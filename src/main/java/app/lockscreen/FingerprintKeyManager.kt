/*
 * Creates and checks a symmetric keystore key for fingerprint unlock. enrollFingerprints generates
 * the key under a fixed alias, and isCipherReady later loads it and initializes the cipher for
 * encryption. The keystore, generator and cipher are injected and may be null. A null component
 * makes enrollment skip that step without error and makes isCipherReady return false. Expected
 * failures are logged or turned into false, and any other exception is rethrown to the caller.
 */
package app.lockscreen

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import logging.AppLogger
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerprintKeyManager(
    private var keyStore: KeyStore?,
    private var keyGenerator: KeyGenerator?,
    private var cipher: Cipher?
) {
    companion object {
        private const val KEY_NAME = "default_key"
    }

    /**
     * True when any of the three injected components is null, which isCipherReady treats as "not
     * ready".
     */
    private fun anyMissing() = listOf(keyStore, keyGenerator, cipher).any { it == null }

    fun enrollFingerprints() {
        try {
            // Loading with a null parameter initializes the keystore before the key is generated
            // into it.
            keyStore?.load(null)
            val builder = KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // Generating again under the same alias takes the place of any earlier key under that
            // alias.
            keyGenerator?.init(builder.build())
            keyGenerator?.generateKey()
        } catch (e: Exception) {
            // Exceptions in this list are logged and swallowed, so a failed enrollment is seen
            // only later, when isCipherReady returns false.
            when (e) {
                is ProviderException,
                is RuntimeException,
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is CertificateException,
                is IOException,
                is IllegalArgumentException  ->
                    AppLogger.d("Unable to enroll fingerprints: %s", e.localizedMessage)
                else -> throw e
            }
        }
    }

    /**
     * Only a true result leaves the cipher initialized in ENCRYPT_MODE with the stored key, so
     * callers must check it before using the cipher.
     */
    fun isCipherReady(): Boolean = try {
        if (anyMissing()) {
            false
        } else {
            keyStore?.load(null)
            // If no key exists under the alias, for example because enrollment never ran or
            // failed, the result is false.
            val key = keyStore?.getKey(KEY_NAME, null) ?: return false
            cipher?.init(Cipher.ENCRYPT_MODE, key as SecretKey)
            true
        }
    } catch (e: Exception) {
        // A key the keystore reports as permanently invalidated also yields false, the same as an
        // absent key.
        when (e) {
            is KeyPermanentlyInvalidatedException,
            is IllegalArgumentException,
            is IOException,
            is NoSuchAlgorithmException,
            is CertificateException,
            is KeyStoreException,
            is UnrecoverableKeyException,
            is InvalidKeyException -> false
            else -> throw e
        }
    }
}
