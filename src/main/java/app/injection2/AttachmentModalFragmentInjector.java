package app.injection2;

import app.attachments2.AttachmentModalFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for AttachmentModalFragment; its Builder creates the injector.
 */
public interface AttachmentModalFragmentInjector extends AndroidInjector<AttachmentModalFragment> {

  interface Builder extends AndroidInjector.Factory<AttachmentModalFragment> {}
}
