// Stand-in for the capture SDK's dce NativeController: registers auto-zoom result listeners with the intermediate-result manager; without the native library nothing is ever delivered to them.
package com.talreren.dce;

import java.util.HashMap;
import java.util.Map;

final class NativeController {
    private static final Map<Long, InnerCapturedResultListener> LISTENERS = new HashMap<>();
    private static long nextId = 1;

    private NativeController() {
    }

    static synchronized long nativeAddDceInnerListener(long irmInstance, InnerCapturedResultListener listener) {
        long id = nextId++;
        LISTENERS.put(id, listener);
        return id;
    }

    static synchronized void nativeRemoveDceInnerListener(long irmInstance, long listenerId) {
        LISTENERS.remove(listenerId);
    }
}
