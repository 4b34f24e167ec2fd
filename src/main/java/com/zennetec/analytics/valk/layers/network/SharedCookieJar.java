/*
 * Connects OkHttp's cookie handling to HttpClient's static name-to-value map. Cookies that a
 * response sets replace the map's whole contents under its lock. Nothing is loaded back
 * automatically, so addCookies attaches the chosen cookies by hand.
 */
package com.zennetec.analytics.valk.layers.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

final class SharedCookieJar implements CookieJar {
    final HttpClient httpClient;

    SharedCookieJar(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl v) {
        // Return an empty list
        return new ArrayList<>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (HttpClient.cookies) {
            HttpClient.cookies.clear(); // Clear existing cookies
            for (Cookie cookie : cookies) {
                HttpClient.cookies.put(cookie.name(), cookie.value());
            }
        }
    }
}
