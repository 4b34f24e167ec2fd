package app.documents

import com.google.gson.annotations.SerializedName

/*
  MisaLioScriptResultError:
    name: Error Name.
    message: Error Message.
    scriptResultErrorCode: Mobile Client Scripts Error Code.
    errorStackTrace: Script Error StackTrace when available.
 */
data class MisaLioScriptResultError(
    @SerializedName("Name") private val name: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("ErrorCode") val scriptResultErrorCode: RulesErrorType?,
    @SerializedName("ErrorStack") private val errorStackTrace: String? = null
)
