/*
 * Diffs section list items by id for identity. Contents count as equal only for two equal section
 * rows, so a title row is always reported as changed.
 */
package app.di.factories

import androidx.recyclerview.widget.DiffUtil

object SectionItemCallback :
    DiffUtil.ItemCallback<PageSectionModels>() {

    override fun areContentsTheSame(
        oldSection: PageSectionModels,
        newSection: PageSectionModels
    ): Boolean {
        if (oldSection is PageSectionModels.PageSection && newSection is PageSectionModels.PageSection) {
            return oldSection == newSection
        }
        return false
    }

    override fun areItemsTheSame(
        oldSection: PageSectionModels,
        newSection: PageSectionModels
    ): Boolean {
        return oldSection.id == newSection.id
    }
}
