// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: notes the ids the app tags the session with.
package com.alrirex.android.sdk._internal;

import java.util.ArrayList;

final class SetIdsTask implements Runnable {
    private final SdkEngine engine;
    private final ArrayList<String> ids;

    SetIdsTask(SdkEngine engine, ArrayList<String> ids) {
        this.engine = engine;
        this.ids = ids;
    }

    @Override
    public void run() {
        Logger.instance.info("IACore", "session ids: %s", ids);
    }
}
