/*
 * Declares the binding that lets AndroidInjector inject ContactSupportDialogFragment through its
 * own fragment-scoped subcomponent, whose Factory creates a subcomponent from a given fragment
 * instance.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  /**
   * The private constructor means the class cannot be subclassed or created from outside; it only
   * carries declarations.
   */
  private ChatActivityModule_BindContactSupportDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactSupportDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector<ContactSupportDialogFragment> {
    @Override
    void inject(ContactSupportDialogFragment instance);

    public interface Factory extends AndroidInjector.Factory<ContactSupportDialogFragment> {
      @Override
      ContactSupportDialogFragmentSubcomponent create(ContactSupportDialogFragment instance);
    }
  }
}
