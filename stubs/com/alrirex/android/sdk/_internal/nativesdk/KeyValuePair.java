// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a string pair (header name and value).
package com.alrirex.android.sdk._internal.nativesdk;

public class KeyValuePair {
    private final String first;
    private final String second;

    public KeyValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() { return first; }
    public String getSecond() { return second; }
}
