/*
 * Feeds a RecyclerView with rows built from a private copy of an AppItem list. Each row shows the
 * application's name and icon, and a toggle whose checked state comes from AppItem.isSelected().
 * Row clicks and toggle changes are passed to the ApplicationListener with the row's
 * ApplicationModel. When OfflineModeManager reports offline, rows for applications without offline
 * support are drawn at half alpha.
 */
package app.applications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

import app.res.OfflineModeManager;
import app.res.ResourceIds2;

import app.databinding2.ToggleRowBinding;

/**
 * Adapter for displaying application items with toggle buttons.
 */
public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.ApplicationViewHolder> {
    
    /**
     * Listener interface for application interactions.
     */
    public interface ApplicationListener {
        void onApplicationClick(ApplicationModel application);
        void onApplicationChecked(ApplicationModel application, boolean checked);
    }

    /**
     * The adapter owns this list. setItems copies the caller's elements into it, so later changes
     * to the caller's list do not reach the adapter.
     */
    private final List<AppItem> items = new ArrayList<>();
    private final OfflineModeManager featureFlags;
    private ApplicationListener listener;

    ApplicationAdapter(OfflineModeManager featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public void onBindViewHolder(ApplicationViewHolder holder, int position) {
        // The listener passed here is captured by the row's click and toggle lambdas, so a
        // listener set after a row was bound only reaches that row when it is bound again.
        holder.bind(items.get(position), listener);
    }

    @Override
    public ApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ToggleRowBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.layoutApplicationItem, parent, false);
        return new ApplicationViewHolder(binding, featureFlags);
    }

    /**
     * Sets the listener for application interactions.
     *
     * @param listener The listener
     */
    public void setListener(ApplicationListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the list of application items.
     *
     * @param items The application items to display
     */
    public void setItems(List<AppItem> items) {
        // A null argument leaves the list empty. notifyDataSetChanged redraws every row because no
        // diff is computed.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder for application items.
     */
    public static class ApplicationViewHolder extends RecyclerView.ViewHolder {
        private final ToggleRowBinding binding;
        private final OfflineModeManager featureFlags;

        private ApplicationViewHolder(ToggleRowBinding binding, OfflineModeManager featureFlags) {
            super(binding.getRoot());
            this.binding = binding;
            this.featureFlags = featureFlags;
        }

        public void bind(AppItem items, ApplicationListener listener) {
            final ApplicationModel app = items.getModel();

            binding.labelText.setText(app.getName());

            // Use the model's icon if available, otherwise the default icon
            IconModel iconModel = app.getIconModel();
            if (iconModel != null) {
                binding.iconView.setIcon(iconModel.colorfulIcon());
            } else {
                binding.iconView.setIcon(IconModel.legacyDefaultIcon());
            }

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onApplicationClick(app);
                }
            });

            // Remove listener before updating checked state to prevent triggering callback
            binding.toggleButton.setOnCheckedChangeListener(null);
            // Holders are recycled. If the old listener were still attached here, the lambda
            // holding the app this holder showed before would report the new checked state against
            // that old app.
            binding.toggleButton.setChecked(items.isSelected());
            binding.toggleButton.setOnCheckedChangeListener((view, checked) -> {
                if (listener != null) {
                    listener.onApplicationChecked(app, checked);
                }
            });

            // in offline mode --> show app in greyed out mode to convey, it's disabled.
            if(featureFlags.isOffline() && ! app.isOfflineSupported()){
                // Dimming only changes the look. Click and toggle stay wired, and
                // ApplicationsFragment.onApplicationClick does the offline check itself.
                itemView.setAlpha(0.5f);
            } else {
                // Alpha is reset on every bind, or a reused holder that was dimmed for an earlier
                // row would stay dimmed.
                itemView.setAlpha(1.0f);
            }
        }
    }
}
