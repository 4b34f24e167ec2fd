/*
 * Base for the map screen's card list adapter: it holds the shown items and their item-view
 * layouts, tracks one selected position and reports clicks through Listener. updateItems is the
 * entry point for new data. It diffs the old list against the new one and lets the subclass
 * refresh layouts and mappings. It then dispatches the changes and reports the first default item
 * to the SelectionListener. Selection changes go out as boolean payloads, so subclasses can redraw
 * only the highlight.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapAdapter extends RecyclerView.Adapter<BaseMapViewHolder> {

    public interface SelectionListener {
        void onSelected(int position);
    }

    protected final List<ListTemplateItem> items = new ArrayList<>();
    protected final List<ItemView> itemViews = new ArrayList<>();
    protected Listener listener;

    protected SelectionListener selectionListener;
    /**
     * Starts at 0, so row 0 counts as selected until setSelectedPosition runs; a value of
     * RecyclerView.NO_POSITION skips the deselect notification there.
     */
    protected int selectedPosition;
    /**
     * -1 keeps the card width from the layout; holders read this when they are created, so it must
     * be set before rows exist.
     */
    protected int itemWidth = -1;

    protected void selectDefaultItem() {
        if (selectionListener == null) return;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isDefault()) {
                selectionListener.onSelected(i);
                break;
            }
        }
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    protected abstract void populateItemViews(List<ItemView> views);

    protected abstract void applyViewMappings(MapTemplateModel.ViewMappings mapping);

    public void updateItems(List<ListTemplateItem> newList, List<ItemView> itemViews2, MapTemplateModel.ViewMappings viewMappings) {
        // The diff must be computed before items is cleared, since it compares the old contents
        // with newList.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new diff.ListDiffCallback<>(items, newList));

        items.clear();
        items.addAll(newList);
        populateItemViews(itemViews2);
        applyViewMappings(viewMappings);
        // Dispatched only after the new items and layouts are in place, so rebound rows see them.
        diffResult.dispatchUpdatesTo(this);

        selectDefaultItem();
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setItemWidthFromDimen(Context context, int width) {
        itemWidth = (int) context.getResources().getDimension(width);
    }

    public void setSelectedPosition(int position) {
        int prev = selectedPosition;
        // Example: moving from 2 to 5 sends false to row 2 and true to row 5; selecting 5 again
        // sends only true to row 5.
        if (prev != RecyclerView.NO_POSITION && prev != position) {
            notifyItemChanged(prev, false); // false = deselect
        }
        selectedPosition = position;
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position, true); // true = select
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClicked(ListTemplateItem item);

        void onButtonsChanged(List<ActionButtonModel> e);

        void onActionClicked(ListTemplateItem item, ActionModel action);
    }

    public List<ListTemplateItem> getItems() {
        return items;
    }
}
