package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Writes a [ParamValue] with the fields of its concrete class.
 */
class ParamValueSerializer : PolymorphicSerializer<ParamValue<*>>(ParamValue::class.java)
