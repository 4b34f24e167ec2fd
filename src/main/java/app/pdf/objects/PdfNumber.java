package app.pdf.objects;

/**
 * A number in a PDF: an integer or a real.
 */
public abstract class PdfNumber extends PdfObject {

  public abstract float floatValue();

  public abstract int intValue();
}
