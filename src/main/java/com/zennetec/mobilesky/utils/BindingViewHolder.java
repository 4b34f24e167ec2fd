package com.zennetec.mobilesky.utils;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The BindingViewHolder contains binding objects.
 * All binding objects extend ViewDataBinding.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B binding;

    public BindingViewHolder(B binding) {
        // The binding's root becomes itemView, which is what getContext6 reads from.
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Accessor to return the binding
     */
    public B getBinding() {
        return binding;
    }

    /**
     * Helper function that gets context from the item view
     * @return ViewHolder context
     */
    public Context getContext6() { return itemView.getContext(); }

}
