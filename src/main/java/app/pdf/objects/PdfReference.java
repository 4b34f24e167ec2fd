package app.pdf.objects;

/**
 * An indirect object of a PDF: a reference that stands for the object it points at.
 */
public final class PdfReference extends PdfObject {
  private final PdfObject referencedObject;

  public PdfReference(PdfObject referencedObject) {
    this.referencedObject = referencedObject;
  }

  /**
   * A reference to nothing resolves to the null object.
   */
  public PdfObject getReferencedObject() {
    return this.referencedObject == null ? PdfNull.NULL : this.referencedObject;
  }
}
