/*
 * Component interface whose provision methods hand out the analytics logger, offline database and
 * DAO, mobile API, OkHttp client and key-value repository, and whose inject methods fill an
 * existing session, SSO login activity or image loader.
 */
package app.di3;

import app.upload.PendingAttachmentUpload;
import com.zennetec.sdk.analytics.QueuingAnalyticsLogger;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.ui.views.ImageLoader2;

import java.util.HashMap;

public interface AppComponent {
  QueuingAnalyticsLogger analyticsProvider();

  com.zennetec.sdk.offline.db.OfflineDatabase offlineDatabase();

  com.zennetec.sdk.offline.db.OfflineDocumentStore offlineDocumentStore();

  app.mobile.MobileApi mobileApi();

  okhttp3.OkHttpClient okHttpClient();

  app.storage3.KeyValueRepository keyValueRepository();

  void injectSession(app.core2.AppComponent session);

  void injectSsoLogin(SSOLoginActivity ssoLogin);

  void injectView(ImageLoader2 view);

  /**
   * withHeaders and withSession each return the Builder, so calls can be chained before build().
   */
  interface Builder {
    Builder withHeaders(HashMap<String, PendingAttachmentUpload> headers);

    Builder withSession(app.core2.AppComponent session);

    AppComponent build();
  }
}
