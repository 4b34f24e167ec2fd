package com.zennetec.analytics.internal.layers.detection.action;

import android.view.KeyEvent;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;

/**
 * Key handler for 'Back' action
 */
final class BackKeyHandler extends BaseWindowListener {

    /**
     * Held to push back action events back to layer
     */
    final ActionLayer layer;

    /**
     * Constructor
     *
     * @param layer  Back action layer
     * @param detectionWrapper detection wrapper
     */
    BackKeyHandler(ActionLayer layer, DetectionWrapper detectionWrapper) {
        super(detectionWrapper);
        this.layer = layer;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            layer.publish(new ActionEvent(ExcludedTouchListener.BACK));
        }

    }
}
