/*
 * Switches fragments of the parameter screen in one FragmentManager. showFragment adds a new
 * fragment for the type, or reuses one found by tag and removes the others, except the template
 * and QR scanner fragments. Whenever a non-dialog fragment other than the template is shown, the
 * template fragment is hidden rather than removed. removeFragments clears every fragment and calls
 * back once its commit runs.
 */
package app.parameter.inject

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.ViewIds
import com.zennetec.mobilesky.parameter.ParameterFragmentType

internal class ParameterFragmentNavigator(private val fragmentManager: FragmentManager) {

    fun removeFragments(onFragmentsRemoved: () -> Unit = {}) {
        fragmentManager.beginTransaction().apply {
            fragmentManager.fragments.forEach { remove(it) }
        }.runOnCommit {
            onFragmentsRemoved()
        }.commitAllowingStateLoss()
    }

    fun showFragment(type: ParameterFragmentType) {
        val tag = type.fragmentTag
        val fragmentProvider: () -> Fragment = type.fragmentProvider
        val transaction = fragmentManager.beginTransaction()
        var newFragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        if (newFragment == null) {
            newFragment = fragmentProvider.invoke()
            // A DialogFragment commits itself through show and never enters the container, so the
            // shared transaction adds nothing for it.
            if (newFragment is DialogFragment) {
                newFragment.show(fragmentManager, tag)
            } else {
                transaction.add(ViewIds.fragment_container, newFragment, tag)
            }
        } else {
            fragmentManager.fragments.forEach { fragment ->
                // ParameterTemplateFragment и QrScannerFragmentTag не удаляются
                if ((fragment.tag != tag) && fragment.tag != "ParameterTemplateFragment" && fragment.tag != "QrScannerFragmentTag") {
                    transaction.remove(fragment)
                }
            }
            if (newFragment.isHidden) {
                transaction.show(newFragment)
            }
        }

        // ParameterTemplateFragment не удаляется, а только скрывается
        if (type != ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT && newFragment !is DialogFragment) {
            val paramsTemplateFragment = fragmentManager.findFragmentByTag("ParameterTemplateFragment")
            if (paramsTemplateFragment != null) transaction.hide(paramsTemplateFragment)
        }

        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
        // lost if state is later restored.
        transaction.commitAllowingStateLoss()
    }
}
