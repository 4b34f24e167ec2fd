/*
 * Renders one page of a loaded PDFBox document to an RGB bitmap. The constructor initializes
 * PDFBox resources with the application context before any rendering happens.
 */
package app.navigation3

import android.content.Context
import android.graphics.Bitmap
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.IOException

/**
 * Helper class for rendering PDF pages.
 */
class PdfPageRenderer(context: Context) {
    init {
        PDFBoxResourceLoader.init(context.applicationContext)
    }

    @Throws(IOException::class)
    fun renderPage(context: Context, document: PDDocument, pageNumber: Int): Bitmap {
        val metrics = context.resources.displayMetrics
        // Renders at half the screen density DPI; for example, 480 dpi renders at 240.
        val scale = metrics.densityDpi.toFloat() / 2
        return PDFRenderer(document).renderImageWithDPI(pageNumber, scale, ImageType.RGB)
    }
}
