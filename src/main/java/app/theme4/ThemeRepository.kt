/*
 * Holds the theme list received from the server, makes the chosen theme's colours active, and
 * writes themeId and themeVariantId cookies for web views on the instance host. Server data
 * arrives through onUserClientModelLoaded, which uses theme data, plain variable maps or default
 * colours depending on what the user client model carries and whether a cached variant loads.
 * applyThemesData and applyChangeVariantResponse both end in applyThemesInformation, the only
 * place that records the selected theme and variant ids and sets cookies. getVariableMap, the
 * variant provider and changeVariant read only the first stored entry. A collector started at
 * construction turns each colour emission into the loading value, and themeChangeFlow signals
 * resets and vanished cached variants.
 */
package app.theme4

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.state.ThemeColorUtils
import app.state.ThemeColors
import app.state.ActiveThemeColorsRepository as ThemeColorsRepository
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse
import com.zennetec.sdk.rest.models.theme.ThemesData
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ThemeRepository(
    private val defaultThemeColors: ThemeColors,
    private val cookieManager: CookieManager,
    private val instanceUrlProvider: Provider<String>,
    private val serviceNow: ServiceNowManager,
    private val variantCache: VariantRepository,
    private val customThemeColorsMapper: ThemeColorMapper,
    private val apiVersionProvider: Provider<ServerVersion>,
    private val activeThemeColorsRepository: ThemeColorsRepository
) {

    /**
     * Written only by applyThemesInformation; stays null until a theme list with at least one
     * entry has been applied through it.
     */
    private var selectedThemeId: String? = null
    private var selectedVariantId: String? = null

    /**
     * Holds the result of shouldUseDarkTheme for the latest active primary colour; starts false
     * and is updated with postValue because the collector runs on an IO thread.
     */
    private val loadingState = MutableLiveData(false)
    private var themesInformation: List<ThemesInformation> = emptyList()
    /**
     * Emits true when the theme was reset to defaults or the cached variant is absent from fresh
     * theme data; as a PublishSubject, late subscribers miss earlier events.
     */
    private val themeChangeSubject: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val themeChangeFlow: Observable<Boolean> = themeChangeSubject
    /**
     * Reads themesInformation on every call, so callers see the variants of whichever theme list
     * was applied most recently.
     */
    private val variantsProvider = object : VariantListProvider {
        override fun get(): List<Variant> = getThemesInformation().firstOrNull()?.variants ?: emptyList()
    }

    init {
        // Collects as long as the colours flow emits, so every change of active colours, including
        // those made by this class, recomputes the loading value.
        CoroutineScope(Dispatchers.IO).launch {
            activeThemeColorsRepository.themeColorsFlow.collect(ThemeStateCollector())
        }
    }

    private inner class ThemeStateCollector : FlowCollector<ThemeColors> {
        override suspend fun emit(value: ThemeColors) {
            loadingState.postValue(shouldUseDarkTheme(value.primaryColor))
        }
    }

    /**
     * Uses the first stored theme as the base, marks only the variant whose id matches the
     * response as active, caches that one, and replaces the stored list with a single entry built
     * from the response's theme id and variable map. Example: variants A (active) and B with
     * response variant B give A inactive, B active and B cached. Fails with UnknownThemeError if
     * no theme list was stored before.
     */
    private fun applyChangeVariantResponse(response: ChangeVariantResponse): Result<Unit> {
        val themeInfo = themesInformation.firstOrNull()
            ?: return Result.failure(ThemeError.UnknownThemeError)

        val updatedVariants = themeInfo.variants.map { currentVariant ->
            val isTarget = (response.variantId) == currentVariant.variantId
            val updatedVariant = currentVariant.copy(isActive = isTarget)

            if (isTarget) {
                variantCache.saveVariant(updatedVariant)
            }
            updatedVariant
        }

        val updatedInfo = ThemesInformation(
            themeColors = customThemeColorsMapper.toThemeColors(response.variableMap),
            variants = updatedVariants,
            themeId = response.themeId,
            variableMap = response.variableMap
        )

        return applyThemesInformation(listOf(updatedInfo), response.variantId)
    }

    /**
     * Removes the cached variant for the current environment, if one is known, so a later
     * loadVariant cannot return a variant from the old theme, then applies default colours and
     * signals a theme change.
     */
    private fun resetToDefaultTheme() {
        serviceNow.getEnvironmentId()?.let { envId ->
            variantCache.removeVariant(envId)
        }
        activeThemeColorsRepository.setThemeColors(defaultThemeColors)
        themeChangeSubject.onNext(true)
    }

    /**
     * Both cookies are Secure and HttpOnly, scoped to the URL's host with Path=/. A null
     * selectedVariantId sets only the themeId cookie, leaving any earlier themeVariantId cookie as
     * it was.
     */
    private fun setThemeCookies(themeId: String, selectedVariantId: String?, instanceUrlString: String?) {
        if (themeId.isNotEmpty() && instanceUrlString != null && instanceUrlString.isNotEmpty()) {
            val domain = Uri.parse(instanceUrlString).host
            val cookieValues = "; Secure; HttpOnly; Domain=$domain; Path=/"
            val themeIdCookieVal = "themeId=$themeId$cookieValues"
            timber.log.Timber.Forest.i("themeId Cookie injection: $themeIdCookieVal \n for url: $instanceUrlString")
            cookieManager.setCookie(instanceUrlString, themeIdCookieVal)
            selectedVariantId?.let {
                // The "Default" variant is sent as an empty id
                val variantId = if (it.equals("Default", true)) "" else selectedVariantId
                val themeVariantIdCookieVal = "themeVariantId=$variantId$cookieValues"
                timber.log.Timber.Forest.i("themeVariantId Cookie injection: $themeVariantIdCookieVal \n for url: $instanceUrlString")
                cookieManager.setCookie(instanceUrlString, themeVariantIdCookieVal)
            }
        } else {
            timber.log.Timber.Forest.d("Cannot set theme cookies for webviews with themeId:$themeId and instanceUrlString:$instanceUrlString and selectedVariantId:$selectedVariantId")
        }
    }

    /**
     * Stores the list before the empty check, so an empty list also clears themesInformation and
     * leaves the previous selected ids unchanged while default colours apply. Otherwise the first
     * entry's colours become active and its theme id plus the given variant id are recorded and
     * written as cookies.
     */
    private fun applyThemesInformation(themesInformationList: List<ThemesInformation>, selectedVariantId: String?): Result<Unit> {
        themesInformation = themesInformationList
        val themeInfo = themesInformationList.firstOrNull() ?: run {
                activeThemeColorsRepository.setThemeColors(defaultThemeColors)
                return Result.failure(ThemeError.MissingThemesError)
            }

        activeThemeColorsRepository.setThemeColors(themeInfo.themeColors)
        selectedThemeId = themeInfo.themeId
        this.selectedVariantId = selectedVariantId

        val instanceUrlString = instanceUrlProvider.get()
        setThemeCookies(themeInfo.themeId, selectedVariantId, instanceUrlString)

        return Result.success(Unit)
    }

    val loading: MutableLiveData<Boolean>
        get() = loadingState

    val activeThemeColors: ThemeColors
        get() = activeThemeColorsRepository.themeColors

    /**
     * When isVancouverOrLater holds, the answer is the active variant's isDark flag and is false
     * if no variant is active; otherwise it comes from the colour, giving false for a dark colour
     * and true for any other.
     */
    fun shouldUseDarkTheme(color: Int): Boolean = when {
        apiVersionProvider.get().isVancouverOrLater() -> variantsProvider.get().find { variant -> variant.isActive }?.isDark == true
        ThemeColorUtils.isDark(color) -> false
        else -> true
    }

    @SuppressLint("CheckResult")
    suspend fun changeVariant(variant: Variant): Result<Unit> {
        // Checks run in this order: a sync client, a stored theme list, then a non-empty theme id
        // on its first entry; each failure returns a ThemeError before any server call.
        val client = serviceNow.getSyncComponent() ?: return Result.failure(ThemeError.NoClientError)
        val themeId = themesInformation.firstOrNull()?.themeId ?: return Result.failure(ThemeError.MissingThemesError)
        if (themeId.isEmpty()) return Result.failure(ThemeError.EmptyThemeIdError)
        val single: Single<ChangeVariantResponse> = client.changeVariant(themeId, variant.variantId)

        // Bridges the Rx Single into the coroutine; success and error both resume with a Result,
        // so request failures come back as values rather than exceptions, and the response is
        // applied inside the subscriber callback.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                single.observeOnMainSingle().subscribe({ response ->
                    continuation.resume(applyChangeVariantResponse(response))
                }, { error -> continuation.resume(Result.failure(error)) })
            }
        }
    }

    fun getSelectedThemeId(): String? = selectedThemeId

    fun getSelectedVariantId(): String? = selectedVariantId

    fun getVariableMap() = themesInformation.firstOrNull()?.variableMap

    fun getThemesInformation(): List<ThemesInformation> = themesInformation

    fun getVariantsProvider(): VariantListProvider = variantsProvider

    /**
     * Because onSuccess and let are inline, each return leaves this function, so theme data takes
     * precedence over plain variable maps. With a cached variant, empty lists or a model with
     * neither list reset fully. On MissingVariant, empty lists only set default colours without
     * clearing the cache or signalling, and a model with neither list changes nothing; any other
     * load error also changes nothing.
     */
    fun onUserClientModelLoaded(userClientModel: UserClientModel) {
        variantCache.loadVariant().onSuccess { activeVariant ->
            userClientModel.themesData?.let { themesDataList ->
                if (themesDataList.isEmpty()) {
                    resetToDefaultTheme()
                } else {
                    applyThemesData(activeVariant, themesDataList)
                }
                return
            }

            userClientModel.themes?.let { themesList ->
                if (themesList.isEmpty()) {
                    resetToDefaultTheme()
                } else {
                    applyThemesVariableMaps(themesList)
                }
                return
            }

            resetToDefaultTheme()
        }.onFailure { error ->
            if (error is VariantError.MissingVariant) {
                userClientModel.themesData?.let { themesDataList ->
                    if (themesDataList.isEmpty()) {
                        activeThemeColorsRepository.setThemeColors(defaultThemeColors)
                    } else {
                        applyThemesData(themesData = themesDataList)
                    }
                    return
                }

                userClientModel.themes?.let { themesList ->
                    if (themesList.isEmpty()) {
                        activeThemeColorsRepository.setThemeColors(defaultThemeColors)
                    } else {
                        applyThemesVariableMaps(themesList)
                    }
                    return
                }
            }
        }
    }

    @Suppress("SameParameterValue")
    fun applyThemesVariableMaps(themes: List<ThemesVariableMap>): Result<Unit> {
        themesInformation = themes.map { themesVariableMap ->
            val themeColors = customThemeColorsMapper.toThemeColors(themesVariableMap)
            ThemesInformation(themeColors = themeColors, variableMap = themesVariableMap)
        }.toList()
        val themes = themesInformation.firstOrNull() ?: run {
                activeThemeColorsRepository.setThemeColors(defaultThemeColors)
                return Result.failure(ThemeError.MissingThemesError)
            }

        activeThemeColorsRepository.setThemeColors(themes.themeColors)
        return Result.success(Unit)
    }

    fun applyThemesData(previousVariant: Variant? = null, themesData: List<ThemesData>): Result<Unit> {
        // Example: previous variant v2 with response variants v1 and v3 leaves the flag false, so
        // a theme change is signalled; with no previous variant nothing is signalled.
        var isPreviousVariantPresentedInResponse = false
        // The flag stays set once any theme in the list holds the previous variant.
        val themesInfoList = themesData.map { themesDataIteration ->
            isPreviousVariantPresentedInResponse = isPreviousVariantPresentedInResponse ||
                themesDataIteration.variants.find { iterationVariant -> iterationVariant.variantId == previousVariant?.variantId } != null

            ThemesInformation(
                themeColors = customThemeColorsMapper.toThemeColors(themesDataIteration.variableMap),
                variants = themesDataIteration.variants,
                themeId = themesDataIteration.themeId,
                variableMap = themesDataIteration.variableMap
            )
        }.toList()

        if (!isPreviousVariantPresentedInResponse && previousVariant != null) {
            themeChangeSubject.onNext(true)
        }

        // Takes the first active variant across all themes in response order, though only the
        // first theme's colours and id are applied; null if no variant is active.
        val flattenedVariants = themesInfoList.flatMap(ThemesInformation::variants)
        val selectedVariant = flattenedVariants.firstOrNull { selectedVariant -> selectedVariant.isActive }?.variantId

        return applyThemesInformation(themesInfoList, selectedVariant)
    }

    /**
     * Pairs the caller's theme id and URL with the variant id last recorded by
     * applyThemesInformation, so the cookies may name a theme other than the selected one.
     */
    fun injectThemeCookies(themeId: String, instanceUrl: String) {
        setThemeCookies(themeId, selectedVariantId, instanceUrl)
    }

    companion object
}
