package app.di9

import android.util.Base64
import app.auth.ClientIdentifier
import app.di.providers2.MillisSupplier
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Network token of three parts joined by colons: the mapping id, the current time in
 * milliseconds, and an HMAC-SHA256 over the first two keyed with the device secret, so the
 * server can check the token without the secret being sent.
 */
class ColonConcatenatedNetworkTokenProvider @Inject constructor(
    private val unixTimeProvider: MillisSupplier,
) : NetworkTokenProvider {

    override suspend fun generateToken(clientIdentifier: ClientIdentifier): String {
        val payload = clientIdentifier.mappingId + SEPARATOR + unixTimeProvider.get()
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(clientIdentifier.secret.toByteArray(Charsets.UTF_8), ALGORITHM))
        val signature = Base64.encodeToString(mac.doFinal(payload.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        return payload + SEPARATOR + signature
    }

    private companion object {
        const val SEPARATOR = ":"
        const val ALGORITHM = "HmacSHA256"
    }
}
