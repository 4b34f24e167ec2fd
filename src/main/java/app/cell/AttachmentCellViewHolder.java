/*
 * Binds an attachment cell: themes the title, container and header, then shows the attachments in
 * a nested list backed by one AttachmentAdapter that this holder owns. Each bind hands the cell to
 * the adapter before reading its item count.
 */
package app.cell;

import android.view.View;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.databinding2.CellBindingBase;
import app.state.ThemeColors;

import javax.inject.Provider;

public class AttachmentCellViewHolder extends BaseCellViewHolder<CellBindingBase, AttachmentCell> {
    private final boolean nestedEnabled;
    private final AttachmentAdapter adapter;

    AttachmentCellViewHolder(CellBindingBase binding, CellsAdapter.ActionListener actionListener, Provider<ThemeColors> colorsProvider,
                             OfflineImageLoader imageLoader, boolean nestedEnabled) {
        // No action listener is passed to the base; attachment taps go through the adapter's
        // CellsAdapter listener instead.
        super(binding, null, colorsProvider);
        adapter = new AttachmentAdapter(actionListener, colorsProvider, imageLoader);
        this.nestedEnabled = nestedEnabled;
    }

    @Override
    protected void bindContent(AttachmentCell cell, CellBindingBase binding) {
        ThemeColors themeColors = themeProvider.get();
        binding.setTheme(themeColors);
        binding.titleView.setTextColor(themeColors.getTextColor());
        binding.container.setBackgroundColor(themeColors.getBackgroundColor());
        binding.header.setColors(themeColors.getTextColor(), themeColors.getAccentColor());
        adapter.setCell(cell);
        // The list is attached only when there are attachments and nesting is enabled;
        // notifyDataSetChanged is needed because setCell swapped the data silently. Otherwise the
        // container is shown.
        if (adapter.getItemCount() != 0 && nestedEnabled) {
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.container.setVisibility(View.VISIBLE);
        }
    }
}
