/*
 * The single shared PDF null object; the private constructor keeps other code from making a second
 * instance.
 */
package app.pdf.objects;

/**
 * The PDF null object.
 */
public final class PdfNull extends PdfObject {
  public static final PdfNull NULL = new PdfNull();

  private PdfNull() {}

  @Override
  public String toString() {
    return "COSNull{}";
  }
}
