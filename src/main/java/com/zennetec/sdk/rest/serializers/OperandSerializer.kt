package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand

/**
 * Writes a [Operand] with the fields of its concrete class.
 */
class OperandSerializer : PolymorphicSerializer<Operand>(Operand::class.java)
