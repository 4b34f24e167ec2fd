/*
 * A RecyclerView list adapter for outbox items, diffed with DiffUtil, that binds each row through
 * data binding to its item and a shared theme-colors LiveData. A row shows its creation time.
 * Pending or SYNC_ERROR items also get a status area with a Delete button, plus a Retry button
 * only when pending, and other items hide that area. Taps go to an OutboxListener captured when
 * each view holder is created, so setListener must be called before rows are created to reach
 * them.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.offline.OutboxItem;

import java.text.DateFormat;
import java.util.Locale;

import offline.SyncStatus2;

import core.LayoutIds;
import core.StringIds;
import app.state.ThemeColors;

import app.databinding2.OutboxItemBinding;

public class OutboxAdapter extends ListAdapter<OutboxItem, OutboxAdapter.OutboxViewHolder> {
    private final LiveData<ThemeColors> stateLiveData;
    private OutboxListener listener;
    public interface OutboxListener {
        void onRetry(OutboxItem item);
        void onDelete(OutboxItem item);
    }

    /**
     * Items count as the same only when creation time, label and status all match, so a status
     * change makes DiffUtil treat the row as removed and re-inserted, not updated.
     */
    private static final DiffUtil.ItemCallback<OutboxItem> diffCallback = new DiffUtil.ItemCallback<OutboxItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull OutboxItem oldItem, @NonNull OutboxItem newItem) {
            return oldItem.getCreatedAt().equals(newItem.getCreatedAt()) &&
                    oldItem.getLabel().equals(newItem.getLabel()) &&
                    oldItem.getStatus().equals(newItem.getStatus());
        }

        @Override
        public boolean areContentsTheSame(@NonNull OutboxItem oldItem, @NonNull OutboxItem newItem) {
            // Contents are compared with OutboxItem.equals.
            return oldItem.equals(newItem);
        }
    };

    static class OutboxViewHolder extends RecyclerView.ViewHolder {
        private final OutboxItemBinding binding;
        private final OutboxListener listener;
        /**
         * Each holder keeps its own short date-and-time format in the locale that is current when
         * the holder is created.
         */
        private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

        OutboxViewHolder(OutboxItemBinding binding, OutboxListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        private void onDeleteClicked(OutboxItem item, View view) {
            if(listener != null) listener.onDelete(item);
        }

        private void onRetryClicked(OutboxItem item, View view) {
            if(listener != null) listener.onRetry(item);
        }

        /**
         * Texts and visibility are set on every bind because rows are recycled; the status
         * container is made visible again in case a previous item hid it.
         */
        private void bindActions(Context context, OutboxItem item, boolean isPending) {
            binding.primaryAction.button.setText(context.getString(StringIds.test_switch_delete));
            binding.secondaryAction.button.setText(context.getString(StringIds.retry));
            binding.secondaryAction.button.setVisibility(isPending ? View.VISIBLE : View.GONE);
            binding.statusContainer.setVisibility(View.VISIBLE);

            // Click listeners are replaced on each bind so a recycled row acts on its current
            // item, not the one it showed before.
            binding.primaryAction.button.setOnClickListener(v -> onDeleteClicked(item,v));
            binding.secondaryAction.button.setOnClickListener(v -> onRetryClicked(item,v));
        }

        public void bind(OutboxItem item, LiveData<ThemeColors> themeColors) {
            Context context = binding.getRoot().getContext();
            binding.setOutboxItem(item);
            binding.setViewModel(themeColors);
            binding.subtitleText.setText(dateFormat.format(item.getCreatedAt()));

            // Pending is checked first, so a pending item gets Retry whatever its status.
            if (item.isPending()) {
                bindActions(context, item, true);
            } else if (item.getStatus() == SyncStatus2.SYNC_ERROR) {
                bindActions(context, item, false);
            } else {
                binding.statusContainer.setVisibility(View.GONE);
            }
        }
    }
    OutboxAdapter(LiveData<ThemeColors> stateLiveData) {
        super(diffCallback);
        this.stateLiveData = stateLiveData;
    }

    @Override public void onBindViewHolder(OutboxViewHolder holder, int position) {
        // Every row receives the same theme-colors LiveData.
        holder.bind(getItem(position), stateLiveData);
    }

    @NonNull @Override public OutboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        OutboxItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.outbox_item_layout, parent, false);
        return new OutboxViewHolder(binding, listener);
    }

    public void setListener(OutboxListener listener) {
        this.listener = listener;
    }
}
