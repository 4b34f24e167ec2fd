/*
 * Opens the app's SQLCipher databases on the platform SQLite under Robolectric and computes
 * SQLCipher's value functions in Kotlin. OpenHelpers replaces the factory's create: it hashes the
 * factory's passphrase into a key and wraps the framework helper in Helper. Helper in turn wraps
 * each database it hands out in Values. Values passes every call through except the query(String,
 * Array) overload, where a one-parameter sqlcipher_vle call is computed and returned as a one-row
 * cursor.
 */
package com.zennetec.mobilesky.host

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.getkeepsafe.relinker.ReLinker
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Host stand-in for SQLCipher's native library, which exists only for Android's ABIs: on the host the app's
 * databases open on Robolectric's own SQLite (unencrypted), and SQLCipher's value-level functions
 * (sqlcipher_vle_hmac, _encrypt, _decrypt) are computed here with a key made from the database passphrase:
 * HMAC-SHA256, and AES-GCM laid out in SQLCipher's 96 reserved bytes a value. Named in robolectric.properties.
 */
class SqlCipherOnHost {

    @Implements(SupportOpenHelperFactory::class)
    class OpenHelpers {
        @RealObject
        lateinit var factory: SupportOpenHelperFactory

        @Implementation
        fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
            // The passphrase is read from the factory's private field by reflection. Its SHA-256
            // is 32 bytes, so the same key serves as both the AES-256 key and the HMAC key.
            val password = SupportOpenHelperFactory::class.java.getDeclaredField("password").apply { isAccessible = true }
            val key = MessageDigest.getInstance("SHA-256").digest(password.get(factory) as ByteArray)
            return Helper(FrameworkSQLiteOpenHelperFactory().create(configuration), key)
        }
    }

    /** There is no native library to unpack and link on the host. */
    @Implements(ReLinker::class)
    class Linker {
        companion object {
            /**
             * JvmStatic turns loadLibrary into a static method, which matches ReLinker's static
             * call. Its empty body means no library is loaded.
             */
            @JvmStatic
            @Implementation
            fun loadLibrary(context: Context, library: String) {
            }
        }
    }

    class Helper(private val helper: SupportSQLiteOpenHelper, private val key: ByteArray) : SupportSQLiteOpenHelper by helper {
        /**
         * Each read of the property wraps the framework database in a new Values. Every other
         * member goes straight to the framework helper.
         */
        override val writableDatabase: SupportSQLiteDatabase get() = Values(helper.writableDatabase, key)
        override val readableDatabase: SupportSQLiteDatabase get() = Values(helper.readableDatabase, key)
    }

    class Values(private val db: SupportSQLiteDatabase, key: ByteArray) : SupportSQLiteDatabase by db {
        private val secret = SecretKeySpec(key, "AES")

        override fun query(query: String, bindArgs: Array<out Any?>): Cursor {
            // The query is computed here only when the whole trimmed query has exactly this
            // lower-case form with one placeholder. Any other SQL runs on the real database.
            val function = Regex("select sqlcipher_vle_(hmac|encrypt|decrypt)\\(\\?\\)").matchEntire(query.trim())
                ?: return db.query(query, bindArgs)
            // The single bound argument must be a byte array.
            val value = bindArgs[0] as ByteArray
            val result = when (function.groupValues[1]) {
                "hmac" -> Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.encoded, "HmacSHA256")) }.doFinal(value)
                "encrypt" -> encrypt(value)
                else -> decrypt(value)
            }
            return MatrixCursor(arrayOf("value")).apply { addRow(arrayOf<Any?>(result)) }
        }

        private fun encrypt(plain: ByteArray): ByteArray {
            // A fresh random 12-byte IV is used on each call, so equal plaintexts encrypt to
            // different bytes, while hmac gives the same bytes each time.
            val iv = ByteArray(IV).also { SecureRandom().nextBytes(it) }
            val sealed = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, iv)) }.doFinal(plain)
            // The output is always the plain length plus 96. For 10 plain bytes: 12 IV + 26
            // ciphertext and tag + 68 zero bytes = 106.
            return iv + sealed + ByteArray(RESERVE - IV - TAG)
        }

        private fun decrypt(value: ByteArray): ByteArray {
            // This inverts encrypt's layout. For 106 bytes, 106 − 96 + 16 = 26 bytes from offset
            // 12 are decrypted. A wrong key or altered bytes make doFinal throw
            // AEADBadTagException.
            val sealedLength = value.size - RESERVE + TAG
            return Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(128, value, 0, IV)) }
                .doFinal(value, IV, sealedLength)
        }
    }

    companion object {
        private const val IV = 12
        /**
         * 16 bytes is the 128-bit GCM tag that both ciphers are given.
         */
        private const val TAG = 16
        private const val RESERVE = 96
    }
}
