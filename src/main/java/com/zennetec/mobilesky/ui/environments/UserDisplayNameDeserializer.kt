package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.general.UserModel
import java.lang.reflect.Type

/**
 * Reads the signed-in user of a stored login state. EnvironmentStatusSerializer writes it under
 * "loggedInUser" and EnvironmentStatusDeserializer hands over the whole state object; the stored
 * users are instance user records (UserModel).
 */
class UserDisplayNameDeserializer : JsonDeserializer<UserDisplayName> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserDisplayName? {
        val user = if (json.isJsonObject && json.asJsonObject.has("loggedInUser")) {
            json.asJsonObject.get("loggedInUser")
        } else {
            json
        }
        if (user == null || !user.isJsonObject) return null
        return context.deserialize<UserModel>(user, UserModel::class.java)
    }
}
