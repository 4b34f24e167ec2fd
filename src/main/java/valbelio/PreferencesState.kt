/*
 * The screen is in one of three states: loading, a ready list, or empty.
 */
package valbelio

import com.zennetec.sdk.rest.responces.Preference

sealed class PreferencesState {
    object LoadingState : PreferencesState()
    data class ListReady(val list: List<Preference>) : PreferencesState()
    object EmptyState : PreferencesState()
}
