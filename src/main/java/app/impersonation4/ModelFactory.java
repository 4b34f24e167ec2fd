package app.impersonation4;

import app.core2.AuthFlow;
import sv.e_2;

/**
 * The auth source is handed over as a provider, so the pager resolves it lazily.
 */
public final class ModelFactory implements e_2<UsersPager> {
  private final jx.a_2<AuthFlow> modelProvider;

  public ModelFactory(jx.a_2<AuthFlow> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ModelFactory create(jx.a_2<AuthFlow> modelProvider) {
    return new ModelFactory(modelProvider);
  }

  public static UsersPager newInstance(jx.a_2<AuthFlow> authRepositoryProvider) {
    return new UsersPager(authRepositoryProvider);
  }

  @Override
  public UsersPager get() {
    // Each call creates a new pager around the same provider.
    return newInstance(modelProvider);
  }
}
