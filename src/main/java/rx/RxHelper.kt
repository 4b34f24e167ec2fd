package rx

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zennetec.sdk.rest.models.general.Redirection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Rx helpers that ask the user through a fragment's dialogs.
 */
object RxHelper {

    /**
     * For each redirection, asks for confirmation with its title, confirmation text and labels,
     * and emits true when confirmed and false when declined. A redirection without confirmation
     * text, or a fragment without a context, emits false without asking. Backing out of the
     * dialog emits nothing.
     */
    @JvmStatic
    fun requestConfirmation(fragment: Fragment, redirections: Observable<Redirection>): Observable<Boolean> =
        redirections
            .observeOn(AndroidSchedulers.mainThread())
            .concatMapMaybe { redirection -> confirm(fragment, redirection) }

    private fun confirm(fragment: Fragment, redirection: Redirection): Maybe<Boolean> = Maybe.create { emitter ->
        val context = fragment.context
        val text = redirection.conformationText
        if (context == null || text.isNullOrEmpty()) {
            emitter.onSuccess(false)
            return@create
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(redirection.title)
            .setMessage(text)
            .setPositiveButton(redirection.confirmLabel ?: context.getString(android.R.string.ok)) { _, _ ->
                emitter.onSuccess(true)
            }
            .setNegativeButton(redirection.cancelLabel ?: context.getString(android.R.string.cancel)) { _, _ ->
                emitter.onSuccess(false)
            }
            .setOnCancelListener { emitter.onComplete() }
            .show()
        emitter.setCancellable { dialog.dismiss() }
    }
}
