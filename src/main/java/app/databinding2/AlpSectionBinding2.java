/*
 * Base data-binding class for a section layout that keeps final references to the root, list,
 * title and subtitle views, and stores the section model and theme colours as @Bindable fields.
 * Concrete subclasses implement the two setters, which store a value and apply it to the views.
 * The getters here return whatever was last stored, or null before any set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

public abstract class AlpSectionBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected Boolean expanded;
    @Bindable
    protected ThemeColors viewModel;
    @Bindable
    protected AlpSectionModel section;

    /**
     * The views are supplied by the subclass constructor and kept for the binding's lifetime;
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding unchanged.
     */
    protected AlpSectionBinding2(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleView,
            TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSection(@Nullable AlpSectionModel section);

    public abstract void setViewModel(@Nullable ThemeColors viewModel);

    @Nullable
    public ThemeColors getViewModel() {
        return viewModel;
    }

    @Nullable
    public AlpSectionModel getSection() {
        return section;
    }
}
