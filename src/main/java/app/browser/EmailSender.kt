/*
 * Declares sending mail to one address; the error message and chooser title are string resource
 * ids.
 */
package app.browser

import android.content.Context

/**
 * 이메일 발송 인터페이스.
 */
public interface EmailSender {
    fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        label: String?,
        body: String?,
        errorMessage: Int,
        chooserTitle: Int
    )
}
