package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates view models from the providers registered for their classes.
 */
class ViewModelFactory2(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory
{
    // The class must be registered in the map; an unregistered class gives a null provider.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast lets a missing class fall through as null instead of failing here.
        return viewModels[modelClass]?.get() as T
    }
}
