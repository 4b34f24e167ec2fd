package app.notifications2;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

/**
 * Sets the intent factory directly on the receiver's field.
 */
public final class DismissNotificationReceiver_MembersInjector implements MembersInjector<DismissNotificationReceiver> {
  public static void injectIntentFactory(DismissNotificationReceiver instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
