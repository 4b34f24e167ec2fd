// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a list of pending-uploads.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.List;

public class UploadList {
    private final List<UploadPair> items = new ArrayList<>();

    public int size() { return items.size(); }

    public UploadPair get(int i) { return items.get(i); }

    public void add(UploadPair item) { items.add(item); }
}
