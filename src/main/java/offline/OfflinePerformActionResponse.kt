/*
 * Holds the two parts of an offline perform-action response as Gson maps them from the keys in the
 * companion object; both fields stay null when their key is absent. Equality, hashing and text
 * form all go by value over the same two fields.
 */
package offline

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.responces.AlertResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the response of an offline perform-action request.
 */
internal class OfflinePerformActionResponse {

    /**
     * @return The parsed alert response from payload
     */
    @SerializedName(UN_ACTION_RESPONSE)
    val alertResponse: AlertResponse? = null

    /**
     * Un-parsed JSON context that comes with the response.
     */
    @SerializedName(UN_ACTIONRESULTCONTEXT)
    val actionResultContext: JsonElement? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflinePerformActionResponse) return false

        if (alertResponse != other.alertResponse) return false
        if (actionResultContext != other.actionResultContext) return false

        return true
    }

    /**
     * Combines the two field hashes as 31 times the first plus the second, with null counting as
     * 0, so objects equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = alertResponse?.hashCode() ?: 0
        result = 31 * result + (actionResultContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfflinePerformActionResponse(alertResponse=$alertResponse, actionResultContext=$actionResultContext)"
    }


    companion object {
        private const val UN_ACTION_RESPONSE = "ActionResponse"
        private const val UN_ACTIONRESULTCONTEXT = "ActionResultContext"
    }
}
