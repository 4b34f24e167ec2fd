/*
 * Wraps one Android TextToSpeech engine, which recreateTextToSpeech must create before other calls
 * take effect. Engine status codes are mapped to a small sealed result type. Calls made with no
 * engine return NotInitialised or LANG_NOT_SUPPORTED instead of failing. Speech is queued rather
 * than interrupting earlier utterances, and stop acts only while speaking.
 */
package com.zennetec.nowchat.helpers

import android.content.Context
import android.speech.tts.TextToSpeech
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import java.util.Locale

@NowChatScope
class TextToSpeechHelper(private val context: Context) {
    private var textToSpeech: TextToSpeech? = null

    sealed interface TextToSpeechResult {
        object Error : TextToSpeechResult
        object Success : TextToSpeechResult
        object UnknownStatus : TextToSpeechResult
        object NotInitialised : TextToSpeechResult
    }

    /**
     * Any code other than ERROR and SUCCESS becomes UnknownStatus.
     */
    private fun createTextToSpeechResultFromStatus(status: Int): TextToSpeechResult {
        return when (status) {
            TextToSpeech.ERROR -> TextToSpeechResult.Error
            TextToSpeech.SUCCESS -> TextToSpeechResult.Success
            else -> TextToSpeechResult.UnknownStatus
        }
    }

    fun recreateTextToSpeech(textToSpeechStatusListener: (status: TextToSpeechResult) -> Unit) {
        // Any earlier instance is shut down and replaced; the listener fires later with
        // the init status, and calls before then act on an engine that is still starting.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context) { status ->
            NowChatLog.d("Starting text to speech with status code: $status")
            textToSpeechStatusListener(createTextToSpeechResultFromStatus(status))
        }
    }

    fun setLanguage(locale: Locale): Int {
        // Returns the engine's language availability code, or LANG_NOT_SUPPORTED when there is no
        // engine.
        return textToSpeech?.setLanguage(locale) ?: TextToSpeech.LANG_NOT_SUPPORTED
    }

    fun speak(text: String, utteranceId: String?): TextToSpeechResult {
        return textToSpeech?.let {
            // QUEUE_ADD appends after any pending utterance, the null bundle passes no extra
            // parameters, and utteranceId identifies this request to the engine.
            val statusCode = it.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId)
            NowChatLog.d("Speaking the text $text with Id $utteranceId and status code: $statusCode")
            createTextToSpeechResultFromStatus(statusCode)
        } ?: TextToSpeechResult.NotInitialised
    }

    fun stop() {
        // Comparing with true also covers a missing engine, in which case nothing happens.
        if (textToSpeech?.isSpeaking == true) {
            val statusCode = textToSpeech?.stop()
            NowChatLog.d("Stopping text to speech with code: $statusCode")
        }
    }
}
