package talrorel

/**
 * Both reads return a Result rather than throwing, so callers handle failure explicitly.
 */
interface KeyStore2 {
  fun readKey(key: String): Result<String>
  fun readStoredKey(key: String): Result<String>
}
