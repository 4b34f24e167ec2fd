/*
 * Shows an alert inviting the user to share feedback, in its own style, with the actions delegated
 * to an injected navigator. Share launches the navigator's feedback app. Not now shows the
 * navigator's error dialog. Both paths dismiss the alert, and each navigator call is skipped when
 * the fragment has no activity.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.AppFeedbackNavigator
import javax.inject.Inject

class FeedbackDialogFragment : BaseAlertDialogFragment() {

    companion object {
        fun newInstance(context: Context): FeedbackDialogFragment {
            val feedbackFragment = FeedbackDialogFragment()

            feedbackFragment.configure(
                context.getString(R.string.feedback_generic_message),
                null,
                context.getString(R.string.share_feedback),
                context.getString(R.string.not_now),
                R.style.FeedbackDialogStyle
            )

            return feedbackFragment
        }
    }

    @Inject
    lateinit var feedbackManager: AppFeedbackNavigator

    override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
        activity?.let { feedbackManager.launchFulfillerApp(it) }
        dismiss()
    }

    /**
     * The dialog parameter is non-null here, unlike the nullable one in onPositiveClick.
     */
    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        activity?.let { feedbackManager.showErrorDialog(it) }
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        @SuppressLint("RestrictedApi")
        val ft = manager.beginTransaction()
                .add(this, tag)
        // Committing with state loss allowed avoids an exception when showing after state is
        // saved, but the add may then be lost.
        ft.commitAllowingStateLoss()
    }
}
