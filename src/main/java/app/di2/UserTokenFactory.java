package app.di2;

import app.core2.ServiceNowManager;

/**
 * Despite its name, this provides the instance URL stream, not a user token.
 */
public final class UserTokenFactory implements sv.e_2<ew.v_2<String>> {
  private final AppModule module;

  private final jx.a_2<ServiceNowManager> sessionProvider;

  public UserTokenFactory(AppModule module, jx.a_2<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ew.v_2<String> get() {
    return provideInstance(module, sessionProvider.get());
  }

  public static UserTokenFactory create(
      AppModule module, jx.a_2<ServiceNowManager> sessionProvider) {
    return new UserTokenFactory(module, sessionProvider);
  }

  public static ew.v_2<String> provideInstance(
      AppModule module, ServiceNowManager sessionProvider) {
    // Resolved from the session manager at each get. Null is not checked.
    return module.provideStringFlow(sessionProvider);
  }
}
