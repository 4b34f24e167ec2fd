/*
 * Picks the provider configuration that matches the session and, for the INDOOR_ATLAS type, builds
 * and initializes one AlriRexLocationProvider from its API key and secret and the current
 * listener. Callers set providerInfos, sessionInfo and listener, then call resolveProvider. It
 * records the match in selectedProviderInfo and returns the built provider as a LifecycleListener.
 */
package custommap2

import android.app.Application
import android.os.Bundle
import app.custommap.ProviderIdentifier
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType

open class CustomLocationProvider(private val application: Application, private val secureAlriRexStorage: SecureAlriRexStorage) {
  var selectedProviderInfo: CustomLocationProviderInfo? = null
    private set
  var listener: LocationListener? = null
  var sessionInfo: ProviderIdentifier? = null
  private var provider: AlriRexLocationProvider? = null
  var providerInfos: List<CustomLocationProviderInfo> = emptyList()
  private var alriRexState = AlriRexLocationManagerFactory()

  private fun createProvider(): AlriRexLocationProvider? {
    val providerInfo = selectedProviderInfo ?: return null
    val data = Bundle(2)

    // If the key or the secret is missing, the method returns null before any provider built
    // earlier is reused.
    val apiKey = providerInfo.alriRexApiKey?.also {
      data.putString("com.alrirex.android.sdk.intent.extras.apiKey", it)
    } ?: return null

    providerInfo.alriRexApiSecret?.also {
      data.putString("com.alrirex.android.sdk.intent.extras.apiSecret", it)
    } ?: return null

    // A provider built earlier is returned instead of building another.
    provider?.also { return it }

    // The provider is built while holding a lock on this object. With no listener nothing is
    // built, and the cached provider is set to null.
    return synchronized(this) {
      val currentListener = this.listener

      val newProvider = currentListener?.let {
        AlriRexLocationProvider(application, data, currentListener, alriRexState, secureAlriRexStorage).also {
          it.initialize()
        }
      }

      provider = newProvider

      newProvider
    }
  }

  fun resolveProvider(): LifecycleListener? {
    if (sessionInfo == null) {
      return null
    }

    // A match on key wins over a match on id. Among several matches, the first in list order is
    // used. No match leaves the selection null.
    selectedProviderInfo = providerInfos.filter {
      it.key == sessionInfo?.key
    }.getOrNull(0) ?: providerInfos.filter {
      it.id == sessionInfo?.id
    }.getOrNull(0)

    // Only the AlriRex type yields a provider; others return null.
    return if (selectedProviderInfo?.locationProviderName == CustomLocationProviderType.INDOOR_ATLAS) {
      createProvider()
    } else {
      null
    }
  }
}
