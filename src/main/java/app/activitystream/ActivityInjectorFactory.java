package app.activitystream;

import android.app.Activity;

import app.di5.PopupManager;
import app.di5.SessionComponentFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts SessionComponentFactory to ActivityHostFactory, and each create call asks the delegate
 * for a new PopupManager.
 */
public final class ActivityInjectorFactory
  implements ActivityHostFactory
{
  private final SessionComponentFactory delegate;

  ActivityInjectorFactory(SessionComponentFactory sessionComponentFactory)
  {
    this.delegate = sessionComponentFactory;
  }

  public static Provider<ActivityHostFactory> create5(SessionComponentFactory sessionComponentFactory)
  {
    // The instance is wrapped by InstanceFactory.create into a Provider so the graph receives the
    // factory itself, not a new one per lookup.
    return InstanceFactory.create(new ActivityInjectorFactory(sessionComponentFactory));
  }

  @Override
  public PopupManager create(Class<? extends Activity> activityClass)
  {
    return delegate.build(activityClass);
  }
}
