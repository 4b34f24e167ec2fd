package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * Writes a [Cell] with the fields of its concrete class.
 */
class CellSerializer : PolymorphicSerializer<Cell>(Cell::class.java)
