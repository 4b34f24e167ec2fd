// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): an HTTP request the engine wants made.
package com.alrirex.android.sdk._internal.nativesdk;

public class Request {
    private final String method;
    private final String url;
    private final KeyValueList headers;

    public Request(String method, String url, KeyValueList headers) {
        this.method = method;
        this.url = url;
        this.headers = headers;
    }

    public String getMethod() { return method; }
    public String getUrl() { return url; }
    public KeyValueList getHeaders() { return headers; }
}
