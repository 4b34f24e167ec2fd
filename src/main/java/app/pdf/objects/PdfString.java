/*
 * Holds one Java string as a PDF string value; getValue returns that same reference, and toString
 * wraps it in a labelled form.
 */
package app.pdf.objects;

/**
 * A text string in a PDF.
 */
public final class PdfString extends PdfObject {
  private final String value;

  public PdfString(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return "COSString{" + this.value + "}";
  }
}
