package app.parameter.ui

import androidx.databinding.ViewDataBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement

/**
 * Base class for view holders that render descriptive elements.
 */
sealed class BaseInputViewHolder(
    binding: ViewDataBinding,
) : BaseParameterViewHolder(binding),
    InputRenderer<DescriptiveElement>
