/*
 * Renders a checklist cell as one inflated row per item inside a linear container and reports each
 * checkbox change to a checklist listener. bindContent inflates rows again only when the item
 * count differs from the number of current rows, and then rebinds every row's item and theme. A
 * toggle writes the new state into the item and recomputes the cell's fulfilled flag from the row
 * checkboxes. It also clears needsRebind, so later binds of the same cell object return early. The
 * base class receives a null action listener, so no cell-level click handlers are ever attached.
 */
package app.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ChecklistItemBinding;
import app.databinding2.SimpleLinearBinding;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import R2.ResourceIds2;

public class ChecklistCellViewHolder extends BaseCellViewHolder<SimpleLinearBinding, ChecklistCell> {
    private final CellsAdapter.ChecklistListener listener5;
    /**
     * Starts empty, so the first bind of a non-empty cell inflates rows. An empty cell matches the
     * size 0 and binds nothing.
     */
    private List<ChecklistItemBinding> rows = Collections.emptyList();
    /**
     * Once a box has been toggled, later binds of the same cell are skipped so that the user's row
     * state is not overwritten by the model.
     */
    private boolean needsRebind = true;
    private ChecklistCell boundCell;

    ChecklistCellViewHolder(SimpleLinearBinding binding, CellsAdapter.ChecklistListener listener, javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding, null, themeProvider);
        listener5 = listener;
    }

    private static boolean isRowChecked(ChecklistItemBinding row) {
        return row.checkBox.isChecked();
    }

    @Override
    protected void bindContent(ChecklistCell item, SimpleLinearBinding binding) {
        // The skip happens only after a toggle, and only while the same object is bound again.
        // Because needsRebind is reset only past this check, binds of that same cell keep being
        // skipped until a different cell object arrives.
        if (!needsRebind && item == boundCell) {
            return;
        }
        needsRebind = true;
        boundCell = item;
        List<ChecklistCell.Item> items = item.getItems();
        // Rows are reused when the counts match. For example, 3 existing rows and a new 3-item
        // cell are only rebound, while 3 rows and 4 items clear the container and inflate 4 rows.
        if (rows.size() != items.size()) {
            inflateRows(items, binding);
        }
        bindRows(items, item);
    }

    private void inflateRows(List<ChecklistCell.Item> items, SimpleLinearBinding binding) {
        binding.container.removeAllViews();
        rows = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(binding.container.getContext());
        for (ChecklistCell.Item item : items) {
            // Attaching to the parent adds each row to the container in item order, so row index i
            // always matches item index i.
            ChecklistItemBinding child = DataBindingUtil.inflate(inflater, ResourceIds2.checklist_item, binding.container, true);
            rows.add(child);
        }
    }

    private void bindRows(List<ChecklistCell.Item> items, ChecklistCell cell) {
        for (int i = 0; i < rows.size(); i++) {
            ChecklistCell.Item item = items.get(i);
            ChecklistItemBinding itemBinding = rows.get(i);
            itemBinding.setStatusModel(themeProvider.get());
            // The listener is removed before setItem and executePendingBindings, so that applying
            // the model's checked state to the checkbox does not trigger onItemChecked.
            itemBinding.checkBox.setOnCheckedChangeListener(null);
            itemBinding.setItem(item);
            itemBinding.executePendingBindings();

            itemBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, cell, itemBinding, buttonView, isChecked));

            // Only the last row's divider is hidden here.
            if (i == rows.size() - 1) {
                itemBinding.divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If the item allows a change, the model takes the new value, the cell timestamp is set to
     * now, and the cell becomes fulfilled only when every row checkbox is checked. If the item is
     * locked, the checkbox is set back to the model value. In both cases the listener is told the
     * requested state and whether a change was allowed.
     */
    private void onItemChecked(ChecklistCell.Item item, ChecklistCell cell, ChecklistItemBinding itemBinding, CompoundButton buttonView, boolean isChecked) {
        if (item.isAllowChangeState()) {
            item.setChecked(isChecked);

            // Recalculate the cell's fulfillment status
            cell.setTimestamp(System.currentTimeMillis());
            // Fulfillment is read from the checkbox views rather than from the items, so it
            // reflects what the rows currently show.
            cell.setFulfilled(rows.stream().allMatch(ChecklistCellViewHolder::isRowChecked));
        } else {
            itemBinding.checkBox.setChecked(item.isChecked());
        }

        listener5.onChecklistChanged(cell, item.getId(), isChecked, item.isAllowChangeState());
        needsRebind = false;
    }
}
