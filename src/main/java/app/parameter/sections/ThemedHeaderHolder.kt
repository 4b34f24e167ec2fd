/*
 * Binds a themed title row: each visibility change copies the current theme colors, possibly null,
 * and the item's title into the binding, ignoring the inline-only flag.
 */
package app.parameter.sections

import androidx.lifecycle.LiveData
import app.databinding2.TitleBinding5
import app.di.factories.PageSectionModels
import app.state.ThemeColors

class ThemedHeaderHolder(private val binding: TitleBinding5, private val themeColorsLiveData: LiveData<ThemeColors>) :
    BindingSectionViewHolder(binding) {
    override fun onSectionVisibilityChanged(
        sectionElement: PageSectionModels.SectionItemState,
        showingOnlyInlineInput: Boolean
    ) {
        binding.item = themeColorsLiveData.value
        binding.title = sectionElement.title
    }
}
