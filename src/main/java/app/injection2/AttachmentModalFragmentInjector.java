/*
 * Dagger Android injector contract for InputActionAttachmentModalFragment; the nested Builder is
 * the AndroidInjector.Factory that creates the injector.
 */
package app.injection2;

import app.attachments2.InputActionAttachmentModalFragment;
import dagger.android.AndroidInjector;

public interface AttachmentModalFragmentInjector extends AndroidInjector<InputActionAttachmentModalFragment> {

  interface Builder extends AndroidInjector.Factory<InputActionAttachmentModalFragment> {}
}
