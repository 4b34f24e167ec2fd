/*
 * OkHttp interceptor that sets the SN-Client-Type header on every request it passes along.
 */
package app.mobile;

import app.core2.ServiceNowManager;

import java.io.IOException;

public class ClientTypeInterceptor implements okhttp3.Interceptor {

    private String clientType;

    public ClientTypeInterceptor(ServiceNowManager appManager) {
        // Read once at construction, so this instance keeps that value even if the metadata
        // changes later.
        clientType = appManager.getAppMetadata().getClientTypeRequestHeader();
    }

    @Override public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("SN-Client-Type", clientType).build());
    }
}
