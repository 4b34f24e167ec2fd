package app.docviewer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Sets the factory before onCreate uses it.
 */
public final class DocumentFragmentInjector implements MembersInjector<DocumentFragment> {
    public static void injectViewModelFactory(DocumentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
