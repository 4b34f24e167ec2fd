/*
 * Binds a workflow cell as a title plus a vertical list of step rows, one inflated row per model,
 * each with an icon, a label and dividers hidden at the ends of the list. Icons are tinted by the
 * file name in their path. The whole step list gets one spoken description built from each step's
 * order, label and status. The selected flag is fixed at construction and applied to every step
 * title.
 */
package app.cell;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.ui.views.NowImageView;

import app.databinding2.ImageCardBinding2;
import app.databinding2.ItemBinding;
import app.res.R2.ResourceIds2;
import app.res.R2.ResourceIds3;
import app.state.ThemeColors;

import javax.inject.Provider;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import logging.Logger;

public class WorkflowCellViewHolder extends BaseCellViewHolder<ItemBinding, WorkflowCell> {
    private final LayoutInflater inflater;
    private final boolean selected;

    WorkflowCellViewHolder(ItemBinding binding, Provider<ThemeColors> colorsProvider, boolean selected) {
        super(binding, null, colorsProvider);
        // Built once from the root view's context and reused for every step row.
        inflater = LayoutInflater.from(binding.getRoot().getContext());
        this.selected = selected;
    }

    /**
     * Takes the text between the last slash and the last dot: "icons/icon-alert.png" gives
     * "icon-alert" and the alert color. A path with no slash starts at index 0; one with no dot
     * makes substring throw. Names not listed keep the default color.
     */
    private int iconColor(String icon) {
        String iconName = icon.substring(icon.lastIndexOf("/") + 1, icon.lastIndexOf("."));
        int color = themeProvider.get().getIconDefaultColor();
        switch (iconName) {
            case "icon-check-circle":
                color = themeProvider.get().getIconCheckColor();
                break;
            case "icon-arrow-right":
                color = themeProvider.get().getIconArrowColor();
                break;
            case "icon-clear":
            case "icon-cross-circle":
                color = themeProvider.get().getIconClearColor();
                break;
            case "icon-empty-circle":
                color = themeProvider.get().getIconDefaultColor();
                break;
            case "icon-step-over":
                color = themeProvider.get().getIconStepOverColor();
                break;
            case "icon-ellipsis":
                color = themeProvider.get().getIconEllipsisColor();
                break;
            case "icon-alert":
                color = themeProvider.get().getIconAlertColor();
                break;
        }
        return color;
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any failure, such as a null argument, a null icon or an icon path with no dot, is logged and
     * the icon stays untinted; SRC_IN replaces the icon's colors with the chosen one while keeping
     * its shape.
     */
    private void tintIcon(NowImageView view, WorkflowCell.WorkflowModel model) {
        try {
            if (view == null || model == null) {
                throw new IllegalArgumentException("ImageView or WorkflowModel cannot be null");
            }
            view.setColorFilter(iconColor(model.getIcon()), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            Logger.forTag("WorkflowCellViewHolder").error(e, "Invalid color string passed to parseColor method");
        }
    }

    private void addModelRow(LinearLayout parent, WorkflowCell.WorkflowModel model, boolean first, boolean last) {
        // attachToRoot is true, so each row is appended to the parent in call order.
        ImageCardBinding2 itemBinding = DataBindingUtil.inflate(inflater, ResourceIds2.workflow_step_item, parent, true);
        itemBinding.setScreenTheme(themeProvider.get());
        itemBinding.iconView.loadUrlString(model.getIcon());
        itemBinding.titleView.setText(model.getLabel());
        itemBinding.titleView.setSelected(selected);
        // With three steps, the first row shows only its top divider, the middle row both and the
        // last only its bottom divider; a single step shows neither.
        setVisible(itemBinding.dividerBottom, !first);
        setVisible(itemBinding.dividerTop, !last);
        tintIcon(itemBinding.iconView, model);
    }

    private void addModelRows(LinearLayout parent, List<WorkflowCell.WorkflowModel> workflowModels) {
        // Clears rows from an earlier bind so a reused holder does not stack old steps; an empty
        // list leaves the area empty.
        parent.removeAllViews();
        final int size = workflowModels.size();
        for (int i = 0; i < size; i++) {
            WorkflowCell.WorkflowModel model = workflowModels.get(i);
            boolean first = i == 0;
            boolean last = i == size - 1;
            addModelRow(parent, model, first, last);
        }
    }

    private String buildDescription(WorkflowCell workflowCell, Context context) {
        String accessibilityFormat = context.getString(ResourceIds3.string_index_label_status);
        String accessibilityWithoutStatusFormat = context.getString(ResourceIds3.string_index_label);
        // Descriptions keep list order and are joined with single spaces; an empty model list
        // gives the empty string.
        List<String> modelDescriptions = workflowCell.getWorkflowModels().stream()
                .map(m -> formatModel(accessibilityFormat, accessibilityWithoutStatusFormat, m))
                .collect(Collectors.toList());
        return String.join(" ", modelDescriptions);
    }

    private static String formatModel(String accessibilityFormat, String accessibilityWithoutStatusFormat, WorkflowCell.WorkflowModel m) {
        // The format with status needs an order of at least 1 and a non-null status; order 0 or a
        // null status falls back to the label-only format.
        if (m.getOrder() >= 1 && m.getStatus() != null) {
            return String.format(Locale.getDefault(), accessibilityFormat, m.getOrder(), m.getLabel(), m.getStatus());
        } else {
            return String.format(Locale.getDefault(), accessibilityWithoutStatusFormat, m.getLabel());
        }
    }

    @Override
    protected void bindContent(WorkflowCell cell, ItemBinding binding) {
        binding.titleView.setText(cell.getTitle());
        binding.setItem(themeProvider.get());
        // Set on the container so the steps read as one description, built from the same models
        // the rows come from.
        binding.footerLayout.setContentDescription(buildDescription(cell, binding.getRoot().getContext()));
        addModelRows(binding.footerLayout, cell.getWorkflowModels());
    }
}
