/*
 * Holds shared marker offset pairs and font-name arrays, exposed statically so Java callers and
 * the marker feature builder can read them.
 */
package app.indoormap.directions

/**
 * Declarative style constants for map rendering.
 */
class MapStyleDefaults {
  companion object {
    @JvmStatic
    val unitOffsets = arrayOf(1f, -0f)

    @JvmStatic
    val zeroOffsets = arrayOf(0f, 0f)

    @JvmStatic
    val tenOffsets = arrayOf(10f, -10f)

    @JvmStatic
    val regularFonts = arrayOf("Open Sans Regular")

    @JvmStatic
    val boldFonts = arrayOf("Open Sans Bold")
  }
}
