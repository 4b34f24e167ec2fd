package footer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Draws the footer buttons of a template into a container and hands a tapped button's action to
 * the template's listener. A button named in a footer dependency is shown only while all of the
 * cells it depends on are among the visible cells (when the visible cells are known).
 */
public class TemplateRenderer {

    private ViewGroup container;
    private final List<ActionButtonModel> shown = new ArrayList<>();

    @Inject
    public TemplateRenderer() {
    }

    /** Keeps the container the footer is drawn into until the owner is destroyed. */
    public void attach(ViewGroup container, LifecycleOwner owner) {
        this.container = container;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                if (TemplateRenderer.this.container == container) {
                    TemplateRenderer.this.container = null;
                }
            }
        });
    }

    /** Draws the footer's buttons (none for a null footer) and hides the container when empty. */
    public void render(Footer footer, List<? extends Cell> visibleCells, TemplateActionListener listener) {
        shown.clear();
        if (footer != null) {
            Set<String> hiddenButtons = hiddenByDependencies(footer, visibleCells);
            for (ActionButtonModel button : footer.getVisibleButtons(true)) {
                if (button.hasValidAction() && !hiddenButtons.contains(button.getId())) {
                    shown.add(button);
                }
            }
        }
        if (container == null) {
            return;
        }
        container.removeAllViews();
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (ActionButtonModel button : shown) {
            Button view = new Button(container.getContext());
            String text = button.getTitle() != null ? button.getTitle() : button.getLabel();
            view.setText(text);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTemplateAction(button.getActionModel());
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(row);
        container.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Whether the last render drew at least one button. */
    public boolean hasActions() {
        return !shown.isEmpty();
    }

    private static Set<String> hiddenByDependencies(Footer footer, List<? extends Cell> visibleCells) {
        Set<String> hidden = new HashSet<>();
        if (visibleCells == null || footer.getDependencies() == null) {
            return hidden;
        }
        Set<String> visibleIds = new HashSet<>();
        for (Cell cell : visibleCells) {
            visibleIds.add(cell.getId());
        }
        for (Footer.Dependency dependency : footer.getDependencies()) {
            List<String> cellIds = dependency.getCellIds();
            if (cellIds != null && !visibleIds.containsAll(cellIds)) {
                hidden.add(dependency.getButtonId());
            }
        }
        return hidden;
    }
}
