package app.settings

import com.zennetec.sdk.rest.models.theme.Variant

/**
 * State, intents and one-off effects of the theme settings screen (ThemeSettingsFragment and
 * SettingsThemeViewModel).
 */
sealed class SettingsContract {

    sealed class State : SettingsContract() {
        object Loading : State()
        object Done : State()
        data class Loaded(val variants: List<Variant>) : State()
    }

    sealed class Intent : SettingsContract() {
        /** The variants of the current theme, as the screen read them when it opened. */
        data class Load(val themes: List<Variant>) : Intent()

        sealed class VariantClicked : Intent() {
            data class Selected(val variant: Variant) : VariantClicked()
        }
    }

    sealed class SideEffect : SettingsContract() {
        object ShowError : SideEffect()
    }
}
