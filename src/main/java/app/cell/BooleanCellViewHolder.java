/*
 * Binds a boolean cell as a title, a text line and an optional action icon, all colored from the
 * current theme. The title is hidden when null or empty, the text comes from the cell for the
 * view's context, and the icon shows only when the cell has a valid action.
 */
package app.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;

import app.databinding2.OfflineCloudBinding5;
import app.state.ThemeColors;

import javax.inject.Provider;

public class BooleanCellViewHolder extends BaseCellViewHolder<OfflineCloudBinding5, BooleanCell> {
    BooleanCellViewHolder(OfflineCloudBinding5 binding, CellActionListener actionListener,
                          Provider<ThemeColors> colorsProvider) {
        super(binding, actionListener, colorsProvider);
    }

    @Override
    protected void bindContent(BooleanCell cell, OfflineCloudBinding5 binding) {
        binding.title.setTextColor(themeProvider.get().getSecondaryTextColor());
        binding.subtitle.setTextColor(themeProvider.get().getHintColor());

        if (TextUtils.isEmpty(cell.getTitle())) {
            // hide the title view since there is no title
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }

        final Context context = itemView.getContext();
        binding.subtitle.setText(cell.getText(context));
        final int highlightColor = themeProvider.get().getHighlightColor();
        // Alpha 51 of 255 is about 20% opacity: a highlight of 0xFF2196F3 becomes 0x332196F3 for
        // the text selection highlight.
        binding.subtitle.setHighlightColor(ColorUtils.setAlphaComponent(highlightColor, 51));

        if (cell.hasValidAction()) {
            binding.icon.setImageDrawable(getActionIcon(cell));
            binding.icon.setColorFilter(themeProvider.get().getHighlightColor());
            binding.icon.setContentDescription(context.getString(getActionTextResId(cell)));
            // The icon carries a description but is excluded from accessibility, so screen readers
            // do not stop on it separately.
            binding.icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            // Invisible rather than gone, so the icon keeps its space and the text stays in place.
            binding.icon.setVisibility(View.INVISIBLE);

        }
    }
}
