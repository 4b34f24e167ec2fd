package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel

/**
 * Writes a [ActivityModel] with the fields of its concrete class.
 */
class ActivityModelSerializer : PolymorphicSerializer<ActivityModel>(ActivityModel::class.java)
