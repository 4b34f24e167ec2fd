package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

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
 * Job 66: the voice input modal, started the way the search screen starts it, listens with the
 * device's speech recognizer and hands the dictated phrase back under the key the caller reads
 * ("translation"); a recognizer error comes back as a cancel with the reason ("failureReason").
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

    @Test
    public void dictatedPhraseGoesBackToTheCaller() {
        VoiceInputModalActivity modal = listen();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Collections.singletonList("printer on floor two")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);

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
