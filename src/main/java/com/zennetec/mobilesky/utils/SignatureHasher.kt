/*
 * Computes a lowercase hex digest of the app's first APK signing certificate using the injected
 * MessageDigest. It returns an empty string when no signer is listed.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest

class SignatureHasher(
    context: Context,
    private val packageManager: PackageManager,
    private val messageDigest: MessageDigest
) {
    val packageName: String = context.packageName

    fun getSignatureHash(): String {
        val firstSignature = getApkSigners().getOrNull(0) ?: return ""
        val signatureHash = messageDigest.digest(firstSignature.toByteArray())

        return signatureHash.toHex()
    }

    @Suppress("DEPRECATION")
    private fun getApkSigners(): Array<Signature> {
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)

        // GET_SIGNING_CERTIFICATES fills signingInfo; the !! throws if it is null.
        return packageInfo.signingInfo!!.apkContentsSigners
    }

    /**
     * Each byte becomes two hex digits, negative bytes included, so a 32-byte digest gives 64
     * characters.
     */
    private fun ByteArray.toHex(): String =
        this.joinToString(separator = "") { byte ->
            "%02x".format(byte)
        }
}
