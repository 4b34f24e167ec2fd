package custommap2

import app.storage.FileVault
import app.storage.VaultNamespace
import com.alrirex.android.sdk.AlriRexStorage
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * This class implements the AlriRexStorage interface to store data in a FileVault.
 * It provides an interface for setting and getting data associated with a given key.
 *
 * @property fileVault [app.storage.FileVault] instance used for storing and retrieving data.
 */
class SecureAlriRexStorage(private val fileVault: FileVault) : AlriRexStorage {
  /**
   * Reads from the AlriRex namespace of the vault. A missing key surfaces as
   * FileNotFoundException.
   */
  @Throws(FileNotFoundException::class)
  override fun get(key: String): InputStream =
    fileVault.openInputStream(VaultNamespace.AlriRex.toString(), key)

  /**
   * Writes go to the same namespace as get, so a key written here is read back by get.
   */
  override fun set(key: String): OutputStream =
    fileVault.openOutputStream(VaultNamespace.AlriRex.toString(), key)
}
