/*
 * Groups three script environments read by Gson; mobileVeldaVex comes from the MobileScripts key,
 * not from a key of its own name.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class ScriptsLibrary {

    @SerializedName("MobileScripts")
    var mobileVeldaVex: ScriptEnvironment? = null

    @SerializedName("VeldaVex")
    var veldaVex: ScriptEnvironment? = null

    @SerializedName("MobileMisaLio")
    var mobileMisaLio: ScriptEnvironment? = null
}
