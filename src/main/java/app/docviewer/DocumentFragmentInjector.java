/*
 * Sets DocumentFragment's view-model factory from a provider. injectMembers asks the provider for
 * a value on each call and hands it to the static setter, which can also be called directly.
 */
package app.docviewer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class DocumentFragmentInjector implements MembersInjector<DocumentFragment> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocumentFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocumentFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocumentFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the package-private field directly, so this works only from within the fragment's
     * package.
     */
    public static void injectViewModelFactory(DocumentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
