package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/**
 * Writes a [ActionModel] with the fields of its concrete class.
 */
class ActionModelSerializer : PolymorphicSerializer<ActionModel>(ActionModel::class.java)
