package ou;

import app.pdf.objects.PdfObject;

/**
 * Anything that can be written into a PDF as a PDF object.
 */
public interface PdfObjectable {
    PdfObject getPdfObject();
}
