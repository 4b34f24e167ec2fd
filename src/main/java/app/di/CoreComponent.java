/*
 * Builds the core dependency graph. builder() returns a factory whose create checks both arguments
 * for null and builds the component with a new AppModule. The component wires its providers once,
 * in initialize, and then hands out an AccessDeniedWiper and an AuthorizationMarker built from
 * them. The Context and Handler are each created once, on first use, and shared after that.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.account.AccessDeniedWiper;
import app.auth.AuthorizationMarker;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.logging.RemoteLogoutLogger;

public final class CoreComponent {
  public static AppComponent2.Builder builder() {
    return new CoreComponentFactory();
  }

  private static final class CoreComponentFactory implements AppComponent2.Builder {
    @Override
    public AppComponent2 create(Application application,
        RemoteLogoutLogger handleRemoteLogoutUseCase) {
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(handleRemoteLogoutUseCase);
      return new CoreComponentImpl(new AppModule(), application, handleRemoteLogoutUseCase);
    }
  }

  private static final class CoreComponentImpl implements AppComponent2 {
    private final CoreComponentImpl coreComponentImpl = this;

    private final RemoteLogoutLogger handleRemoteLogoutUseCase;

    private final AppModule appModule;

    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private Provider<Handler> handlerProvider;

    /**
     * The fields are assigned before initialize, which uses the module and the logger passed to
     * it.
     */
    private CoreComponentImpl( AppModule appModule, Application application,
        RemoteLogoutLogger handleRemoteLogoutUseCase) {
      this.handleRemoteLogoutUseCase = handleRemoteLogoutUseCase;
      this.appModule = appModule;

      initialize(appModule, application, handleRemoteLogoutUseCase);

    }

    private void initialize(final AppModule appModule, final Application applicationParam,
        final RemoteLogoutLogger handleRemoteLogoutUseCaseParam) {
      // The application provider has to exist before the context provider is built on top of it.
      // The DoubleCheck wrappers make the first get() compute the value and every later get()
      // return that same Context or Handler.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule, applicationProvider));
      this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(appModule));
    }

    /**
     * Each call creates a new AccessDeniedWiper, but all of them share the one Context and
     * Handler.
     */
    @Override
    public AccessDeniedWiper getDataComponent() {
      return new AccessDeniedWiper(contextProvider.get(), handlerProvider.get(), handleRemoteLogoutUseCase);
    }

    /**
     * Not cached: every call asks the component's module for a new marker.
     */
    @Override
    public AuthorizationMarker getGraph() {
      return CacheServiceFactory.provideService(appModule);
    }
  }
}
