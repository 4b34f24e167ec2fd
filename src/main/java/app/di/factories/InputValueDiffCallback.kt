/*
 * Tells DiffUtil how to compare InputValue items: identity comes from the element's id and name,
 * contents from full data-class equality, and no partial payload is produced.
 */
package app.di.factories

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

object InputValueDiffCallback : DiffUtil.ItemCallback<InputValue<InputElement>>() {

    /**
     * Data-class equality covers inputElement, value, commentValue and hasAttachments; the lint
     * check on equals inside DiffUtil is suppressed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: InputValue<InputElement>,
        newItem: InputValue<InputElement>
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: InputValue<InputElement>,
        newItem: InputValue<InputElement>
    ): Boolean {
        // Both id and name must match, so an element with the same id but a new name counts as a
        // different item.
        return oldItem.inputElement.id == newItem.inputElement.id &&
                oldItem.inputElement.name == newItem.inputElement.name
    }

    /**
     * Returning null means a changed item gets a full rebind instead of a partial update.
     */
    override fun getChangePayload(oldItem: InputValue<InputElement>, newItem: InputValue<InputElement>): Any? {
        return null
    }
}
