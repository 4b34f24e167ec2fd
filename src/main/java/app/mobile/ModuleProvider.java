package app.mobile;

import app.core2.AppComponent;
import app.core2.TrackingEvents;
import com.google.gson.Gson;
import jx.a_2;
import sv.e_2;

/**
 * Factory for AuthService. All four dependencies, including the OkHttp client, are resolved at
 * each get(), so every call yields a new service.
 */
public final class ModuleProvider implements e_2<AuthService> {
  private final a_2<AppComponent> storeProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<TrackingEvents> settingsProvider;

  private final a_2<r10.a0_2> sessionProvider;

  public ModuleProvider(a_2<AppComponent> storeProvider,
      a_2<Gson> gsonProvider,
      a_2<TrackingEvents> settingsProvider, a_2<r10.a0_2> sessionProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ModuleProvider create(a_2<AppComponent> storeProvider,
      a_2<Gson> gsonProvider,
      a_2<TrackingEvents> settingsProvider, a_2<r10.a0_2> sessionProvider) {
    return new ModuleProvider(storeProvider, gsonProvider, settingsProvider, sessionProvider);
  }

  public static AuthService newInstance(AppComponent store, Gson gson,
      TrackingEvents settings, r10.a0_2 session) {
    // Argument order follows the AuthService constructor: component, Gson, tracking settings, then
    // the HTTP client.
    return new AuthService(store, gson, settings, session);
  }

  @Override
  public AuthService get() {
    return newInstance(storeProvider.get(), gsonProvider.get(), settingsProvider.get(), sessionProvider.get());
  }
}
