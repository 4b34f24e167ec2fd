/*
 * Accuracy level parsed from lowercase JSON names, with toPriority mapping each level to a fixed
 * Int: High gives 100, Medium gives 102 and Low gives 104.
 */
package com.zennetec.sdk.rest.models.actions

import com.google.gson.annotations.SerializedName

enum class Accuracy {
    @SerializedName("high")
    High,

    @SerializedName("medium")
    Medium,

    @SerializedName("low")
    Low;

    companion object {

        @JvmStatic
        fun toPriority(accuracy: Accuracy): Int =
            when (accuracy) {
                High -> 100
                Medium -> 102
                Low -> 104
            }
    }
}
