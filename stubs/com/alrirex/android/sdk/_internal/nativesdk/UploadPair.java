// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a pending upload: the request and the file it sends.
package com.alrirex.android.sdk._internal.nativesdk;

public class UploadPair {
    private final Request first;
    private final String second;

    public UploadPair(Request first, String second) {
        this.first = first;
        this.second = second;
    }

    public Request getFirst() { return first; }
    public String getSecond() { return second; }
}
