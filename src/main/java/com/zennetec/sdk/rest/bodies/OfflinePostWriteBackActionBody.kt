/*
 * Copies a write-back action body through the superclass constructor and adds the offline cache
 * key as "DataSourceDocumentCacheKey".
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class OfflinePostWriteBackActionBody(
    postWriteBackActionBody: PostWriteBackActionBody,
    @SerializedName("DataSourceDocumentCacheKey") private val offlineDataSourceDocumentCacheKey: String?
): PostWriteBackActionBody(postWriteBackActionBody)
