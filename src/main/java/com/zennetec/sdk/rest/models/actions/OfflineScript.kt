package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class representing a script configuration run in offline mode.
 */
@Parcelize
data class OfflineScript (
    /**
     * A comma-delimited list of run keys that is used to determine when to run the script.
     */
    @SerializedName(value = "RunKeys")
    var runKeys: String? = null,

    /**
     * A script block containing function calls.
     */
    @SerializedName(value = "Script")
    var script: String? = null
) : Parcelable
