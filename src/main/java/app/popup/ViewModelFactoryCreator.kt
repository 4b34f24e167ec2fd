/*
 * Declares how a popup's view model factory is built from its manager and popup model.
 */
package app.popup

import app.di5.PopupManager

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel

interface ViewModelFactoryCreator {
    fun createViewModelFactory(popupsManager: PopupManager, popupItemModel: PopupUiModel): SgvPopupViewModelFactory
}
