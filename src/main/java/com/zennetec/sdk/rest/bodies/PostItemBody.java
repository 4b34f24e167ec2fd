/*
 * Immutable request body holding a JSON context and an offline cache key. @Keep stops Android code
 * shrinking from removing or renaming the class, so Gson still finds its fields.
 */
package com.zennetec.sdk.rest.bodies;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings("unused")
public class PostItemBody {

    @SerializedName("Context")
    final JsonElement context;

    @SerializedName("DataSourceDocumentCacheKey")
    final String offlineDataSourceDocumentCacheKey;

    public PostItemBody(JsonElement context, String offlineDataSourceDocumentCacheKey) {
        this.context = context;
        this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
    }
}
