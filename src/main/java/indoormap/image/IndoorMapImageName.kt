/*
 * Fixed names that identify bitmap-carrying images, one per BitmapImage subclass.
 */
package indoormap.image

enum class IndoorMapImageName(val imageName: String) {
    DestinationPin("destinationPin"),
    EditStartLocation("editStartLocation"),
    FentelinStartLocation("fentelinStartLocation"),
    UserLocationButton("userLocationButton"),
    DestinationLocationButton("destinationLocationButton")
}
