package offline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zennetec.mobilesky.R

/**
 * Shown instead of the instance list while offline: switching instances needs a connection.
 */
class HelpDialog : DialogFragment() {

    companion object {
        fun newInstance() = HelpDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.offline)
            .setMessage(R.string.instance_switch_unavailable)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
