/*
 * Turns a LoginState into Gson JSON: a NotLoggedIn state is serialized as is, and a LoggedIn state
 * is serialized plainly and then given a loggedInUser member.
 */
package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import environment.LoginState
import java.lang.reflect.Type

class EnvironmentStatusSerializer : JsonSerializer<LoginState> {

    @Suppress("ComplexRedundantLet")
    override fun serialize(
        src: LoginState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        return when (src) {
            is LoginState.NotLoggedIn -> {
                context.serialize(src)
            }

            is LoginState.LoggedIn -> {
                val serializedPlainLogin = context.serialize(src)
                val jsonObject = serializedPlainLogin.asJsonObject
                // JsonObject.add replaces any member already named loggedInUser with the user's
                // own serialization.
                jsonObject.add("loggedInUser", context.serialize(src.loggedInUser))
                jsonObject
            }
        }
    }
}
