/*
 * Sends mail by passing a mailto SENDTO intent through an app chooser, or shows a long error toast
 * when no app can handle it. createEmailIntent builds the intent and returns null for a null or
 * empty address, in which case sendEmail returns without doing anything.
 */
package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri

/**
 * Intent를 통해 이메일 앱을 실행해서 메일을 보내는 클래스.
 */
public class EmailIntentSender : EmailSender {
    private val mailtoScheme = "mailto:"

    override fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        label: String?,
        body: String?,
        errorMessage: Int,
        chooserTitle: Int
    ) {
        val emailIntent = createEmailIntent(to, subject, body) ?: return
        // NO_HISTORY keeps the mail app's activity out of the back stack once the user leaves it.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            val title = context.getString(chooserTitle)
            val chooserIntent = Intent.createChooser(emailIntent, title)
            if (context !is Activity) {
                // Starting from a non-Activity context requires a new task.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooserIntent)
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    public fun createEmailIntent(address: String?, subject: String?, body: String?): Intent? {
        return if (address == null || address.isEmpty()) {
            null
        } else {
            // The bare mailto: URI only limits handlers to mail apps; the recipient goes in
            // EXTRA_EMAIL as a one-element array.
            val emailIntent = Intent(Intent.ACTION_SENDTO, mailtoScheme.toUri())
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            emailIntent
        }
    }
}
