package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.zennetec.voice.VoiceInputModalActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 66: the voice input modal, started the way the search screen starts it (its manifest component), shows the
 * listening screen with what the device's speech recognizer heard so far, and hands the dictated phrase back under
 * the key the caller reads ("translation"); a recognizer error comes back as a cancel with the reason ("failureReason").
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputJobTest {

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void installRecognizer() {
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    private static VoiceInputModalActivity listen() {
        Intent speech = new Intent(RuntimeEnvironment.getApplication(), VoiceInputModalActivity.class);
        return Robolectric.buildActivity(VoiceInputModalActivity.class, speech).setup().get();
    }

    private static Bundle heard(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(phrase)));
        return results;
    }

    @Test
    public void dictatedPhraseGoesBackToTheCaller() {
        VoiceInputModalActivity modal = listen();
        View screen = modal.getWindow().getDecorView();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(heard("printer on"));
        JobTestSupport.layOut(screen);
        assertTrue(JobTestSupport.findText(screen, "Listening…").isShown());
        assertTrue(JobTestSupport.findText(screen, "printer on").isShown());

        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("printer on floor two"));

        ShadowActivity shadow = shadowOf(modal);
        assertTrue(modal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("printer on floor two", shadow.getResultIntent().getStringExtra("translation"));
    }

    @Test
    public void recognizerErrorCancelsWithItsReason() {
        VoiceInputModalActivity modal = listen();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(modal).getResultCode());
        assertTrue(shadowOf(modal).getResultIntent().getStringExtra("failureReason").length() > 0);
    }
}
