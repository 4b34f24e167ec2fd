package app.documents;

/**
 * Passes the JsEnvironment provider unresolved, so ScriptRepository controls when the environment
 * is created.
 */
public final class ScriptServiceFactory implements sv.Factory<ScriptRepository> {
  private final callbacks.Provider<JsEnvironment> contextProvider;

  public ScriptServiceFactory(callbacks.Provider<JsEnvironment> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ScriptServiceFactory create(
      callbacks.Provider<JsEnvironment> contextProvider) {
    return new ScriptServiceFactory(contextProvider);
  }

  public static ScriptRepository newInstance(
      callbacks.Provider<JsEnvironment> contextProvider) {
    return new ScriptRepository(contextProvider);
  }

  @Override
  public ScriptRepository get() {
    return newInstance(contextProvider);
  }
}
