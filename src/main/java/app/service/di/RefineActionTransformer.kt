/*
 * Maps network refine actions to list items in their original order, using RootItem for entities
 * without a group and GroupItem for those with one.
 */
package app.service.di

import app.ui.model.ListItem
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.RefineActionEntity

/**
 * Transforms network refine action entities into indexed [ListItem] instances
 */
class RefineActionTransformer {
    /**
     * The index is the position in the whole input, so [x without group, y in g] gives RootItem(0,
     * …) and GroupItem(1, …, g).
     */
    fun transformRefineActions(refineActionEntities: List<RefineActionEntity>) =
        refineActionEntities.mapIndexed { index, entity ->
            if (entity.group == null) ListItem.RootItem(index, entity.id, entity.name)
            else ListItem.GroupItem(index, entity.id, entity.name, entity.group)
        }

}
