/*
 * Sealed base for section view holders that take a data binding and listen for section item
 * visibility changes.
 */
package app.parameter.sections

import androidx.databinding.ViewDataBinding
import app.di.factories.PageSectionModels
import app.di.factories.SectionVisibilityListener

sealed class BindingSectionViewHolder(
    binding: ViewDataBinding
) : DataBindingViewHolder(binding), SectionVisibilityListener<PageSectionModels.SectionItemState>
