/*
 * Marker interface with no members that lets MapCoordinate or Place serve as a MapDirection
 * endpoint.
 */
package app.indoormap.model

interface Location2
