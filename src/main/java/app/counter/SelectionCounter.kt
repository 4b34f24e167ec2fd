/*
 * Keeps a running selection count, publishes each change through countLive, and shows an
 * informational snackbar for positive counts. increment adds to the stored count through setCount,
 * so both paths update the field and post the new value.
 */
package app.counter

import android.view.View
import app.livedata.SingleEventLiveData2
import app.res.R
import app.state.ThemeColors
import app.ui.Severity
import javax.inject.Provider
import com.zennetec.mobilesky.utils.CustomSnackbar

class SelectionCounter(
    private val themeColors: Provider<ThemeColors>,
) {

    private var _count: Int = 0

    val countLive = SingleEventLiveData2<Int>()

    fun increment(value: Int) {
        setCount(_count + value)
    }

    fun setCount(value: Int) {
        _count = value
        countLive.postValue(value)
    }


    fun showCountMessage(count: Int, view: View) {
        if (count > 0) {
            val message = view.context.getString(R.string.total_selected, count)
            CustomSnackbar.fromText(message, Severity.INFO, themeColors.get()).showOn(view)
        }
    }
}
