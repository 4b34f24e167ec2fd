/*
 * DiffUtil callback for groups of input values. Both checks use list equality, so changing any
 * element makes the group a different item. DiffUtil then handles it as a remove plus an insert,
 * never as an in-place update.
 */
package app.barcode.multigroupscan

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

object InputGroupDiffCallback : DiffUtil.ItemCallback<List<InputValue<Input>>>() {

    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: List<InputValue<Input>>, newItem: List<InputValue<Input>>): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: List<InputValue<Input>>, newItem: List<InputValue<Input>>): Boolean {
        return oldItem == newItem
    }
}
