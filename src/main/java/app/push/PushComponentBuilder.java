package app.push;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Builds the push component: PushModule binds the common push service factory, which creates a
 * CommonPushService for a registration backend with a fresh RandomInt and the module's Moshi.
 */
public final class PushComponentBuilder {
  private PushComponentBuilder() {
  }

  public static PushComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PushComponent.Builder {
    @Override
    public PushComponent build() {
      return new PushComponentImpl(new PushModule());
    }
  }

  private static final class PushComponentImpl implements PushComponent {
    private final Provider<ServiceFactory> factoryProvider;

    private PushComponentImpl(final PushModule pushModule) {
      CommonPushService.CommonPushServiceFactory commonPushServiceFactory =
          nowPushRegistration -> new CommonPushService(nowPushRegistration, new RandomInt(), pushModule.provideMoshi());
      this.factoryProvider = DoubleCheck.provider(() -> pushModule.provideServiceFactory(commonPushServiceFactory));
    }

    @Override
    public ServiceFactory getFactory() {
      return factoryProvider.get();
    }
  }
}
