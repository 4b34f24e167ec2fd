package com.zennetec.indoormap.repository

import app.indoormap.model.MapItem

/**
 * Per-building selected floor.
 *
 * A null selectedFloor falls back to the building's default floor.
 */
internal class FloorSelection(var selectedFloor: MapItem.Floor? = null)
