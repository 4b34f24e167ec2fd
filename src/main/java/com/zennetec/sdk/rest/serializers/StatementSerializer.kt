package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement

/**
 * Writes a [Statement] with the fields of its concrete class.
 */
class StatementSerializer : PolymorphicSerializer<Statement>(Statement::class.java)
