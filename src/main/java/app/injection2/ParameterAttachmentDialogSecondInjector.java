/*
 * A second injector contract for ParameterAttachmentDialog, with its own nested Builder factory
 * that creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.attachments.ParameterAttachmentDialog;

public interface ParameterAttachmentDialogSecondInjector extends AndroidInjector<ParameterAttachmentDialog> {

  interface Builder extends AndroidInjector.Factory<ParameterAttachmentDialog> {}
}
