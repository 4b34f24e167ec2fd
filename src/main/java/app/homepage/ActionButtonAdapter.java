/*
 * Shows a list of ActionButtonModel entries as rows, each a label with an optional tinted icon.
 * The adapter reads the icon size and padding from resources once. onCreateViewHolder hands those
 * values, the theme and the click listener to each ActionButtonViewHolder. bind picks the icon
 * color from the button's style and from whether the button can run offline. A tap goes to the
 * listener that the holder copied when it was created, so setListener has to be called before any
 * rows are created.
 */
package app.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InputActionBinding;
import app.homepage.ActionButtonDialog.OnButtonClickListener;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.state.ThemeColors;
import app.upload2.DrawableFactory;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.List;

public class ActionButtonAdapter extends RecyclerView.Adapter<ActionButtonAdapter.ActionButtonViewHolder> {
    private final List<ActionButtonModel> buttons;
    /**
     * Theme default color, read once in the constructor. It is also handed to every holder as the
     * disabled color.
     */
    private final int defaultColor;
    private final int iconSize;
    private final float iconPadding;
    /**
     * Dialog-wide offline flag, combined with each button in bind to decide whether that button is
     * disabled.
     */
    private final boolean offline;
    /**
     * Not final because it is set after construction; each holder copies it at creation time.
     */
    private OnButtonClickListener listener;
    private final ThemeColors theme;

    ActionButtonAdapter(List<ActionButtonModel> buttons, boolean offline, Context context, ThemeColors theme) {
        this.buttons = buttons;
        this.defaultColor = theme.getDefaultColor();
        this.iconSize = context.getResources().getDimensionPixelSize(ResourceIds.actionButtonIconSize);
        this.iconPadding = context.getResources().getDimensionPixelSize(ResourceIds.actionButtonIconPadding);
        this.offline = offline;
        this.theme = theme;
    }

    @Override
    public void onBindViewHolder(ActionButtonViewHolder holder, int position) {
        // A null entry is not bound, so the row keeps whatever the holder last showed.
        ActionButtonModel button = buttons.get(position);
        if (button != null)
            holder.bind(button);
    }

    @Override
    public ActionButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InputActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.actionButtonItem, parent, false);
        binding.setState(theme);
        // defaultColor fills both the default and the disabled color slots. A disabled icon
        // therefore takes the theme default color. The listener is copied here, so a later
        // setListener does not reach existing holders.
        return new ActionButtonViewHolder(binding, listener, defaultColor, iconSize, iconPadding, offline, defaultColor, theme);
    }

    /**
     * Must run before the RecyclerView creates holders; ActionButtonDialog calls it right after
     * building the adapter.
     */
    void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public static class ActionButtonViewHolder extends RecyclerView.ViewHolder {
        private final InputActionBinding binding;
        private final OnButtonClickListener listener;
        private final int defaultColor;
        private final int iconSize;
        private final float iconPadding;
        private final boolean offline;
        private final ThemeColors theme;
        private final int disabledColor;

        public ActionButtonViewHolder(InputActionBinding binding, OnButtonClickListener listener, int defaultColor, int iconSize, float iconPadding, boolean offline, int disabledColor, ThemeColors theme) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.defaultColor = defaultColor;
            this.iconSize = iconSize;
            this.iconPadding = iconPadding;
            this.offline = offline;
            this.disabledColor = disabledColor;
            this.theme = theme;
        }

        private void onButtonClick(ActionButtonModel button, View view) {
            // The clicked view is ignored; a holder built with a null listener does nothing on a
            // tap.
            if(listener != null)
                listener.onButtonClick(button);
        }


        void bind(ActionButtonModel button) {
            final IconModel icon = button.getIconModel();
            // A button with no action model counts as unusable offline, the same as one whose
            // action is not available offline.
            final boolean isInvalid = button.getActionModel() == null || !button.getActionModel().isAvailableOffline();
            // Only offline mode disables a button. Example: offline true with a null action model
            // gives disabled true; with offline false, disabled is always false.
            final boolean disabled = offline && isInvalid;
            int newDefaultColor = defaultColor;

            // The null check is needed because a switch on a null enum throws
            // NullPointerException. Any style other than DESTRUCTIVE or POSITIVE keeps the default
            // color.
            if (button.getStyleName() != null) {
                switch (button.getStyleName()) {
                    case DESTRUCTIVE:
                        newDefaultColor = theme.getDestructiveColor();
                    break;
                    case POSITIVE:
                        newDefaultColor = theme.getPositiveColor();
                    break;
                }
            }

            // Disabled overrides the style color; in this method the chosen color is used only for
            // the icon drawable.
            newDefaultColor = disabled ? disabledColor : newDefaultColor;

            binding.setModel(button);
            binding.labelView.setText(button.getTitle());
            binding.container.setContentDescription(button.getTitle());

            // With no icon the compound drawable is cleared, so a recycled row does not keep the
            // previous button's icon.
            if (icon != null) {
                Drawable icField = DrawableFactory.createIconDrawable(itemView.getContext(), icon, iconSize, iconPadding, newDefaultColor);
                binding.labelView.setCompoundDrawablesRelative(icField, null, null, null);
            } else {
                binding.labelView.setCompoundDrawablesRelative(null, null, null, null);
            }

            // Set on every bind, replacing the click target left by the row's previous button.
            binding.getRoot().setOnClickListener(view -> onButtonClick(button, view));
        }
    }
}
