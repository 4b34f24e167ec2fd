/*
 * Binds an image cell as an optional caption in the secondary text color above an image loaded
 * from the cell's URL; the caption is hidden when the title is null or empty.
 */
package app.cell;

import android.text.TextUtils;
import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;

import app.databinding2.CloudStatusBinding;
import app.state.ThemeColors;

import javax.inject.Provider;

public class ImageCellViewHolder extends BaseCellViewHolder<CloudStatusBinding, ImageCell> {
    ImageCellViewHolder(CloudStatusBinding binding, CellActionListener actionListener, Provider<ThemeColors> colorsProvider) {
        super(binding, actionListener, colorsProvider);
    }

    @Override
    protected void bindContent(ImageCell cell, CloudStatusBinding binding) {
        binding.messageView.setTextColor(themeProvider.get().getSecondaryTextColor());
        if (TextUtils.isEmpty(cell.getTitle())) {
            // hide the message view since there is no title
            binding.messageView.setVisibility(View.GONE);
        } else {
            binding.messageView.setText(cell.getTitle());
            binding.messageView.setVisibility(View.VISIBLE);
        }
        // Runs on every bind, so a recycled row starts loading the new cell's image.
        binding.imageView.loadUrl(cell.getImageUrl());
    }
}
