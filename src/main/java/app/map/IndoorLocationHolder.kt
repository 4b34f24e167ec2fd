package app.map

import app.indoor.IndoorLocation

/**
 * Wrapper for IndoorLocation
 */
class IndoorLocationHolder(
    val indoorLocation: IndoorLocation?,
)
