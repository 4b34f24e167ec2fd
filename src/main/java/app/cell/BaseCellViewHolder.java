/*
 * Binds one cell model to a RecyclerView row through a data-binding object and leaves the cell's
 * content to subclasses. bind runs three steps in a fixed order: it shows or hides the offline
 * marker, attaches tap and long-press handlers, and then calls bindContent, so a subclass always
 * receives a row whose offline and touch state is already set. Helper methods map a cell's action
 * type to a text resource or to a drawable, and drawables are tinted with the color from the theme
 * provider. Subclasses share the repository and the listener, and either of these may be null.
 */
package app.cell;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import R2.ResourceIds3;
import R2.ResourceIdsExtra;
import R2.ViewIds;

public abstract class BaseCellViewHolder<B extends ViewDataBinding, C extends Cell> extends RecyclerView.ViewHolder {
    protected final DocumentRepository documentRepository;
    protected final CellActionListener listener;
    protected final javax.inject.Provider<ThemeColors> themeProvider;
    private final B binding;
    /**
     * This view and actionView are looked up once in the constructor. Either one is null when the
     * layout has no view with that id, and setOfflineState then does nothing.
     */
    private final CornerOfflineCloudView offlineCloudView;
    private final View actionView;

    BaseCellViewHolder(B binding, DocumentRepository documentRepository, CellActionListener listener, javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.documentRepository = documentRepository;
        this.listener = listener;
        offlineCloudView = binding.getRoot().findViewById(ViewIds.corner_offline_cloud);
        actionView = binding.getRoot().findViewById(ViewIds.cell_background);
        this.themeProvider = themeProvider;
    }

    /**
     * Used by holders that need no repository, so documentRepository is null for any holder built
     * this way.
     */
    BaseCellViewHolder(B binding, CellActionListener listener, javax.inject.Provider<ThemeColors> themeProvider) {
        this(binding, null, listener, themeProvider);
    }

    public void bind(C item) {
        setOfflineState(item.isModifiedOffline());
        setupActions(binding.getRoot(), listener, item);
        bindContent(item, binding);
    }

    protected abstract void bindContent(C item, B binding);

    /**
     * Returns 0 when the type matches none of the five cases, so callers must treat 0 as "no
     * text". The cell must carry an action, because getAction() is called on it directly.
     */
    protected int getActionTextResId(Cell cell) {
        switch (cell.getAction().getType()) {
            case REDIRECTION:
                return ResourceIds3.action_redirection;
            case EMAIL:
                return ResourceIds3.action_email;
            case LINK:
                return ResourceIds3.action_link;
            case LOCATION:
                return ResourceIds3.action_location;
            case PHONE:
                return ResourceIds3.action_phone;
        }
        return 0;
    }

    /**
     * REDIRECTION returns its drawable without any tint. The other four types get the theme tint
     * color with SRC_IN, which keeps the icon's alpha shape but replaces its colors. An unlisted
     * type returns null.
     */
    protected Drawable getActionIcon(Cell cell) {
        int iconResId;
        switch (cell.getAction().getType()) {
            case REDIRECTION:
                return ContextCompat.getDrawable(itemView.getContext(), ResourceIdsExtra.ic_action_redirection);
            case EMAIL:
                iconResId = ResourceIdsExtra.ic_action_email;
                break;
            case LINK:
                iconResId = ResourceIdsExtra.ic_action_link;
                break;
            case LOCATION:
                iconResId = ResourceIdsExtra.ic_action_location;
                break;
            case PHONE:
                iconResId = ResourceIdsExtra.ic_action_phone;
                break;
            default:
                return null;
        }
        Drawable icon = ContextCompat.getDrawable(itemView.getContext(), iconResId);
        // ContextCompat.getDrawable can return null, and the tint is skipped in that case.
        if (icon != null) {
            icon.setColorFilter(themeProvider.get().getTintColor(), PorterDuff.Mode.SRC_IN);
        }
        return icon;
    }

    /**
     * The ripple and the tap handler are added only for cells with a valid action, while a long
     * press is set on every cell. A tap calls onCellLongClick. A long press calls onCellClick with
     * the pressed view and returns true, which consumes the press so no tap follows it.
     */
    public void setupActions(View itemView, CellActionListener listener, C cell) {
        if (listener == null) {
            return;
        }

        if (cell.hasValidAction()) {
            // Add ripple effect
            PickerThemeHelper.RippleHelper.applyBackgroundRipple(itemView,  themeProvider.get());
            itemView.setOnClickListener(view -> listener.onCellLongClick(cell));
        }

        itemView.setOnLongClickListener(v -> {
            listener.onCellClick(cell, v);
            return true;
        });
    }

    /**
     * The cloud marker and the offline background are shown or hidden together. When the cell is
     * not modified offline, the background is set to null, which removes any background the view
     * had.
     */
    void setOfflineState(boolean modifiedOffline) {
        if (offlineCloudView == null || actionView == null) {
            return;
        }
        offlineCloudView.setVisibility(modifiedOffline ? View.VISIBLE : View.GONE);
        if (modifiedOffline) {
            actionView.setBackgroundResource(ResourceIdsExtra.offline_cell_background);
        } else {
            actionView.setBackground(null);
        }
    }

    /**
     * Lets a subclass wire a tap on a child view. The tap goes through notifyItemClick, which
     * calls onCellLongClick with the item and does not use the view. Nothing is attached when the
     * listener is null.
     */
    public void setupItemClick(View view, C item) {
        if (listener == null) {
            return;
        }
        view.setOnClickListener(v -> notifyItemClick(item, v));
    }

    private void notifyItemClick(Cell cell, View itemView) {
        this.listener.onCellLongClick(cell);
    }
}
