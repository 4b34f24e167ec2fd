/*
 * Dagger factory that builds ScriptLogBridgeFactory around a ClientScriptLogger taken from the
 * injected provider at the moment get() is called.
 */
package app.clientscript;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScriptLogBridgeFactoryProvider implements Factory<ScriptLogBridgeFactory> {
  private final Provider<ClientScriptLogger> provider;

  public ScriptLogBridgeFactoryProvider(Provider<ClientScriptLogger> provider) {
    this.provider = provider;
  }

  public static ScriptLogBridgeFactoryProvider create(Provider<ClientScriptLogger> provider) {
    return new ScriptLogBridgeFactoryProvider(provider);
  }

  public static ScriptLogBridgeFactory newInstance(ClientScriptLogger clientScriptLogger) {
    return new ScriptLogBridgeFactory(clientScriptLogger);
  }

  @Override
  public ScriptLogBridgeFactory get() {
    // The logger is fetched anew on each call, so whether bridges share one logger depends on how
    // that provider is bound.
    return newInstance(provider.get());
  }
}
