/*
 * RecyclerView adapter that shows alerts in sections, one per AlertGroups group. Each section
 * header shows a pluralised count and a coloured spacer, and each alert is rendered as a row below
 * it. It relies on a sectioned adapter base class that asks for section count, item counts and
 * header and item holders by section index. Every index lookup goes through groups.getGroups(),
 * which rebuilds and sorts the list on each call. The ThemeColors LiveData is handed to every view
 * holder, and the redirection listener is passed in at bind time.
 */
package app.ui.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import app.databinding2.AlertBinding;
import app.databinding2.DetailRowBinding;
import app.res.ResourceIds2;
import app.res.StringIds2;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

public class AlertsAdapter extends SectionedRecyclerViewAdapter<AlertsAdapter.AlertViewHolder,
        AlertsAdapter.AlertGroupViewHolder, AlertsAdapter.EmptyViewHolder> {
    /**
     * Sole source of section and row data; it is replaced wholesale by setAlerts.
     */
    private final AlertGroups groups = new AlertGroups();
    private RedirectionListener listener;
    private LiveData<ThemeColors> data;

    /**
     * data is set first so that it is already in place before any holder can be created; setAlerts
     * already calls notifyDataSetChanged here, before any observer is attached.
     */
    public AlertsAdapter(final List<AlertModel> alerts, final RedirectionListener listener,
                         final LiveData<ThemeColors> data) {
        setData(data);
        setAlerts(alerts);
        setListener(listener);
    }

    @Override
    protected AlertGroupViewHolder onCreateItemViewHolder(final ViewGroup parent, final int group) {
        // Despite the method name pairing, item rows use the alert layout held by
        // AlertGroupViewHolder, and every holder shares the same ThemeColors LiveData.
        return new AlertGroupViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                ResourceIds2.alert, parent, false),
                data);
    }


    @Override
    protected EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int child) {
        return null;
    }

    @Override
    protected AlertViewHolder onCreateSectionHeaderViewHolder(final ViewGroup parent, final int group) {
        // Section headers use the detail_row layout, wrapped in AlertViewHolder.
        return new AlertViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                ResourceIds2.detail_row, parent, false),
                data);
    }

    @Override
    protected int getItemCountForSection(final int group) {
        // Section index matches the sorted order from getGroups(), which is the same order
        // getSectionCount and the bind methods see.
        return groups.getGroups().get(group).getAlerts().size();
    }

    @Override
    protected int getSectionCount() {
        return groups.getGroups().size();
    }

    @Override
    protected boolean hasFooterInSection(final int group) {
        // Footers are disabled for every section, so the footer creation and binding methods are
        // not reached through this path.
        return false;
    }

    @Override
    protected void onBindItemViewHolder(final AlertGroupViewHolder holder, final int group, final int child) {
        final AlertGroups.AlertGroup alertGroups = groups.getGroups().get(group);
        // isLastInGroup example: a section of 3 alerts gives true only for child 2, which hides
        // the divider and shows the spacer for that row.
        holder.bind(alertGroups.getAlerts().get(child), alertGroups.getAlerts().size() - 1 ==
                child, listener);
    }


    @Override
    protected void onBindSectionFooterViewHolder(EmptyViewHolder holder, int group) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(final AlertViewHolder holder, final int group) {
        final AlertGroups.AlertGroup alertGroups = groups.getGroups().get(group);
        holder.bind(alertGroups);
    }

    /**
     * Replaces all groups from the new list, dropping alerts with a null body, then asks the
     * RecyclerView to rebind everything, because there is no per-item diff.
     */
    void setAlerts(final List<AlertModel> alerts) {
        groups.clear();
        groups.addAll(alerts);
        notifyDataSetChanged();
    }

    /**
     * The listener is read at bind time, so a replacement affects rows bound afterwards and leaves
     * rows already bound unchanged.
     */
    void setListener(final RedirectionListener listener) {
        this.listener = listener;
    }

    void setData(final LiveData<ThemeColors> data) {
        this.data = data;
    }

    /**
     * Receives the Redirection of the alert whose title was tapped.
     */
    public interface RedirectionListener {
        void onRedirect(Redirection redirection);
    }

    /**
     * Header holder: shows how many alerts a group holds and tints its spacer by group type, using
     * the current ThemeColors value.
     */
    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        private final DetailRowBinding binding;
        @NonNull
        private final LiveData<ThemeColors> data;

        AlertViewHolder(final DetailRowBinding binding,
                        @NonNull final LiveData<ThemeColors> data) {
            super(binding.getRoot());
            this.data = data;
            this.binding = binding;
        }

        /**
         * Text starts empty, so a type not covered by the switch leaves a blank label and keeps
         * the spacer's previous colour.
         */
        public void bind(final AlertGroups.AlertGroup group) {
            String text = "";
            final int size = group.getAlerts().size();
            switch (group.getType()) {
                case info:
                case success:
                    // size is passed twice: once to pick the plural form and once as the format
                    // argument, so 1 gives the singular string and 3 gives the plural filled with
                    // 3.
                    text = itemView.getContext().
                            getResources().getQuantityString(StringIds2.info_alerts_count, size, size);
                    // data.getValue() is dereferenced directly, so the LiveData must already hold
                    // a ThemeColors before headers are bound.
                    binding.spacer.setBackgroundColor(data.getValue().getSuccessBackgroundColor());
                    break;
                case warning:
                case error:
                    text = itemView.getContext().getResources().
                            getQuantityString(StringIds2.error_alerts_count, size, size);
                    binding.spacer.setBackgroundColor(data.getValue().getErrorBackgroundColor());
                    break;
            }
            binding.valueText.setText(text);
            binding.valueText.setTextColor(data.getValue().getTextColor());
        }
    }

    /**
     * Row holder for one alert; it binds the model and the theme LiveData into the layout and
     * wires title taps to the listener.
     */
    public static class AlertGroupViewHolder extends RecyclerView.ViewHolder {
        private final AlertBinding binding;
        @NonNull
        private final LiveData<ThemeColors> data;

        AlertGroupViewHolder(final AlertBinding binding, @NonNull final LiveData<ThemeColors> data) {
            super(binding.getRoot());
            this.data = data;
            this.binding = binding;
        }

        public void bind(final AlertModel alertModel, final boolean isLastInGroup,
                  final RedirectionListener listener) {
            // Binding the LiveData rather than its current value lets the layout observe theme
            // changes, if the binding has a lifecycle owner.
            binding.setStatusLiveData(data);
            binding.setAlertModel(alertModel);
            binding.dividerView.setVisibility(isLastInGroup ? View.GONE : View.VISIBLE);
            binding.spacer.setVisibility(isLastInGroup ? View.VISIBLE : View.GONE);
            // The click handler captures this alert and this listener, so a rebound holder
            // replaces the handler with the new alert's one.
            binding.titleText.setOnClickListener(v -> onAlertClicked(listener, alertModel, v));
        }

        /**
         * A null listener makes taps do nothing; otherwise the alert's redirection, possibly null,
         * is forwarded unchanged.
         */
        private static void onAlertClicked(@Nullable final RedirectionListener listener,
                                           final AlertModel model,
                                           final View view) {
            if (listener != null) {
                listener.onRedirect(model.getRedirection());
            }
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super(null);
        }
    }
}
