/*
 * Describes a skill's action panel: nothing, loading, or a loaded set of skill and record
 * identifiers plus refine actions; isActions reports whether the loaded case applies.
 */
package app.service.di

import app.ui.model.ListItem

sealed class SkillActionsState {
    data object None : SkillActionsState()
    data object Loading : SkillActionsState()

    fun isActions() = this is Actions

    data class Actions(
        val wwnaEnabledForMobile: Boolean,
        val skillConfigId: String,
        val skillName: String,
        val skillDescription: String,
        val recordId: String,
        val tableName: String,
        val skillId: String,
        val componentId: String?,
        val refineActions: List<ListItem>
    ) : SkillActionsState()
}
