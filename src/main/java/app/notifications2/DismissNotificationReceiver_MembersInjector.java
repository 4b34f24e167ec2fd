/*
 * Puts an IntentFactory into the intentFactory field of a DismissNotificationReceiver;
 * injectMembers takes a new value from the provider on each call and hands it to the static
 * injectIntentFactory, which can also set a given factory directly.
 */
package app.notifications2;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

public final class DismissNotificationReceiver_MembersInjector implements MembersInjector<DismissNotificationReceiver> {
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  public DismissNotificationReceiver_MembersInjector(javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<DismissNotificationReceiver> create(javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    return new DismissNotificationReceiver_MembersInjector(intentFactoryProvider);
  }

  @Override
  public void injectMembers(DismissNotificationReceiver instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  public static void injectIntentFactory(DismissNotificationReceiver instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
