/*
 * Lists three start-location kinds as plain constants with no data.
 */
package app.privadex

enum class StartLocationType {
    EditStartLocation,
    DestinationLocation,
    FentelinStartLocation
}
