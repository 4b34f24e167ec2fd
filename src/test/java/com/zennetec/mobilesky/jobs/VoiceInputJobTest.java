/*
 * Checks voice input from search through VoiceInputModalActivity and Robolectric's speech
 * recognizer shadow. installRecognizer registers a recognition service before each test so that a
 * recognizer can be created. The first test reaches search from a home header whose applet
 * launcher enables voice search. It taps the microphone, builds the modal from the intent started
 * for a result, and feeds partial and final results. It then hands the result back and expects a
 * search request for the phrase. The second test starts the modal alone and feeds it an error.
 */
package com.zennetec.mobilesky.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.zennetec.voice.VoiceInputModalActivity;

import org.junit.After;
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

import app.globalsearch.GlobalSearchFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen's microphone (shown where the home page turns voice search on) opens the voice input modal,
 * which shows the listening screen with what the device's speech recognizer heard so far and hands the dictated phrase
 * back under the key the caller reads ("translation"), which the search runs; a recognizer error comes back as a cancel
 * with the reason ("failureReason").
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputJobTest {

    /**
     * Left null by recognizerErrorCancelsWithItsReason, hence the null check in endProcess.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        if (instance != null) instance.close();
        JobTestSupport.endProcess();
    }

    /**
     * Runs before each test, after freshProcess for the first one.
     */
    @Before
    public void installRecognizer() {
        // Registers a service that answers RecognitionService.SERVICE_INTERFACE, the intent
        // SpeechRecognizer looks for when checking that recognition is available.
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /**
     * Starts the modal with a plain explicit intent and no caller, for tests that only need its
     * recognizer.
     */
    private static VoiceInputModalActivity listen() {
        Intent speech = new Intent(RuntimeEnvironment.getApplication(), VoiceInputModalActivity.class);
        return Robolectric.buildActivity(VoiceInputModalActivity.class, speech).setup().get();
    }

    /**
     * Builds a recognizer results bundle with a single candidate under RESULTS_RECOGNITION.
     */
    private static Bundle heard(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(phrase)));
        return results;
    }

    @Test
    public void dictatedPhraseGoesBackToTheCaller() throws Exception {
        instance = new JobTestSupport.Instance();
        // A home tab of type ALP whose launcher id is alp-66.
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-66\"}}", "");
        // VoiceSearchEnabled in the launcher body's properties is what turns the search screen's
        // microphone on.
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-66\",\"Header\":{\"Title\":\"Service Desk\","
                + "\"SearchConfig\":{\"Id\":\"app-66\",\"SearchContextConfigId\":\"config-66\"}},"
                + "\"Body\":{\"Sections\":[],\"Properties\":{\"VoiceSearchEnabled\":true}}}");
        // Grants microphone permission up front, so no permission prompt comes between the tap and
        // the modal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GlobalSearchFragment search = JobTestSupport.searchFromHomeHeader(instance, "Service Desk");
        View window = search.requireActivity().getWindow().getDecorView();
        ArrayList<View> microphone = new ArrayList<>();
        // Finds the microphone by its content description, since it carries no visible text.
        window.findViewsWithText(microphone, "Microphone", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one microphone is shown.
        assertEquals(1, microphone.size());
        JobTestSupport.tapOnWindow(window, microphone.get(0));

        // Captures the modal's launch intent, so its result can later be routed back to the search
        // activity.
        ShadowActivity.IntentForResult listening = JobTestSupport.startedForResult(search.requireActivity(), VoiceInputModalActivity.class);
        VoiceInputModalActivity modal = Robolectric.buildActivity(VoiceInputModalActivity.class, listening.intent).setup().get();
        View screen = modal.getWindow().getDecorView();
        // Partial results arrive while listening; the modal shows them alongside the listening
        // label.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(heard("printer on"));
        JobTestSupport.layOut(screen);
        assertTrue(JobTestSupport.findText(screen, "Listening…").isShown());
        assertTrue(JobTestSupport.findText(screen, "printer on").isShown());

        // Final results end listening and finish the modal with the phrase.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("printer on floor two"));

        ShadowActivity shadow = shadowOf(modal);
        assertTrue(modal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The phrase travels under the extra key translation.
        assertEquals("printer on floor two", shadow.getResultIntent().getStringExtra("translation"));
        shadowOf(search.requireActivity()).receiveResult(listening.intent, shadow.getResultCode(), shadow.getResultIntent());
        // The search request carries the phrase unencoded as sysparm_term, followed by further
        // query parameters after the ampersand.
        assertTrue(JobTestSupport.runUntil(() -> instance.requests.stream()
                .anyMatch(request -> request.startsWith("GET /api/now/sg/search?sysparm_term=printer on floor two&"))));
    }

    @Test
    public void recognizerErrorCancelsWithItsReason() {
        // Needs no instance; only the modal and its recognizer are exercised.
        VoiceInputModalActivity modal = listen();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(modal).getResultCode());
        // Only a non-empty reason is required, not any particular wording.
        assertTrue(shadowOf(modal).getResultIntent().getStringExtra("failureReason").length() > 0);
    }
}
