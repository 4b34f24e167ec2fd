package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Updates one preference, nested under the "preference" key.
 */
class NotificationSettingsUpdateIndividualRequest(@c("preference") var preference: PreferenceRequest)
