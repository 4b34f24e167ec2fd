/*
 * OkHttp interceptor that answers locally instead of calling the network whenever
 * AppComponent.isReady() returns true.
 */
package app.mobile;

import app.core2.AppComponent;

import java.io.IOException;

public class OfflineInterceptor implements okhttp3.Interceptor {

  private AppComponent networkState;

  OfflineInterceptor(AppComponent networkState) {
    this.networkState = networkState;
  }

  @Override
  public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
    if (networkState.isReady()) {
      // The synthetic reply carries code 499, message "Offline", an empty body and the original
      // request, and the chain is never proceeded.
      return new okhttp3.Response.Builder()
          .code(499)
          .protocol(okhttp3.Protocol.HTTP_1_0)
          .request(chain.request())
          .body(okhttp3.ResponseBody.create((okhttp3.MediaType) null, new byte[0]))
          .message("Offline")
          .build();
    }

    return chain.proceed(chain.request());
  }
}
