/*
 * Dagger Android injector contract for ParameterAttachmentDialog; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.attachments.ParameterAttachmentDialog;

public interface ParameterAttachmentDialogInjector extends AndroidInjector<ParameterAttachmentDialog> {

  interface Builder extends AndroidInjector.Factory<ParameterAttachmentDialog> {}
}
