package app.indoormap.style

/**
 * A source of a color for indoor map styling.
 */
interface ColorSource {

    /**
     * Returns the color of this source.
     */
    fun getColors(): Result<String>


}
