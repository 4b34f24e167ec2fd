/*
 * Supplies ViewModels from a class-keyed map of providers, creating each one through the provider
 * registered for the requested class.
 */
package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val viewModelMap: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T  {
        // Keys match by exact class, so a subclass of a registered key finds no entry.
        val viewModelProvider = viewModelMap[modelClass]
        return viewModelProvider?.get() as T

    }
}
