/*
 * A script execution error that is also an exception, carrying a message and a code; Gson maps the
 * strings "0" through "6" onto the ErrorCode constants.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

data class ScriptExecutionError(@SerializedName("Message") override val message: String?, @SerializedName("ErrorCode") val errorCode: ErrorCode?) :
    Exception(message) {

    enum class ErrorCode {
        @SerializedName("0") General,
        @SerializedName("1") InvalidCalculation,
        @SerializedName("2") UnsupportedCalculation,
        @SerializedName("3") InvalidCondition,
        @SerializedName("4") ActionUnavailableOffline,
        @SerializedName("5") DocumentUnavailableOfflineError,
        @SerializedName("6") RecordUnavailableOfflineError
    }

}
