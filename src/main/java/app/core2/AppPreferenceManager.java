/*
 * Builds a DocumentPagerAdapter for dependency injection. get asks presenterProvider for an
 * AuthFlow and passes it to newInstance, so each get call constructs a new adapter; whether
 * adapters share one AuthFlow depends on the provider.
 */
package app.core2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppPreferenceManager implements Factory<DocumentPagerAdapter> {

    private final Provider<AuthFlow> presenterProvider;

    public AppPreferenceManager(Provider<AuthFlow> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static AppPreferenceManager create(Provider<AuthFlow> presenterProvider) {

        return new AppPreferenceManager(presenterProvider);
    }

    public static DocumentPagerAdapter newInstance(AuthFlow presenter) {

        return new DocumentPagerAdapter(presenter);
    }

    @Override
    public DocumentPagerAdapter get() {

        return newInstance(presenterProvider.get());
    }

}
