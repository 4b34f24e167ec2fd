/*
 * Wraps one float as a PDF number. intValue truncates toward zero by Java's cast, so 2.9f gives 2
 * and -2.9f gives -2.
 */
package app.pdf.objects;

/**
 * A real number in a PDF.
 */
public final class PdfFloat extends PdfNumber {
  private final float value;

  public PdfFloat(float value) {
    this.value = value;
  }

  @Override
  public float floatValue() {
    return this.value;
  }

  @Override
  public int intValue() {
    return (int) this.value;
  }

  @Override
  public String toString() {
    return "COSFloat{" + this.value + "}";
  }
}
