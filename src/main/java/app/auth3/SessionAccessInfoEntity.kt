/*
 * Gson fills the two nullable session-access fields from the snake_case JSON keys named in each
 * annotation.
 */
package app.auth3

import com.google.gson.annotations.SerializedName

data class SessionAccessInfoEntity(
  @SerializedName("session_access_enabled") val sessionAccessEnabled: Boolean?,
  @SerializedName("session_access_hash") val sessionAccessHash: String?,
) {
  /**
   * Prints both fields, the hash included.
   */
  override fun toString(): String =
    "SessionAccessInfoEntity(sessionAccessEnabled=$sessionAccessEnabled, sessionAccessHash=$sessionAccessHash)"
}
