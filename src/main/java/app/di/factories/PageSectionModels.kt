/*
 * Items in a page's section list: a title row, identified by its text, and a section row that
 * wraps a template Section, identified by its id. Equality for each type rests only on its single
 * wrapped value, and the diff callback uses that equality to compare contents.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

sealed class PageSectionModels {
    abstract val id: String

    class SectionItemState(val title: String) : PageSectionModels() {
        override val id: String
            get() = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionItemState) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "PageTitle(title=$title)"
        }
    }

    class PageSection(val section: Section) : PageSectionModels() {
        /**
         * A section without an id maps to the empty string, so two id-less sections match as the
         * same item.
         */
        override val id: String
            get() = section.id.orEmpty()


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageSection) return false

            if (section != other.section) return false

            return true
        }

        override fun hashCode(): Int {
            return section.hashCode()
        }

        override fun toString(): String {
            return "PageSection(section=$section)"
        }
    }

}
