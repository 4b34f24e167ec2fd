/*
 * Turns hardware key presses into PIN entry on a view model. Key codes 7 through 16 map in order
 * to digits '0' through '9', and the delete key removes a digit.
 */
package app.lockscreen

import android.view.KeyEvent
import com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel

class KeyEventPinMapper {
    fun handleKeyEvent(keyEvent: KeyEvent, viewModel: BasePinViewModel): Boolean {
        val keyCode = keyEvent.keyCode
        var handled = true
        when (keyCode) {
            7 -> viewModel.onDigit('0')
            8 -> viewModel.onDigit('1')
            9 -> viewModel.onDigit('2')
            10 -> viewModel.onDigit('3')
            11 -> viewModel.onDigit('4')
            12 -> viewModel.onDigit('5')
            13 -> viewModel.onDigit('6')
            14 -> viewModel.onDigit('7')
            15 -> viewModel.onDigit('8')
            16 -> viewModel.onDigit('9')
            KeyEvent.KEYCODE_DEL -> viewModel.onDelete()
            else -> handled = false
        }
        // False tells the caller the key was not consumed, so the event can go on to other
        // handlers.
        return handled
    }
}
