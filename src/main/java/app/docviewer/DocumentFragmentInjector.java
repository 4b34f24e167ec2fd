package app.docviewer;

import androidx.lifecycle.ViewModelProvider;

import qv.b;

/**
 * Sets the factory before onCreate uses it.
 */
public final class DocumentFragmentInjector implements b<DocumentFragment> {
    public static void injectViewModelFactory(DocumentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
