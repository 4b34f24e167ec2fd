/*
 * Rebuilds a LoginState from Gson JSON, choosing the subtype by whether the object has an
 * isActiveEnvironment key. Both subtypes get their EnvironmentModel from the nested
 * environmentModel object, and only the logged-in branch reads the user and notification fields.
 */
package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName
import environment.LoginState
import java.lang.reflect.Type

class EnvironmentStatusDeserializer : JsonDeserializer<LoginState> {

    @Suppress("ThrowsCount")
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginState {

        val jsonObject = json.asJsonObject
        val environmentModel: EnvironmentModel =
            context.deserialize(
                jsonObject.getAsJsonObject("environmentModel"),
                EnvironmentModel::class.java
            )

        // Key presence alone decides the subtype: an object with environmentModel but no
        // isActiveEnvironment gives NotLoggedIn, while the key with the value false still gives
        // LoggedIn.
        return if (jsonObject.has("isActiveEnvironment")) {
            // The user is deserialized from the whole top-level object.
            val loggedInUser = context.deserialize<UserDisplayName>(json, UserDisplayName::class.java)
            // Absent fields fall back to 0 and false, so partial JSON still produces a LoggedIn
            // state.
            val notificationCount = jsonObject.get("notificationCount")?.asInt ?: 0
            val isNotificationAPICallInProgress = jsonObject.get("notificationAPICallInProgress")?.asBoolean ?: false
            val isActiveEnvironment = jsonObject.get("isActiveEnvironment")?.asBoolean ?: false
            LoginState.LoggedIn(
                environmentModel = environmentModel,
                loggedInUser = loggedInUser,
                notificationCount = notificationCount,
                notificationAPICallInProgress = isNotificationAPICallInProgress,
                isActiveEnvironment = isActiveEnvironment
            )
        } else {
            LoginState.NotLoggedIn(
                environmentModel = environmentModel
            )
        }
    }
}
