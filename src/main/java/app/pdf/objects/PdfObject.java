/*
 * Base type for PDF values: each object serves as its own PdfObjectable and carries a settable
 * direct flag.
 */
package app.pdf.objects;

import ou.PdfObjectable;

public abstract class PdfObject implements PdfObjectable {
  private boolean direct;

  @Override
  public PdfObject getPdfObject() {
    return this;
  }

  public void setDirect(boolean direct) {
    this.direct = direct;
  }
}
