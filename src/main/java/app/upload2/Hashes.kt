/*
 * Turns nullable strings into SHA-256 digests written as standard Base64, URL-safe Base64 or
 * lowercase hex, and a non-null string into MD5 hex. Every SHA-256 form goes through the companion
 * sha256, so a null input or a missing algorithm gives null all the way through.
 */
package app.upload2

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Hashes {
    fun sha256Base64(instanceId: String?): String? {
        return sha256(instanceId)?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    fun sha256Base64Url(instanceUrl: String?): String? {
        // URL_SAFE swaps '+' and '/' for '-' and '_' but keeps the '=' padding, so a 32-byte
        // digest still encodes to 44 characters.
        return sha256(instanceUrl)?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP) }
    }

    fun sha256Hex(userId: String?): String? {
        return bytesToHex(sha256(userId))
    }

    /**
     * Simple MD5 hash function to get consistent hashes
     */
    fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0f prints only
        // 31 digits; padStart restores the fixed length of 32.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    companion object {
        private val HEX_DIGITS = "0123456789abcdef".toCharArray()

        fun sha256(input: String?): ByteArray? {
            input ?: return null
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(input.toByteArray(Charsets.UTF_8))
                digest.digest()
            } catch (_: NoSuchAlgorithmException) {
                null
            }
        }

        /**
         * Converts a ByteArray to a lowercase hex String.
         *
         * @param bytes
         * An array of bytes
         * @return hex String, or null if bytes is null
         */
        private fun bytesToHex(bytes: ByteArray?): String? {
            return bytes?.let { b ->
                StringBuilder(b.size * 2).let { builder ->
                    for (i in b) {
                        // Sign extension turns byte 0xAB into the int -85 (0xFFFFFFAB); masking
                        // after the shift keeps only 0xA, which gives 'a', and the next line gives
                        // 'b'.
                        builder.append(HEX_DIGITS[i.toInt() shr 4 and 0xf])
                        builder.append(HEX_DIGITS[i.toInt() and 0xf])
                    }
                    builder.toString()
                }
            }
        }
    }
}
