/*
 * Runs one recognition session: onCreate checks that recognition exists, inflates the listening
 * screen and starts the recognizer with this activity as its listener. Partial results update the
 * status text while the user speaks, and the final result or an error ends the activity through
 * setResult and finish. onDestroy then releases the recognizer. The microphone permission in
 * requiredPermissions is not requested anywhere here, so callers must hold it before launching.
 */
package com.zennetec.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.R
import lt.ListeningViewBinding

/**
 * Listens for one spoken phrase with the platform speech recognizer and returns it to the caller:
 * RESULT_OK with the recognized text in [EXTRA_TRANSLATION], or RESULT_CANCELED with a
 * description of the failure in [EXTRA_FAILURE_REASON].
 */
class VoiceInputModalActivity : AppCompatActivity(), RecognitionListener {

    /**
     * Stays null when recognition is unavailable and is reset after destroy, so the ?. call in
     * onDestroy skips it then.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var binding: ListeningViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ends before any view is set, so no listening screen appears.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            finishWithFailure("Speech recognition is not available")
            return
        }
        // The listening screen: the header says the app listens, the status shows what was heard so far.
        binding = ListeningViewBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding?.headerText?.setText(R.string.voice_input_listening)
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this).also { recognizer ->
            recognizer.setRecognitionListener(this)
            // One result is enough, since onResults reads only the first candidate; asking for
            // partial results is what feeds onPartialResults.
            recognizer.startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            )
        }
    }

    override fun onDestroy() {
        // Releases the recognizer's link to the recognition service; the null keeps it from being
        // destroyed twice.
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroy()
    }

    override fun onResults(results: Bundle?) {
        // A null bundle, a missing or empty list, or an empty first string all fall to the failure
        // path.
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (text.isNullOrEmpty()) {
            finishWithFailure("No speech was recognized")
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TRANSLATION, text))
            finish()
        }
    }

    override fun onError(error: Int) {
        // The raw SpeechRecognizer error code goes into the reason text unchanged.
        finishWithFailure("Speech recognition failed with error $error")
    }

    private fun finishWithFailure(reason: String) {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_FAILURE_REASON, reason))
        finish()
    }

    /**
     * The remaining listener callbacks need no action here.
     */
    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onPartialResults(partialResults: Bundle?) {
        // A null partial result clears the status text.
        binding?.statusText?.text = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    companion object {
        const val EXTRA_TRANSLATION = "translation"
        const val EXTRA_FAILURE_REASON = "failureReason"

        /**
         * Speech input needs the microphone.
         */
        @JvmField
        val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    }
}
