/*
 * Exercises separate parts of the analytics SDK under Robolectric: consent set through the public
 * entry point, applying a network config, re-subscribing on the broadcast bus, tap detection, and
 * events from a web page. Two of the tests call SNAnalytics.init with the Robolectric application
 * before using the SDK.
 */
package com.zennetec.analytics;

import android.app.Application;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.LogMode;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Listener;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The analytics SDK as the app uses it (its host here is a plain Application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SNAnalyticsTest {

    @Test
    public void trackingConsentGivenToTheSdkReachesItsPipeline() {
        SNAnalytics.init(RuntimeEnvironment.getApplication());
        SNAnalytics.setTrackingConsent(SNAnalyticsTrackingLevel.Disabled);
        // Consent set through SNAnalytics is read back through the legacy AnalyticsFacade, so both
        // paths must see the same level.
        assertEquals(SNAnalyticsTrackingLevel.Disabled, AnalyticsFacade.getTrackingLevel());
    }

    @Test
    public void aConfigWithASettingNumberPastItsKnownValuesIsAppliedWithThatSettingsDefault() throws Exception {
        NetworkConfig config = new NetworkConfig();
        // Each setting's key is a hidden string that reads empty here, so the one key "" gives every setting 9.
        config.applyConfig(new JSONObject().put("", 9));
        // The test expects the codec to read LogMode.ERRORS once a value of 9 has been applied.
        assertEquals(LogMode.ERRORS, config.getCodec());
    }

    @Test
    public void aListenerUnregisteredFromTheBusHearsItsEventsWhenSubscribedAgain() {
        BroadcastBus bus = new BroadcastBus("sdk");
        List<Event2> heard = new ArrayList<>();
        Listener<Event2> listener = heard::add;
        bus.subscribe(null, Event2.class, listener, null, BroadcastBus.MIN_INT_VALUE, false);
        // Subscribing again after unregistering must restore delivery exactly once: a single post
        // yields one event, neither none nor a duplicate.
        bus.unregisterListener(listener);
        bus.subscribe(null, Event2.class, listener, null, BroadcastBus.MIN_INT_VALUE, false);
        bus.post(new Event2());
        assertEquals(1, heard.size());
    }

    @Test
    public void aQuickTapIsReportedAsATap() {
        List<MotionEvent> taps = new ArrayList<>();
        TapDetector detector = new TapDetector(taps::add);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so this is
        // a press at (10, 10) released at the same point 100 ms later.
        detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        detector.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, taps.size());
    }

    @Test
    public void aPageEventWithoutAttributesIsLoggedNotThrown() {
        SNAnalytics.init(RuntimeEnvironment.getApplication());
        // There is no assertion; the test passes as long as null attributes raise no exception out
        // of addEvent.
        SNAnalyticsJavascriptInterface.addEvent("tapped", null);
    }
}
