package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel

/**
 * Writes a [TemplateModel] with the fields of its concrete class.
 */
class TemplateModelSerializer : PolymorphicSerializer<TemplateModel>(TemplateModel::class.java)
