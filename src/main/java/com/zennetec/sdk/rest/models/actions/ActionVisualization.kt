package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class representing visualization configuration of an action.
 */
@Parcelize
data class ActionVisualization(
    /**
     * Whether SDK waits until action is completed or not.
     */
    @SerializedName(value = "WaitUntilDone")
    var isWaitUntilDone: Boolean = false,

    /**
     * String that represents visual title during action execution.
     */
    @SerializedName(value = "Title")
    var title: String?
) : Parcelable
