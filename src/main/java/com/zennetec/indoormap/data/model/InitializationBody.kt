/*
 * Unwraps the JSON "result" envelope around the initialization response for Gson.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

class InitializationBody(@SerializedName("result") val result: InitializationResponse)
