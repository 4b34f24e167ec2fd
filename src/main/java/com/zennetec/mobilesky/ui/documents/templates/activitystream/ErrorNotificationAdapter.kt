/*
 * Lists session notifications as text rows whose colour marks errors. The list is fixed at
 * construction, and each ErrorViewHolder keeps the parent's context to resolve colours.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.SessionNotification
import app.databinding2.TextLayoutBinding
import app.ui.ColorIds

class ErrorNotificationAdapter(
    private val errorList: List<SessionNotification>
) : RecyclerView.Adapter<ErrorNotificationAdapter.ErrorViewHolder>() {
    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        holder.bindItem(errorList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder {
        // The view is inflated with no parent; the holder keeps parent.context, which bindItem
        // needs to look up colours.
        return ErrorViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.text_layout,
                null,
                false
            ),
            parent.context
        )
    }

    override fun getItemCount(): Int {
        return errorList.size
    }

    inner class ErrorViewHolder(
        private val binding: TextLayoutBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both branches set a colour because holders are reused. An ERROR row shows the error text
         * colour and every other type shows black; without the else, a recycled row could keep the
         * error colour.
         */
        fun bindItem(item: SessionNotification) {
            if (item.type == NotificationType.ERROR) {
                binding.titleView.setTextColor(context.getColor(ColorIds.errorText))
            } else {
                binding.titleView.setTextColor(context.getColor(android.R.color.black))
            }
            binding.titleView.text = item.text
        }
    }
}
