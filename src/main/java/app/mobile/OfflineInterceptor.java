package app.mobile;

import app.core2.AppComponent;

import java.io.IOException;

/**
 * While isReady() reports true, requests never reach the network and get a synthetic local
 * response instead.
 */
public class OfflineInterceptor implements okhttp3.Interceptor {

  private AppComponent networkState;

  OfflineInterceptor(AppComponent networkState) {
    this.networkState = networkState;
  }

  @Override
  public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
    if (networkState.isReady()) {
      // Status 499 with message "Offline" and an empty body; callers must treat this code as the
      // offline signal.
      return new okhttp3.Response.Builder()
          .g(499)
          .p(r10.b0_2.HTTP_1_0)
          .r(chain.s())
          .b(okhttp3.ResponseBody.r(null, new byte[0]))
          .m("Offline")
          .c();
    }

    return chain.a(chain.s());
  }
}
