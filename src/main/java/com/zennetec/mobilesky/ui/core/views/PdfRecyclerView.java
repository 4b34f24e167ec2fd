/*
 * Declares the PdfLoader contract: it loads a PDF from a UrlModel under a display name and reports
 * success, or a Throwable, through PdfLoadCallback.
 */
package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.sdk.rest.models.general.UrlModel;

public class PdfRecyclerView extends NestedRecyclerView {

  protected PdfRecyclerView() {
    super(null, null);
  }

  public interface PdfLoadCallback {
    void onSuccess();
    void onError(Throwable e);
  }

  public interface PdfLoader {
     void loadPdf(UrlModel urlModel, String displayName, PdfLoadCallback callback);
  }
}
