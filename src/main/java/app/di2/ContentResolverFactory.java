/*
 * Dagger factory that yields a ContentResolver by taking a Context from its provider and handing
 * it to AppModule.getContentResolver. Static create builds the factory, and static
 * provideContentResolver lets callers skip the factory object.
 */
package app.di2;

import android.content.ContentResolver;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static ContentResolverFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    // checkNotNull throws a NullPointerException if the module returns null, so consumers never
    // receive a null resolver.
    return Preconditions.checkNotNull(instance.getContentResolver(context));
  }
}
