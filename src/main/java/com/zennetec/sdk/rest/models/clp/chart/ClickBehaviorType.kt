/*
 * Names click behaviors, where only DRILL_DOWN has a JSON name.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName

enum class ClickBehaviorType {
    @SerializedName("drilldown")
    DRILL_DOWN,

    UNKNOWN,
}
