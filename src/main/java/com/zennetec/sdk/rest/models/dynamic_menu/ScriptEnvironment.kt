/*
 * Holds one script setup parsed by Gson from the Version, ScriptVariables and Scripts keys, with
 * ScriptVariables kept as raw JSON.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.JsonElement
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class ScriptEnvironment {

    @SerializedName("Version")
    var version: String? = null

    @SerializedName("ScriptVariables")
    var scriptVariables: JsonElement? = null

    @SerializedName("Scripts")
    var scripts: List<String?>? = null
}
