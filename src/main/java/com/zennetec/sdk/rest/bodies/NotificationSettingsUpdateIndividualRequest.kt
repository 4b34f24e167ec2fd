package com.zennetec.sdk.rest.bodies

import w8.c

/**
 * Updates one preference, nested under the "preference" key.
 */
class NotificationSettingsUpdateIndividualRequest(@c("preference") var preference: PreferenceRequest)
