/*
 * Callback reporting a section's visibility change and whether only its inline input is showing.
 */
package app.di.factories

interface SectionVisibilityListener<T : PageSectionModels> {
    fun onSectionVisibilityChanged(
        sectionElement: T,
        showingOnlyInlineInput: Boolean
    )
}
