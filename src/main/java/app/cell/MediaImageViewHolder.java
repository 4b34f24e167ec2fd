/*
 * Shows a media cell's image behind a loading placeholder until the image view reports completion,
 * and forwards taps to the media listener. The adapter routes only non-null media of type image
 * here, so getMedia() is non-null in bindContent.
 */
package app.cell;

import android.view.View;

import app.databinding2.MediaCellBindingBase;
import app.state.ThemeColors;
import app.upload2.AccessibilityHelper;
import javax.inject.Provider;

import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.ImageLoadView;

public class MediaImageViewHolder extends BaseCellViewHolder<MediaCellBindingBase, MediaCell> {

  private final CellsAdapter.MediaListener listener2;

  MediaImageViewHolder(
      MediaCellBindingBase binding, CellsAdapter.MediaListener listener, Provider<ThemeColors> themeProvider) {
    super(binding, null, themeProvider);
    this.listener2 = listener;
  }

  /**
   * Switches between the image and the loading background with its indicator, so only one of the
   * two states is visible at a time.
   */
  private void setLoading(MediaCellBindingBase binding, boolean loading) {
    if (loading) {
      binding.image.setVisibility(View.GONE);

      binding.loadingBackground.setVisibility(View.VISIBLE);
      binding.loadingIndicator.setVisibility(View.VISIBLE);
    } else {
      binding.loadingIndicator.setVisibility(View.GONE);
      binding.loadingBackground.setVisibility(View.GONE);
      binding.image.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Taps are ignored when no media listener was supplied.
   */
  private void onItemClick(MediaCell cell, View v) {
    if (this.listener2 == null) {
      return;
    }

    this.listener2.onMediaClicked(cell.getMedia());
  }

  @Override
  protected void bindContent(MediaCell cell, MediaCellBindingBase binding) {
    binding.setMediaCell(cell);
    binding.setCellData(themeProvider.get());
    // A missing or empty image url is handled like a failed load
    setLoading(binding, cell.getMedia().getUrl() == null || cell.getMedia().getUrl().isEmpty());

    AccessibilityHelper.setMediaContentDescription(binding.imageContainer, cell.getMedia());

    binding.image.setLoadListener(
        new ImageLoadView.LoadListener() {
          @Override
          public void onComplete() {
            setLoading(binding, false);
          }

          @Override
          public void onError(Exception e) {
            // A failed load returns to the loading state, so the placeholder stays visible in
            // place of a broken image.
            setLoading(binding, true);
          }
        });
    // Set on every bind, so a tap refers to the cell currently bound to this recycled row.
    binding.getRoot().setOnClickListener(v -> onItemClick(cell, v));
  }
}
