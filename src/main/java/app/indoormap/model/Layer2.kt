/*
 * Shared contract for map layers: an identifier plus a float rendering order.
 */
package app.indoormap.model

interface Layer2 {
    val sysId: String
    val order: Float
}
