/*
 * Adapter that turns a list of bottom sheet menu items into rows, each showing a label with an
 * icon-font glyph drawn at a fixed pixel size in the theme's icon color. Icon size and stroke
 * width are read from resources once in the constructor and, with the theme and listener, handed
 * to every view holder it creates. A row click reports its item to that listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.docs.BottomSheetMenuFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InputActionBinding;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import app.state.ThemeColors;

import app.ui.TextDrawable;

import java.util.List;

import app.upload2.IconFont;
import app.upload2.ViewUtils;

public class BottomSheetMenuAdapter extends RecyclerView.Adapter<BottomSheetMenuAdapter.BottomSheetMenuViewHolder> {

    private final List<BottomSheetMenuItem> items;
    private final ThemeColors theme;
    private final int iconSizePx;
    private final float iconStrokeWidth;
    /**
     * Each holder copies this when it is created, so setListener only reaches holders made
     * afterwards; set it before the list is laid out.
     */
    private BottomSheetMenuFragment.ItemSelectedListener listener;

    public BottomSheetMenuAdapter(List<BottomSheetMenuItem> items, ThemeColors theme, Context context) {
        this.items = items;
        this.theme = theme;
        this.iconSizePx = context.getResources().getDimensionPixelSize(ResourceIds.bottom_sheet_icon_size);
        // Read as a whole pixel size, then widened to float for the text drawable's stroke.
        this.iconStrokeWidth = context.getResources().getDimensionPixelSize(ResourceIds.bottom_sheet_icon_stroke);
    }

    @Override
    public void onBindViewHolder(BottomSheetMenuViewHolder holder, int position) {
        BottomSheetMenuItem item = items.get(position);
        // A null entry is not bound but still counts toward getItemCount.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BottomSheetMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InputActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                ResourceIds2.actionButtonItem, parent, false);
        // The theme is bound once per inflated row, not on each bind.
        binding.setState(theme);
        return new BottomSheetMenuViewHolder(binding, listener, theme, iconSizePx, iconStrokeWidth);
    }

    public void setListener(BottomSheetMenuFragment.ItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BottomSheetMenuViewHolder extends RecyclerView.ViewHolder {

        private final InputActionBinding binding;
        private final BottomSheetMenuFragment.ItemSelectedListener listener;
        private final ThemeColors theme;
        private final int iconSizePx;
        private final float iconStrokeWidth;

        public BottomSheetMenuViewHolder(InputActionBinding binding, BottomSheetMenuFragment.ItemSelectedListener listener,
                                         ThemeColors theme, int iconSizePx, float iconStrokeWidth) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.theme = theme;
            this.iconSizePx = iconSizePx;
            this.iconStrokeWidth = iconStrokeWidth;
        }

        private void onItemClick(BottomSheetMenuItem item, View view) {
            if (listener != null) {
                listener.onMenuItemSelected2(item);
            }
        }

        void bind(BottomSheetMenuItem item) {
            int iconColor = theme.getIconColor();
            // getTextSource is a string resource id, resolved with the row's context.
            binding.labelView.setText(itemView.getContext().getString(item.getTextSource()));

            String code = item.getIconCode();
            // The hex icon code becomes a character, drawn with the bottom sheet icon font set
            // below.
            TextDrawable textDrawable = new TextDrawable(ViewUtils.unicodeFromHex(code), iconColor, iconStrokeWidth);
            // setCompoundDrawablesRelative draws a drawable at the bounds it already has, so
            // without this the icon would have zero size.
            textDrawable.setBounds(0, 0, iconSizePx, iconSizePx);
            textDrawable.applyTypeface(IconFont.BOTTOM_SHEET_FORM_ICONS.getTypeface(itemView.getContext()), true);

            binding.labelView.setCompoundDrawablesRelative(textDrawable, null, null, null);

            // Replaced on every bind, so a recycled row reports the item it now shows.
            binding.getRoot().setOnClickListener((v) -> onItemClick(item, v));
        }
    }
}
