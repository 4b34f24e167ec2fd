package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.general.signature.Sign

/**
 * Writes a [Sign] with the fields of its concrete class.
 */
class SignSerializer : PolymorphicSerializer<Sign>(Sign::class.java)
