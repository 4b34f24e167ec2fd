/*
 * Represents a PDF boolean. The constructor is private, so only the two shared instances TRUE and
 * FALSE exist; valueOf picks between them, and identity comparison works. writeTo emits TRUE_BYTES
 * or FALSE_BYTES to match the value.
 */
package app.pdf.objects;

import java.io.IOException;
import java.io.OutputStream;

public final class PdfBoolean extends PdfObject {
  public static final byte[] TRUE_BYTES = new byte[] { 116, 114, 117, 101 };

  public static final byte[] FALSE_BYTES = new byte[] { 102, 97, 108, 115, 101 };

  public static final PdfBoolean TRUE = new PdfBoolean(true);

  public static final PdfBoolean FALSE = new PdfBoolean(false);

  private final boolean value;

  private PdfBoolean(boolean value) {
    this.value = value;
  }

  public static PdfBoolean valueOf(boolean value) {
    return value ? TRUE : FALSE;
  }

  public boolean getValue() {
    return this.value;
  }

  public void writeTo(OutputStream output) throws IOException {
    if (this.value) {
      output.write(TRUE_BYTES);
    } else {
      output.write(FALSE_BYTES);
    } 
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
