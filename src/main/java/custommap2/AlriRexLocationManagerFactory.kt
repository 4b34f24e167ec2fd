/*
 * Builds the SDK location manager by passing the context, key bundle and vault-backed storage
 * straight to IALocationManager.create; the class and method are open so another factory can be
 * substituted.
 */
package custommap2

import android.content.Context
import android.os.Bundle
import com.alrirex.android.sdk.IALocationManager

/**
 * Factory wrapper for [IALocationManager].
 */
open class AlriRexLocationManagerFactory {
  open fun createLocationManager(
    context: Context,
    keys: Bundle,
    secureAlriRexStorage: SecureAlriRexStorage
  ): IALocationManager {
    return IALocationManager.create(context, keys, secureAlriRexStorage)
  }
}
