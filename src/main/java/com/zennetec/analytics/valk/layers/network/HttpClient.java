/*
 * Sends HTTP requests through OkHttp: GETs that return the body text, and metric POSTs that return
 * the status code. Cookies set on responses of the configured client go into one static
 * name-to-value map shared by every instance. SharedCookieJar fills that map and addCookies reads
 * it back, with both sides locking on the map itself.
 */
package com.zennetec.analytics.valk.layers.network;

import android.util.Log;

import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.valk.AuthSupport;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

public final class HttpClient {
    private final OkHttpClient client;
    /**
     * Static, so every HttpClient and its cookie jar see the same cookies; access it only inside
     * synchronized (cookies).
     */
    static final Map<String, String> cookies = new HashMap<>();

    /**
     * The one timeout value applies to connect, read and write alike, so 60000 gives each phase a
     * minute.
     */
    public HttpClient(long timeoutMs) {
        client = new OkHttpClient.Builder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .cookieJar(new SharedCookieJar(this))
                .build();
    }

    /**
     * A null map adds nothing. addHeader appends, so a name already on the builder gets a second
     * value instead of being replaced.
     */
    private void addHeaders(Request.Builder requestBuilder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Builds one header from the requested keys in list order and skips keys with no stored value.
     * For keys [a, b] with only b stored, the header holds just b and its value, with no
     * separator. No header is added when nothing matches.
     */
    private void addCookies(Request.Builder requestBuilder, List<String> cookieKeys) {
        synchronized (cookies) {
            StringBuilder cookieHeader = new StringBuilder();
            for (String key : cookieKeys) {
                String value = cookies.get(key);
                if (value != null) {
                    if (cookieHeader.length() > 0) { // separator only between entries
                        cookieHeader.append(AuthSupport.decode(""));
                    }
                    cookieHeader.append(key).append(CollectionUtils2.decodeString("")).append(value);
                }
            }
            if (cookieHeader.length() > 0) {
                requestBuilder.addHeader("", cookieHeader.toString());
            }
        }
    }

    public String fetchBody(String url, Map<String, String> headers) throws IOException {
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();
        addHeaders(requestBuilder, headers);
        Request request = requestBuilder.build();
        // Try-with-resources closes the response on both paths. A non-2xx status becomes an
        // IOException that carries the response, and a missing body yields null.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body() != null ? response.body().string() : null;
            } else {
                throw new IOException(AuthSupport.decode("") + response);
            }
        }
    }

    public int postMetrics(String data, String url, Map<String, String> headers, List<String> cookieKeys) {
        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(data, MediaType.get(CollectionUtils2.decodeString("")));
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);
        addHeaders(requestBuilder, headers);
        addCookies(requestBuilder, cookieKeys);
        try {
            // contentLength can throw IOException. That is only logged, and the request still goes
            // out without this header.
            requestBuilder.addHeader("", String.valueOf(body.contentLength()));
        } catch (IOException e) {
            AppLogger.logFormatted(Log.DEBUG, AuthSupport.decode(""), e.getMessage());
        }

        Request request = requestBuilder.build();

        // The status code is returned whether the request succeeded or not. Transport failures
        // surface as an unchecked RuntimeException that wraps the IOException.
        try (Response response = client.newCall(request).execute()) {
            return response.code();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
