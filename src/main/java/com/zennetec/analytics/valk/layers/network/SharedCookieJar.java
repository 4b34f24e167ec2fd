package com.zennetec.analytics.valk.layers.network;

import java.util.ArrayList;
import java.util.List;

import r10.m;
import r10.n;
import okhttp3.HttpUrl;

final class SharedCookieJar implements n {
    final HttpClient httpClient;

    SharedCookieJar(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public List<m> loadForRequest(HttpUrl v) {
        // Return an empty list
        return new ArrayList<>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<m> cookies) {
        synchronized (HttpClient.cookies) {
            HttpClient.cookies.clear(); // Clear existing cookies
            for (m cookie : cookies) {
                HttpClient.cookies.put(cookie.e(), cookie.g());
            }
        }
    }
}
