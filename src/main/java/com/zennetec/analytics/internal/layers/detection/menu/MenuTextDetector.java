/*
 * Links a menu selection to the dialog that follows it. MenuItemClickListener writes the chosen
 * title into the shared cache. When a DialogFragment resumes and NetworkSettings.encryptionEnabled
 * is on, DialogResumeListener reads that title and passes it to onMenuText, which publishes a
 * MenuScreenChangeBroadcast.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuScreenChangeBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.expirable.ExpirableValue;

public final class MenuTextDetector extends BaseDetectionLayer {
    private static final long CACHE_TTL_MS = 200;
    ExpirableValue<String> cache = new ExpirableValue<>(CACHE_TTL_MS);
    private final DetectionWrapper source;
    private final DetectionContext context;

    public MenuTextDetector(BroadcastBus callbacks, DetectionWrapper source, DetectionContext context) {
        super(callbacks);
        this.source = source;
        this.context = context;
    }

    /**
     * A null label publishes nothing. DialogResumeListener already filters out null, so this check
     * covers any other caller.
     */
    protected void onMenuText(String label) {
        if(label == null) { return; }
        publish(new MenuScreenChangeBroadcast(label));
    }

    @Override
    public ActivityCallbacks[] createCallbacks() {
        return new ActivityCallbacks[]{
                new MenuItemClickListener(this, source),
                new DialogResumeListener(this, context),
        };
    }
}
