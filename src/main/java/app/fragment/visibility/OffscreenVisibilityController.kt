/*
 * On each navigation change, this locks screen rotation when the destination is a HideableFragment
 * or one is in the stack, and unlocks it otherwise. It then turns off the Up button on every
 * offscreen document screen. For a DocumentFragment destination, Up is enabled only while rotation
 * is unlocked. The lock is applied first because its result decides the Up state.
 */
package app.fragment.visibility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.attachment.HideableFragment
import app.docs.DocumentFragment
import rotation.RotationManager

class OffscreenVisibilityController(private val rotationManager: RotationManager) {

    fun onDestinationChanged(destinationFragment: Fragment?, offscreenSnapshot: OffscreenSnapshot, fragmentActivity: FragmentActivity) {
        val rotationDisabled = applyRotationLock(destinationFragment, offscreenSnapshot.hideableFragmentPresentInStack, fragmentActivity)
        updateOffscreenScreens(rotationDisabled, offscreenSnapshot, destinationFragment)
    }

    private fun applyRotationLock(destinationFragment: Fragment?, hideableFragmentPresentInStack: Boolean, fragmentActivity: FragmentActivity): Boolean {
        // A null destination counts as not hideable, so only the stack flag decides.
        val rotationDisabled = destinationFragment is HideableFragment || hideableFragmentPresentInStack
        if (rotationDisabled) { rotationManager.lock(fragmentActivity) } else { rotationManager.unlock(fragmentActivity) }
        return rotationDisabled
    }

    private fun updateOffscreenScreens(rotationDisabled: Boolean, offscreenSnapshot: OffscreenSnapshot, destinationFragment: Fragment?) {
        // The offscreen screens are disabled first, so if the destination is also in that list,
        // its own setting below wins.
        offscreenSnapshot.offScreenFormScreens.forEach { it.setHomeAsUpEnabled(false) }

        if (destinationFragment is DocumentFragment) {
            destinationFragment.setHomeAsUpEnabled(!rotationDisabled)
        }
    }
}
