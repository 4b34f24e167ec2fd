/*
 * Assembles an AppComponent whose getBackgroundObserver returns a BackgroundTimerObserver. create
 * goes through Builder, which supplies a default BackgroundObserverProvider module. ComponentImpl
 * then wires ProvidedPresenterFactory with that module and with the SingletonSupplier, which makes
 * a new TimedBackgroundLifecycleObserver on each call.
 */
package background_timer;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class PresenterComponent {
  public static AppComponent create() {
    return new PresenterComponent.Builder().build();
  }

  private static final class ComponentImpl implements AppComponent {
    private Provider<BackgroundTimerObserver> presenter;

    private final PresenterComponent.ComponentImpl self = this;

    private ComponentImpl(BackgroundObserverProvider module) {
      init(module);
    }

    private void init(BackgroundObserverProvider module) {
      // The factory is wrapped by DoubleCheck.provider, and getBackgroundObserver reads only
      // through that wrapper.
      this.presenter = DoubleCheck.provider(ProvidedPresenterFactory.create(module, SingletonSupplier.instance()));
    }

    @Override
    public BackgroundTimerObserver getBackgroundObserver() {
      // Because of the DoubleCheck wrapper, the first call builds the observer and later calls
      // return that same instance.
      return presenter.get();
    }
  }

  public static final class Builder {
    private BackgroundObserverProvider module;
    private Builder() {
    }

    public AppComponent build() {
      // Builder has no setter for module, so build always falls back to a new default module.
      if (module == null) {
        module = new BackgroundObserverProvider();
      }
      return new ComponentImpl(module);
    }
  }
}
