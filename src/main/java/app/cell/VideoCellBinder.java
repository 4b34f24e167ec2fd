/*
 * Binds a media cell to a video player item and shows exactly one of three views. The controls
 * appear when the media has no valid full video URL, the thumbnail appears when the app is
 * offline, and otherwise the video view is loaded with the cell's URL. Launches from the video
 * view go to the adapter's URL listener, together with the cell and its URL.
 */
package app.cell;

import android.view.View;
import android.webkit.URLUtil;

import app.databinding2.VideoPlayerBinding;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import app.upload2.AccessibilityHelper;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

public class VideoCellBinder extends BaseCellViewHolder<VideoPlayerBinding, MediaCell> {
    private final CellsAdapter.UrlListener listener4;
    private final OfflineModeManager settings;

    VideoCellBinder(VideoPlayerBinding binding, CellsAdapter.UrlListener listener2, DocumentRepository repository, OfflineModeManager settings, Provider<ThemeColors> themeProvider) {
        super(binding, repository, null, themeProvider);
        this.listener4 = listener2;
        this.settings = settings;
    }

    /**
     * True only when the media and its URL are non-null and getFullVideoUrl passes
     * URLUtil.isValidUrl; a null at any step gives false.
     */
    private boolean hasVideoUrl(MediaCell cell) {
        var media = cell.getMedia();
        if (media == null)
            return false;
        var url = media.getUrl();
        return url != null && URLUtil.isValidUrl(url.getFullVideoUrl());
    }

    private void notifyVideoLaunch(MediaCell item, UrlModel url) {
        // With a null listener, launches do nothing.
        if (this.listener4 != null) {
            this.listener4.onUrlClicked(item, url);
        }
    }

    @Override
    protected void bindContent(MediaCell item, VideoPlayerBinding binding) {
        binding.setMetadata(themeProvider.get());
        binding.controls.setScreenTheme(themeProvider.get());

        AccessibilityHelper.setMediaContentDescription(binding.container, item.getMedia());

        // The URL check runs before the offline check, so a cell without a valid URL shows its
        // controls even when the app is offline.
        if (!hasVideoUrl(item)) {
            binding.videoView.setVisibility(View.GONE);
            binding.thumbnail.setVisibility(View.GONE);
            binding.controls.getRoot().setVisibility(View.VISIBLE);
        } else if (settings.isOffline()) {
            binding.videoView.setVisibility(View.GONE);
            binding.controls.getRoot().setVisibility(View.GONE);
            binding.thumbnail.setVisibility(View.VISIBLE);
        } else {
            // Online with a valid URL: only the video view is visible, and it is given the media's
            // URL.
            binding.controls.getRoot().setVisibility(View.GONE);
            binding.thumbnail.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);

            var media = item.getMedia();
            if (media != null) {
                var url = media.getUrl();
                if (url != null) {
                    binding.videoView.setVideoURL(url);
                    // The lambda captures this item and URL, so a launch reports the cell that was
                    // bound when it was set.
                    binding.videoView.setLaunchListener(( ) -> notifyVideoLaunch(item, url));
                }
            }
        }
    }
}
