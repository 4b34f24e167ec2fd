package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import com.zennetec.nowchat.ui.ListAdapter
import com.zennetec.nowchat.ui.models.Option

/**
 * Pictures of a carousel are the same item when they send the same value.
 */
fun pictureCarouselComparator(): ListAdapter.ListDiffCallback<Option<*>> =
    object : ListAdapter.ListDiffCallback<Option<*>>() {
        override fun areItemsTheSame(oldItem: Option<*>, newItem: Option<*>): Boolean = oldItem.value == newItem.value
    }
