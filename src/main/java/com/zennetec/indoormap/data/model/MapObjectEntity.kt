package com.zennetec.indoormap.data.model

/**
 * A campus, building, floor or place returned by get_one; Gson picks the subtype from the
 * "object_class" key.
 */
interface MapObjectEntity
