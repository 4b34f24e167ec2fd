/*
 * Contract for opening keyed streams, each result wrapped in Result.
 */
package talrorel

interface KeyStore2 {
  fun readKey(key: String): Result<java.io.InputStream>
  fun readStoredKey(key: String): Result<java.io.OutputStream>
}
