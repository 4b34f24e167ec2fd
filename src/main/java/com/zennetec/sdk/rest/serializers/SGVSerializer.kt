package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.sgv.views.SGVModel

/**
 * Writes a [SGVModel] with the fields of its concrete class.
 */
class SGVSerializer : PolymorphicSerializer<SGVModel>(SGVModel::class.java)
