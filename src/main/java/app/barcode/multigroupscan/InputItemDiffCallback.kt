/*
 * DiffUtil callback for single input values. An item's identity is its input element's name, so
 * two entries with equal names count as one item. Full equality then decides whether that item is
 * rebound.
 */
package app.barcode.multigroupscan

import androidx.recyclerview.widget.DiffUtil
import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

object InputItemDiffCallback : DiffUtil.ItemCallback<InputValue<Input>>() {
    override fun areItemsTheSame(oldItem: InputValue<Input>, newItem: InputValue<Input>): Boolean {
        return oldItem.inputElement.name == newItem.inputElement.name
    }

    override fun areContentsTheSame(oldItem: InputValue<Input>, newItem: InputValue<Input>): Boolean {
        return oldItem == newItem
    }
}
