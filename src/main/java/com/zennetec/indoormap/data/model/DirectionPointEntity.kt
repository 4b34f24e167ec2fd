package com.zennetec.indoormap.data.model

/**
 * A point a route can start or end at: a place or a coordinate.
 */
interface DirectionPointEntity
