/*
 * Sealed base for section view holders that bind through data binding and react to page-section
 * visibility changes.
 */
package app.parameter.sections

import androidx.databinding.ViewDataBinding
import app.di.factories.PageSectionModels
import app.di.factories.SectionVisibilityListener

sealed class BaseSectionHolder(binding: ViewDataBinding) : DataBindingViewHolder(binding),
    SectionVisibilityListener<PageSectionModels.PageSection>
