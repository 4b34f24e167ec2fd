/*
 * Handles the end of a download started from a non-PDF cell's label. On success it sets loading
 * and clears selected, then shares the file through the binder's file store, intent factory and
 * theme, but only while the cell's lifecycle owner is at least started. On error it re-enables the
 * cell and clears selected.
 */
package app.cell;

import android.view.View;

import app.databinding2.ItemStatusBinding;

import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.sdk.rest.models.general.MediaModel;

class DownloadCallback implements PdfRecyclerView.PdfLoadCallback {
    final PdfCellBinder binder;
    final ItemStatusBinding binding;
    final View view;
    final String fileName;
    final MediaModel media;

    DownloadCallback(PdfCellBinder binder, ItemStatusBinding binding, View view, String fileName, MediaModel media) {
        this.binder = binder;
        this.binding = binding;
        this.view = view;
        this.fileName = fileName;
        this.media = media;
    }

    @Override
    public void onSuccess() {
        binding.setLoading(true);
        binding.setSelected(false);

        // A null owner, or one that is only initialized, created or destroyed, skips sharing,
        // though the flags above are still updated.
        if (binder.isOwnerStarted(binding.getLifecycleOwner())) {
            FileUtils.shareFile(view.getContext(), binder.fileStore, binder.intentFactory, fileName, media.getContentType(), binding.getRoot(), binder.themeProvider.get());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        binding.setEnabled(true);
        binding.setSelected(false);
    }

}
