// Stand-in for the capture SDK's MainThread: the handler of the app's main looper.
package com.talreren.dce;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
