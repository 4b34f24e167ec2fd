/*
 * A LiveData of the current theme colours that ignores null writes; since postValue delivers
 * through setValue, null posts are dropped as well.
 */
package app.state

import androidx.lifecycle.MutableLiveData

class ThemeColorsLiveData(initialValue: ThemeColors) : MutableLiveData<ThemeColors>(initialValue) {

    override fun setValue(value: ThemeColors?) {
        value?.let {
            super.setValue(it)
        }
    }
}
