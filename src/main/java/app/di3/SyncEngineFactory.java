/*
 * Constructs the pre-authentication REST service through the module's retrofitService from five
 * inputs resolved on each get(). The arguments flow straight through proxySyncEngine, which throws
 * NullPointerException if retrofitService returns null. The factory holds only the module and the
 * providers.
 */
package app.di3;

import android.content.Context;
import app.mobile.PreAuthRestService;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Assembles a PreAuthRestService from a REST builder, Gson, Context, HTTP builder and a String, all
 * fetched per get().
 */
public final class SyncEngineFactory implements Factory<PreAuthRestService> {
  private final AppModule module;

  /**
   * Retrofit.Builder and OkHttpClient.Builder are distinct types, so mixing up their providers
   * fails to compile.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> authConfigProvider;

  /**
   * The only String input; this class neither defaults it nor checks it before it reaches
   * retrofitService.
   */
  private final Provider<String> stringProvider;

  public SyncEngineFactory(AppModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> authConfigProvider, Provider<String> stringProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PreAuthRestService get() {
    // Five providers are called on each get(), left to right; if one throws, the later ones are
    // not called and retrofitService never runs.
    return proxySyncEngine(module, builderProvider.get(), gsonProvider.get(), contextProvider.get(), authConfigProvider.get(), stringProvider.get());
  }

  /**
   * Mirrors the constructor, giving callers a static entry point with the same argument order.
   */
  public static SyncEngineFactory create(AppModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> authConfigProvider, Provider<String> stringProvider) {
    return new SyncEngineFactory(module, builderProvider, gsonProvider, contextProvider, authConfigProvider, stringProvider);
  }

  /**
   * Values are handed to retrofitService by position, so same-typed arguments must not be
   * reordered.
   */
  public static PreAuthRestService proxySyncEngine(AppModule instance, Retrofit.Builder builder,
      Gson gson, Context context, OkHttpClient.Builder authConfig, String string) {
    return Preconditions.checkNotNull(instance.retrofitService(builder, gson, context, authConfig, string));
  }
}
