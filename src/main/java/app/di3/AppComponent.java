package app.di3;

import app.core2.UserSession;
import app.upload.PendingAttachmentUpload;
import com.zennetec.sdk.analytics.QueuingAnalyticsLogger;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.ui.views.BaseView;

import java.util.HashMap;

/**
 * The component exposes the analytics logger and the injection targets for sessions, SSO login and
 * views.
 */
public interface AppComponent {
  QueuingAnalyticsLogger analyticsProvider();

  void injectSession(UserSession session);

  void injectSsoLogin(SSOLoginActivity ssoLogin);

  void injectView(BaseView view);

  /**
   * The headers map and the session are bound through this builder before build() is called.
   */
  interface Builder {
    Builder withHeaders(HashMap<String, PendingAttachmentUpload> headers);

    Builder withSession(UserSession session);

    AppComponent build();
  }
}
