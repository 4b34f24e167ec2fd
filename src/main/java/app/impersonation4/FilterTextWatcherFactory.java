package app.impersonation4;

import app.impersonation2.ImpersonationManager;
import app.push2.PushRegistrationManager;
import sv.e_2;

/**
 * Dependency-injection factory; the name provider is resolved when the watcher is built, while the
 * other two stay lazy.
 */
public final class FilterTextWatcherFactory implements e_2<FilterTextWatcher> {
  private final jx.a_2<PushRegistrationManager> pushRegistrationManagerProvider;

  private final jx.a_2<ew.v_2<String>> nameProvider;

  private final jx.a_2<ImpersonationManager> repositoryProvider;

  public FilterTextWatcherFactory(jx.a_2<PushRegistrationManager> pushRegistrationManagerProvider,
      jx.a_2<ew.v_2<String>> nameProvider,
      jx.a_2<ImpersonationManager> repositoryProvider) {
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.nameProvider = nameProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static FilterTextWatcherFactory create(jx.a_2<PushRegistrationManager> pushRegistrationManagerProvider,
      jx.a_2<ew.v_2<String>> nameProvider,
      jx.a_2<ImpersonationManager> repositoryProvider) {
    return new FilterTextWatcherFactory(pushRegistrationManagerProvider, nameProvider, repositoryProvider);
  }

  /**
   * The push and impersonation providers are passed through unresolved, so the watcher can fetch
   * them later.
   */
  public static FilterTextWatcher newInstance(jx.a_2<PushRegistrationManager> userProvider,
      ew.v_2<String> authFlowSingle,
      jx.a_2<ImpersonationManager> impersonationRepositoryProvider) {
    return new FilterTextWatcher(userProvider, authFlowSingle, impersonationRepositoryProvider);
  }

  @Override
  public FilterTextWatcher get() {
    // Only the name source is obtained now; each call creates a new watcher.
    return newInstance(pushRegistrationManagerProvider, nameProvider.get(), repositoryProvider);
  }
}
