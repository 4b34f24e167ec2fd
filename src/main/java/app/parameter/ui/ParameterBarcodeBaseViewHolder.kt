package app.parameter.ui

import androidx.databinding.ViewDataBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Base for the barcode parameter view holders.
 */
sealed class ParameterBarcodeBaseViewHolder(binding: ViewDataBinding) :
    BaseParameterViewHolder(binding), InputRenderer<Input>
