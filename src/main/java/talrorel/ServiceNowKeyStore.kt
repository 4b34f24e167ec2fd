/*
 * Implements KeyStore2 by opening streams in the ServiceNowManager data component, with both reads
 * and writes under the VaultNamespace.AlriRex namespace.
 */
package talrorel

import app.core2.ServiceNowManager
import app.storage.VaultNamespace
import javax.inject.Inject

class ServiceNowKeyStore @Inject constructor(
  private val serviceNow: ServiceNowManager,
) : KeyStore2 {
  override fun readKey(key: String): Result<java.io.InputStream> {
    // runCatching turns any exception from opening the stream into Result.failure rather than
    // letting it propagate; the stream is not closed here.
    return runCatching {
      serviceNow.dataComponent.openInputStream(VaultNamespace.AlriRex.toString(), key)
    }
  }

  override fun readStoredKey(key: String): Result<java.io.OutputStream> {
    return runCatching {
      serviceNow.dataComponent.openOutputStream(VaultNamespace.AlriRex.toString(), key)
    }
  }

  companion object
}
