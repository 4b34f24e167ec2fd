/*
 * Deserializes FavoriteModel through a new Gson instance instead of the supplied context, so
 * adapters registered with the calling Gson, this one included, do not apply to its contents.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import java.lang.reflect.Type

internal class FavoritesModelDeserializer : JsonDeserializer<FavoriteModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FavoriteModel? {
        return Gson().fromJson(json, FavoriteModel::class.java)
    }

}
