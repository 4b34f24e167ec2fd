package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * Row holder of the map template's item lists: keeps the row's binding and binds one list item.
 */
public abstract class BaseMapViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final B binding;

    protected BaseMapViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected abstract void bindItem(ListTemplateItem item);
}
