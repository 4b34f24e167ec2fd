// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the handle of one sensor (negative ids are location sensors).
package com.alrirex.android.sdk._internal;

public class SensorHandle {
    public final int id;

    public SensorHandle(int id) {
        this.id = id;
    }
}
