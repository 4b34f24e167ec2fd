/*
 * Decodes a stream into a pooled Bitmap, trying SVG first and falling back to BitmapFactory on the
 * same bytes. decode calls decodeSvgOrFallback, which reads the whole stream into memory and
 * parses the SVG. It renders the SVG into an ARGB_8888 bitmap taken from Glide's pool. On any
 * exception it passes a fresh stream over those bytes to decodeBitmap. Exceptions leaving either
 * path surface as IOException.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.caverock.androidsvg.SVG
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

open class SvgOrBitmapDecoder(private val glide: Glide) : ResourceDecoder<InputStream, Bitmap> {

    /**
     * Taken from Glide once; createBitmap draws from it, and each BitmapResource returns its
     * bitmap to it when recycled.
     */
    private val bitmapPool: BitmapPool = glide.bitmapPool

    companion object {
        const val bufferSize = 8
        private val svgOrBitmapOption: Option<Boolean> = Option.memory("SVG_OR_BITMAP_DECODER")
    }

    private fun decodeBitmap(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap>? {

        // The source holds the bytes already read for the SVG attempt, so it starts at the beginning.
        val input = source.readBytes()
        val buffer = ByteArrayInputStream(input.copyOf())

        try {
            // Unrecognised data makes decodeStream return null, and BitmapResource.obtain then
            // returns null rather than throwing.
            val bitmap = BitmapFactory.decodeStream(buffer)
            source.close()
            buffer.close()

            return BitmapResource.obtain(bitmap, bitmapPool)
        } catch (e: Exception) {
            throw IOException("Cannot load SVG or Image from stream", e)
        }
    }

    private fun decodeSvgOrFallback(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        // The bytes are kept so the fallback can reread them after the SVG parser has consumed its
        // own copy.
        val input = source.readBytes()
        val buffer = ByteArrayInputStream(input.copyOf())

        return try {
            val svg = SVG.getFromInputStream(buffer)
            // -1 means the document declares no size; Int.MIN_VALUE means the target asks for the original size
            val svgWidth = when (svg.documentWidth) {
                -1f -> if (width == Int.MIN_VALUE) {
                    svg.renderToPicture().width
                } else {
                    // Example: no declared width and a 300 px target gives 300; a declared width
                    // of 48.7 gives 48, since toInt truncates.
                    width
                }
                else -> svg.documentWidth.toInt()
            }
            // Height is chosen independently of width, so a document declaring only one dimension
            // is not kept to its aspect ratio.
            val svgHeight = when (svg.documentHeight) {
                -1f -> if (height == Int.MIN_VALUE) {
                    svg.renderToPicture().height
                } else {
                    height
                }
                else -> svg.documentHeight.toInt()
            }
            // A zero or negative size throws IllegalArgumentException, which the outer catch turns
            // into the bitmap fallback.
            require(svgWidth > 0 && svgHeight > 0) { "Either the Target or the SVG document must declare a size." }
            val bitmap = createBitmap(svgWidth, svgHeight)
            val canvas = Canvas(bitmap)
            svg.renderToCanvas(canvas)

            try {
                // Close failures are ignored because the bitmap is already rendered.
                source.close()
                buffer.close()
            } catch (ex: IOException) {
                //nothing to do
            }

            // Any failure above, including SVG parse errors, falls back to bitmap decoding of the
            // same bytes.
            return BitmapResource.obtain(bitmap, bitmapPool)
        } catch (e: Exception) {
            decodeBitmap(ByteArrayInputStream(input), width, height, options)
        }
    }

    private fun createBitmap(width: Int, height: Int): Bitmap {
        return bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        return try {
            decodeSvgOrFallback(source, width, height, options)
        } catch (e: Exception) {
            throw IOException("Cannot load SVG or Image from stream", e)
        }
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }
}
