/*
 * Dagger factory for ScriptRepository that hands over the JsEnvironment provider itself rather
 * than an instance, so each new repository decides when a JsEnvironment is obtained.
 */
package app.documents;

public final class ScriptServiceFactory implements dagger.internal.Factory<ScriptRepository> {
  private final javax.inject.Provider<JsEnvironment> contextProvider;

  public ScriptServiceFactory(javax.inject.Provider<JsEnvironment> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ScriptServiceFactory create(
      javax.inject.Provider<JsEnvironment> contextProvider) {
    return new ScriptServiceFactory(contextProvider);
  }

  public static ScriptRepository newInstance(
      javax.inject.Provider<JsEnvironment> contextProvider) {
    return new ScriptRepository(contextProvider);
  }

  @Override
  public ScriptRepository get() {
    // contextProvider.get() is not called here.
    return newInstance(contextProvider);
  }
}
