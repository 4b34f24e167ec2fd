/*
 * Adapts a list of selectable report parameter options to a RecyclerView, using single-select rows
 * with a radio button or multi-select rows with a checkbox, depending on the flag given at
 * construction. The owner pushes a new list through setItems, which diffs it against the current
 * one and sends only the changes to the view. Each bound row forwards its check changes to the
 * SelectionListener set by setListener. Every view holder gets the same theme LiveData so row
 * bindings can follow theme changes.
 */
package app.counter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import app.databinding2.ParamListItemBinding;
import app.databinding2.SelectedParamBinding;
import app.databinding2.TitleBinding6;
import diff.ListDiffCallback;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.upload2.AccessibilityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type, and so the row layout, depends on multiSelect alone: 1 gives a
 * CheckboxViewHolder, 2 gives a SwitchViewHolder.
 */
public class ParamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SelectedParamListItem> items = new ArrayList<>();
    private final LiveData<ThemeColors> sourceLiveData;
    private final boolean multiSelect;
    private SelectionListener listener;

    ParamListAdapter(LiveData<ThemeColors> sourceLiveData, boolean multiSelectList) {
        this.sourceLiveData = sourceLiveData;
        multiSelect = multiSelectList;
    }

    /**
     * Only speaks when an accessibility service is on. The count is the rows plus one for the
     * "all" option, so an empty list with showAllOption still gets the list message instead of the
     * empty-list message.
     */
    public void showToast(Context context, boolean showAllOption) {
        if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            int count = this.getItemCount();
            if (showAllOption) {
                count++;
            }
            if (count > 0) {
                AccessibilityHelper.announce(context, context.getString(ResourceIds3.list_accessibility_message));
            } else {
                AccessibilityHelper.announce(context, context.getString(ResourceIds3.empty_list_accessibility_message));
            }
        }
    }

    /**
     * Returns the index of the first selected item, or -1 when none is selected or the list is
     * empty.
     */
    public int findCheckedPosition() {
        boolean isChecked;
        for (int i = 0; i < items.size(); i ++) {
            isChecked = items.get(i).isSelected();
            if(isChecked) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The listener is read at bind time, so rows bound before this call keep the previous listener
     * until they are bound again.
     */
    void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            return 3;
        }
        return multiSelect ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedParamListItem item = items.get(position);
        if (holder instanceof CheckboxViewHolder) {
            CheckboxViewHolder viewHolder = ((CheckboxViewHolder) holder);
            viewHolder.bind(item, listener);
        } else if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder viewHolder = ((SwitchViewHolder) holder);
            viewHolder.bind(item, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                // Single-select rows use the selected_param layout, whose radioButton is driven by
                // CheckboxViewHolder.
                SelectedParamBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.selected_param, parent, false);
                viewHolder = new CheckboxViewHolder(binding1, sourceLiveData);
                return viewHolder;
            case 3:
                TitleBinding6 emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.empty_list_item, parent, false);
                viewHolder = new EmptyViewHolder(emptyBinding, sourceLiveData);
                return viewHolder;
            default:
                // Every type other than 1 and 3 lands here, so multi-select rows (type 2) use the
                // param_list_item layout with SwitchViewHolder.
                ParamListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.param_list_item, parent, false);
                viewHolder = new SwitchViewHolder(binding, sourceLiveData);
                return viewHolder;
        }
    }

    /**
     * set a new list of items to display
     * @param local the items
     */
    public void setItems(List<SelectedParamListItem> local) {

        // The diff is computed before items is cleared, because it has to compare the old contents
        // with the new ones. A null list is diffed as an empty list, so every current row is
        // reported as removed.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback<>(items, local != null ? local : java.util.Collections.<SelectedParamListItem>emptyList()));
        items.clear();

        if (local != null) {
            items.addAll(local);
        }
        // Updates are dispatched only after items holds the new contents, so the rebinds they
        // cause read the new data.
        result.dispatchUpdatesTo(this);
    }

    public interface SelectionListener {
        void onItemCheckedChanged(ParamListItem item, boolean isChecked);
        void onSelectionChanged(boolean selected, boolean allowsMultipleSelections);
    }

    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {

        private final SelectedParamBinding binding;
        private final LiveData<ThemeColors> sourceLiveData;

        CheckboxViewHolder(SelectedParamBinding binding, LiveData<ThemeColors> sourceLiveData) {
            super(binding.getRoot());
            this.binding = binding;
            this.sourceLiveData = sourceLiveData;
            this.binding.setLiveItem(sourceLiveData);
        }

        /**
         * Forwards only checks, not unchecks. In single-select mode a row is deselected when
         * another one is checked, so a second report for the old row is not needed.
         */
        private static void onCheckedChanged(SelectionListener listener, SelectedParamListItem item, CompoundButton compoundButton, boolean checked) {
            if (listener != null) {
                if (checked) {
                    listener.onItemCheckedChanged(item, true);
                }
            }
        }

        /**
         * Tapping anywhere on the row checks the radio button. If it is already checked,
         * CompoundButton sends no change event, so tapping again does nothing.
         */
        private void onRowClick(View view) {
            binding.radioButton.setChecked(true);
        }

        public void bind(final SelectedParamListItem item, final SelectionListener listener) {
            binding.setSelectedItem(item);
            binding.setLiveItem(sourceLiveData);
            // The listener is removed before the recycled row is set to this item's state. Without
            // this, setChecked would report the change against the item the row was previously
            // bound to.
            binding.radioButton.setOnCheckedChangeListener(null);
            binding.radioButton.setChecked(item.isSelected());
            binding.radioButton.setOnCheckedChangeListener((compoundButton, checked) -> onCheckedChanged(listener, item, compoundButton, checked));
            binding.getRoot().setOnClickListener(this::onRowClick);
        }
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {

        private final ParamListItemBinding binding;
        private final LiveData<ThemeColors> sourceLiveData;

        SwitchViewHolder(ParamListItemBinding binding, LiveData<ThemeColors> sourceLiveData) {
            super(binding.getRoot());
            this.binding = binding;
            this.sourceLiveData = sourceLiveData;
            this.binding.setState(sourceLiveData);
        }

        /**
         * Forwards both checks and unchecks with the new state, and also calls onSelectionChanged
         * when an item becomes checked.
         */
        private static void onCheckedChanged(SelectionListener listener, SelectedParamListItem item, CompoundButton compoundButton, boolean checked) {
            if (listener != null) {
                listener.onItemCheckedChanged(item, checked);
                if (checked) {
                    listener.onSelectionChanged(false, true);
                }
            }
        }

        /**
         * A row tap flips the checkbox, which then reports the change through the listener set in
         * bind.
         */
        private void onRowClick(View view) {
            boolean isChecked = !binding.checkBox.isChecked();
            binding.checkBox.setChecked(isChecked);
        }

        public void bind(final SelectedParamListItem item, final SelectionListener listener) {
            binding.setSelectedParam(item);
            binding.setState(sourceLiveData);
            // The old listener is detached before the state is set, for the same reason as in
            // CheckboxViewHolder.bind.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(item.isSelected());
            binding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCheckedChanged(listener, item, compoundButton, checked));
            binding.getRoot().setOnClickListener(this::onRowClick);
        }

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private final TitleBinding6 binding;
        private final LiveData<ThemeColors> sourceLiveData;

        /**
         * Binds only the theme LiveData. No per-item data is bound.
         */
        public EmptyViewHolder(TitleBinding6 binding, LiveData<ThemeColors> sourceLiveData) {

            super(binding.getRoot());
            this.binding = binding;
            this.sourceLiveData = sourceLiveData;
            this.binding.setModel(sourceLiveData);
        }
    }
}
