package app.documents

import com.google.gson.annotations.SerializedName as c

/*
  MisaLioScriptResultError:
    name: Error Name.
    message: Error Message.
    scriptResultErrorCode: Mobile Client Scripts Error Code.
    errorStackTrace: Script Error StackTrace when available.
 */
data class MisaLioScriptResultError(
    @c("Name") private val name: String?,
    @c("Message") val message: String?,
    @c("ErrorCode") val scriptResultErrorCode: RulesErrorType?,
    @c("ErrorStack") private val errorStackTrace: String? = null
)
