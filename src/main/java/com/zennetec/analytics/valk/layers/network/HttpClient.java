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
    static final Map<String, String> cookies = new HashMap<>();

    public HttpClient(long timeoutMs) {
        client = new OkHttpClient.a_2().e(timeoutMs, TimeUnit.MILLISECONDS)
                .P(timeoutMs, TimeUnit.MILLISECONDS)
                .S(timeoutMs, TimeUnit.MILLISECONDS)
                .g(new SharedCookieJar(this))
                .c();
    }

    private void addHeaders(Request.a_2 requestBuilder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
        }
    }

    private void addCookies(Request.a_2 requestBuilder, List<String> cookieKeys) {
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
                requestBuilder.a("", cookieHeader.toString());
            }
        }
    }

    public String fetchBody(String url, Map<String, String> headers) throws IOException {
        Request.a_2 requestBuilder = new Request.a_2()
                .l(url)
                .d();
        addHeaders(requestBuilder, headers);
        Request request = requestBuilder.b();
        try (Response response = client.a(request).r()) {
            if (response.l0()) {
                return response.j() != null ? response.j().w() : null;
            } else {
                throw new IOException(AuthSupport.decode("") + response);
            }
        }
    }

    public int postMetrics(String data, String url, Map<String, String> headers, List<String> cookieKeys) {
        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(data, MediaType.e(CollectionUtils2.decodeString("")));
        Request.a_2 requestBuilder = new Request.a_2()
                .l(url)
                .h(body);
        addHeaders(requestBuilder, headers);
        addCookies(requestBuilder, cookieKeys);
        try {
            requestBuilder.a("", String.valueOf(body.contentLength()));
        } catch (IOException e) {
            AppLogger.logFormatted(Log.DEBUG, AuthSupport.decode(""), e.getMessage());
        }

        Request request = requestBuilder.b();

        try (Response response = client.a(request).r()) {
            if (response.l0()) {
                return response.n();
            } else {
                throw new IOException(CollectionUtils2.decodeString("") + response);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
