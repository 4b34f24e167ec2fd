/*
 * Shows a list of action buttons as themed rows and passes link actions to a listener. ListAdapter
 * diffs each submitted list with DIFF_CALLBACK, onCreateViewHolder inflates one row binding per
 * view, and the view holder's bind fills in the title, colors and click handling. Colors come from
 * the optional SGVTheme when it supplies them and otherwise fall back to ThemeColors. Clicks are
 * reported through clickListener, which callers assign after construction.
 */
package com.zennetec.mobilesky.ui.search

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemDetailBinding3
import app.state.ThemeColors
import app.util.ColorUtils2
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.sgv.SGVTheme

class ActionButtonAdapter(private val themeColors: ThemeColors, private val theme: SGVTheme?) :
    ListAdapter<ActionButtonModel, ActionButtonAdapter.ActionButtonViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items count as the same only when the models are equal, and their contents count as
         * unchanged when their ids match.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ActionButtonModel> = object : DiffUtil.ItemCallback<ActionButtonModel>() {
            override fun areItemsTheSame(oldActionModel: ActionButtonModel, newActionModel: ActionButtonModel): Boolean =
                oldActionModel == newActionModel

            override fun areContentsTheSame(oldActionModel: ActionButtonModel, newActionModel: ActionButtonModel): Boolean =
                oldActionModel.id == newActionModel.id
        }
    }

    /**
     * It is read when a row is tapped, not when the row is bound, so a listener set after binding
     * still receives clicks; while it is null, taps are dropped.
     */
    var clickListener: OnActionClickListener? = null

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewHolder {
        val itemBinding = ItemDetailBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionButtonViewHolder(itemBinding)
    }

    inner class ActionButtonViewHolder(private val binding: ItemDetailBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(actionButtonModel: ActionButtonModel) {
            binding.titleView.text = actionButtonModel.title
            binding.setViewModel(themeColors)
            // The icon tint is set on every bind: the theme text color is passed even when it is
            // null, with the ThemeColors text color as the default.
            binding.imageView.imageTintList = ColorStateList.valueOf(
                ColorUtils2.parseColorOrDefault(theme?.textColor, themeColors.textColor())
            )
            // The title color and background are changed only when the theme gives a value;
            // otherwise the binding's view model colors stay in effect.
            theme?.textColor?.let {
                binding.titleView.setTextColor(ColorUtils2.parseColorOrDefault(it, themeColors.textColor()))
            }
            theme?.backgroundColor?.let {
                binding.contentLayout.setBackgroundColor(
                    ColorUtils2.parseColorOrDefault(it, themeColors.backgroundColor())
                )
            }

            binding.rootLayout.setOnClickListener {
                // Only a LinkActionModel triggers a callback, so a tap on a row with any other
                // action type does nothing.
                when (val model = actionButtonModel.actionModel) {
                    is LinkActionModel -> {
                        clickListener?.onLinkClicked(model.link)
                    }
                }
            }
        }

    }

    interface OnActionClickListener {
        fun onLinkClicked(link: Link)
    }
}
