package com.zennetec.nowchat.ui

import androidx.viewbinding.ViewBinding

/**
 * A [BindableViewHolder] whose row is a view binding; [viewBinding] gives the row's views.
 */
abstract class ViewBindingBindableViewHolder<T>(val viewBinding: ViewBinding) : BindableViewHolder<T>(viewBinding.root)
