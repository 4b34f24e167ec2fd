/*
 * Declares the app-wide dependency graph. Through AndroidInjector it can inject SkyNowApp, and it
 * exposes a few shared objects. It also fills the injected members of the listed views, fragments,
 * dialogs and ActionManager. AppInitializer.init creates it last, through
 * DaggerAppComponent.builder().create, passing the application and the six graphs it has already
 * built. It then stores the result in globalComponent. Callers reach it with getInstance() and
 * pass themselves to the matching inject overload.
 */
package app.di

import android.app.Application
import app.docs.BottomSheetMenuFragment
import app.document.ActionBottomSheet
import app.di.members.MoreActionsBottomSheetDialogFragment
import app.firebase.FirebaseComponent
import app.homepage.ActionButtonDialog
import app.photo.picker.PhotoPickerSheet
import app.snackbar.SnackbarAlertGrouper
import app.state.ThemeColors
import app.theming.ThemingComponent
import app.ui.dialogs.AcknowledgeDialog
import app.ui.dialogs.SignatureDialog
import app.ui.dialogs.TextInputDialog
import app.work.WorkManagerComponent
import javax.inject.Provider
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView
import com.zennetec.mobilesky.ui.velvirex.PreLoginWebView
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView
import com.zennetec.mobilesky.ui.core.views.PlayVideoView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment
import com.zennetec.mobilesky.ui.environments.SsoFragment
import com.zennetec.mobilesky.ui.offline.BannerMessageView
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView
import com.zennetec.mobilesky.ui.search.SearchActionSheetFragment
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.OfflineImageLoader
import floor.selector.FloorSelectorBottomSheet
import signature.ParameterInputDialog
import signature.ParameterNameSignatureBottomSheetFragment
import signature.SignatureDialogFragment
import viewmodel.ProviderMapViewModelFactory

interface AppComponent : dagger.android.AndroidInjector<SkyNowApp> {
    /**
     * These three objects are read straight off the component, so any holder of it can use them
     * without an inject call.
     */
    val viewModelFactory: ProviderMapViewModelFactory
    val offlineImageLoader: OfflineImageLoader
    val snackbarAlertGrouper: SnackbarAlertGrouper

    /**
     * All dependency graphs are passed in at creation, so each must already exist. AppInitializer
     * builds and assigns them before calling create.
     */
    interface AppComponentBuilder {
        fun create(
            application: Application,
            themingComponent: ThemingComponent,
            barcodeComponent: app.injection.AppComponent,
            firebaseComponent: FirebaseComponent,
            mamComponent: app.browser.AppComponent,
            workManagerComponent: WorkManagerComponent,
            applicationMAMComponent: AppComponent2
        ): AppComponent
    }

    /**
     * Each inject overload sets the injected members of the instance passed in. Kotlin picks the
     * overload by the argument's static type, so callers must pass the exact type listed.
     */
    fun inject(fragment: IndoorMapEditStartLocationFragment)
    fun inject(view: ParamsSearchView)
    fun inject(fragment: FloorSelectorBottomSheet)
    fun inject(oiv: BannerMessageView)
    fun inject(mentionsEditText: MentionsEditText)
    fun inject(preLoginWebView: PreLoginWebView)
    fun inject(view: CornerOfflineCloudView)
    fun inject(vpv: VideoPreviewView)
    fun inject(view: PinKeyboardView)
    fun inject(signBottomSheetDialogFragment: SignatureDialog)
    fun inject(parameterSignatureBottomSheetFragment: SignatureDialogFragment)
    fun inject(pvv: PlayVideoView)
    fun inject(parameterSignatureBottomSheetFragment: ParameterNameSignatureBottomSheetFragment)
    fun inject(dfv: DownloadFileView)
    fun inject(singleSignatureBottomSheetFragment: ParameterInputDialog)
    fun inject(quickActionsFragment: ActionButtonDialog)
    fun inject(credentialsBottomSheetDialogFragment: TextInputDialog)
    fun inject(view: BarChartViewerView)
    fun inject(authenticatedWebView: AuthenticatedWebView)
    fun inject(environmentAdvancedSettingsBottomSheetFragment: EnvironmentAdvancedSettingsBottomSheetFragment)
    fun inject(sourcesBottomFragment: SearchActionSheetFragment)
    /**
     * Returns a Provider rather than ThemeColors itself, so the graph is asked at each get() call,
     * not once here.
     */
    fun getInjectorProvider(): Provider<ThemeColors>

    /** The saved instances' store; the session graph reads the app graph's one. */
    fun localDataStore(): app.environment.LocalDataStore

    /** The offline mode the app works in; the session graph reads the app graph's one. */
    fun offlineModeManager(): app.res.OfflineModeManager

    /**
     * Same members-injection pattern as the overloads above, split around the two store accessors.
     */
    fun inject(imagePickerOptionsFragment: PhotoPickerSheet)
    fun inject(acknowledgementBottomSheetDialogFragment: AcknowledgeDialog)
    fun inject(attachmentOptionsFragment: AttachmentOptionsFragment)
    fun inject(fragment: SsoFragment)
    fun inject(fragment: MoreActionsBottomSheetDialogFragment)
    fun inject(actionManager: ActionManager)
    fun inject(absfbsdf: BottomSheetMenuFragment)
    fun inject(view: LineChartViewerView)
    fun inject(absdf: ActionBottomSheet)

    companion object {
        // Assigned once by AppInitializer.init; reading it before then throws
        // UninitializedPropertyAccessException.
        lateinit var globalComponent: AppComponent

        // JvmStatic lets Java code call AppComponent.getInstance() directly instead of going
        // through Companion.
        @JvmStatic
        fun getInstance(): AppComponent = globalComponent
    }
}
