/*
 * Shows folders as sections of a RecyclerView, each a title header followed by one cell per
 * report, with footers switched off. setFolders replaces the held list and redraws everything;
 * section ids index that list and item ids index the folder's report list, so counts and bindings
 * read the same data. Each report cell forwards taps to the ReportListener: the whole cell asks to
 * open the report, its image view asks for its info. While offline, reports that do not support
 * offline mode are drawn at half opacity.
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import app.databinding2.ReportBinding;
import app.databinding2.TitleTextBinding;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;

import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends SectionedRecyclerViewAdapter<FolderAdapter.FolderViewHolder, FolderAdapter.ReportViewHolder, FolderAdapter.PlaceholderViewHolder> {

    /**
     * Copy of the last list given to setFolders; never null, and empty until the first call.
     */
    private final List<FolderModel> folders = new ArrayList<>();
    private final OfflineModeManager settings;
    /**
     * Read at bind time, so cells already bound keep the listener they were bound with until they
     * are bound again; null is allowed and makes taps do nothing.
     */
    private ReportListener listener;

    FolderAdapter(final OfflineModeManager settings) {
        this.settings = settings;
    }

    @Override
    protected ReportViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ReportBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.report, parent, false);
        return new ReportViewHolder(binding, this.settings);
    }

    @Override
    protected PlaceholderViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // hasFooterInSection returns false for every section, so this holder carries no view of
        // its own.
        return new PlaceholderViewHolder(null);
    }

    @Override
    protected FolderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TitleTextBinding title = DataBindingUtil.inflate(inflater, ResourceIds2.title_text, parent, false);
        return new FolderViewHolder(title);
    }

    /**
     * A null list clears the adapter, which is what the view model emits while the application is
     * not loaded.
     */
    public void setFolders(final List<FolderModel> newList) {
        folders.clear();
        if (newList != null) {
            folders.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemCountForSection(int id) {
        // Counts every report the folder holds; FolderViewModel has already removed hidden reports
        // and the folders they left empty.
        return folders.get(id).getReportModels().size();
    }

    @Override
    protected int getSectionCount() {
        return folders.size();
    }

    @Override
    protected boolean hasFooterInSection(int id) {
        return false;
    }

    @Override
    protected void onBindItemViewHolder(ReportViewHolder childVH, int id, int id2) {
        // id is the folder index and id2 the report index inside that folder.
        childVH.bind(folders.get(id).getReportModels().get(id2), listener);
    }

    @Override
    protected void onBindSectionFooterViewHolder(PlaceholderViewHolder placeholderVH, int id) {
        // intentionally left blank
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FolderViewHolder parentVH, int id) {
        parentVH.bindFolder(folders.get(id));
    }

    public interface ReportListener {

        void onReportOpenRequested(final ReportModel model);

        void onReportInfoRequested(final ReportModel model);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {

        private final TitleTextBinding binding;

        FolderViewHolder(final TitleTextBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bindFolder(final FolderModel folder) {
            binding.title.setText(folder.getName());
        }
    }


    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        private final ReportBinding binding;
        private final OfflineModeManager settings;

        ReportViewHolder(final ReportBinding binding, OfflineModeManager settings) {
            super(binding.getRoot());
            this.binding = binding;
            this.settings = settings;
        }

        private static void onInfoClick(final FolderAdapter.ReportListener listener, final ReportModel report, View v) {
            if (listener != null) {
                listener.onReportInfoRequested(report);
            }
        }


        private static void onOpenClick(final FolderAdapter.ReportListener listener, final ReportModel report, View v) {
            if (listener != null) {
                listener.onReportOpenRequested(report);
            }
        }

        public void bind(final ReportModel model, final FolderAdapter.ReportListener listener) {

            this.binding.setReport(model);

            final IconModel iconModel = model.getIconModel();

            if (iconModel != null) {
                // Reports without an icon model get the default icon, so a recycled cell never
                // keeps the previous report's icon.
                this.binding.iconView.setIcon(iconModel.colorfulIcon());
            } else {
                this.binding.iconView.setIcon(IconModel.legacyDefaultIcon());
            }

            this.binding.imageView.setOnClickListener(v -> onInfoClick(listener, model, v));

            this.itemView.setOnClickListener(v -> onOpenClick(listener, model, v));

            // Alpha is set on every bind in both directions, so a recycled dimmed cell returns to
            // full opacity; the offline state is read only at bind time.
            this.itemView.setAlpha(settings.isOffline() && !model.isOfflineSupported() ? 0.5f : 1f);
        }

    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        PlaceholderViewHolder(final View title) {
            super(title);
        }
    }
}
