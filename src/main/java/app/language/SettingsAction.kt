/*
 * Sealed actions for the language screen; VariantSelected carries one chosen list item.
 */
package app.language

sealed class SettingsAction {
  sealed class Action: SettingsAction() {
    sealed class SelectionAction: Action() {
      data class VariantSelected(val variant: Pair<Pair<String, String>, String>): SelectionAction()
    }
  }
}
