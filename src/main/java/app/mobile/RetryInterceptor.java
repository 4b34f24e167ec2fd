package app.mobile;

import java.io.IOException;

/**
 * Sends a GET request once more when its first attempt fails with an IOException. Other methods are
 * not repeated, so a write is never sent twice.
 */
public class RetryInterceptor implements okhttp3.Interceptor {

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            if (!"GET".equals(request.method()) || chain.call().isCanceled()) {
                throw e;
            }
            return chain.proceed(request);
        }
    }
}
