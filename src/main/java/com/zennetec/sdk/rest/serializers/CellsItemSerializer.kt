package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem

/**
 * Writes a [CellsItem] with the fields of its concrete class.
 */
class CellsItemSerializer : PolymorphicSerializer<CellsItem>(CellsItem::class.java)
