/*
 * Contract shared by layer entities: identity, sort order, content type and domain conversion.
 */
package com.zennetec.indoormap.data.model

import app.indoormap.model.Layer2

interface LayerEntity {
    val sysId: String
    val order: Float
    val contentType: String

    fun toDomainModel(): Layer2
}
