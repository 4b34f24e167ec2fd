/*
 * Binds one swipeable environment row: a ThemeColors value supplies background and text colors,
 * and an EnvironmentModel supplies the name and URL text. setItem and setEnvironment store their
 * value, raise one dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the object's lock and updates only the views whose input changed. Neither input is
 * observed, so a changed color or model shows only after it is set again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.ThemeBindingAdapters;
import app.resources.ViewIds;
import app.state.ThemeColors;

public class EnvironmentItemBinding extends SwipeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // The divider has no binding expression, so it is found by id and put in slot 11 of the
        // twelve slots mapBindings fills.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.environment_divider, 11);
    }
    /**
     * Bit 0x1 marks the theme colors, 0x2 the environment and 0x4 a full invalidation; the
     * constructor replaces the -1 start value through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public EnvironmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private EnvironmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because neither variable needs a change listener; slot 0
        // holds the root SwipeLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (SwipeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, then tags the root with this
        // binding and forces a first full bind.
        this.contentLayout.setTag(null);
        this.leftAccent.setTag(null);
        this.avatarView.setTag(null);
        this.badgeLayout.setTag(null);
        this.iconView.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x4 lies inside both masks tested in
                // executeBindings, 0x5 and 0x6, so every view is rebound.
                dirtyFlags = 0x4L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 177 or 43 returns false so the caller knows this layout has no such
        // variable.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (43 == variableId) {
            setEnvironment((com.zennetec.sdk.auth.environments.EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ThemeColors ScreenState) {
        this.screenState = ScreenState;
        // The bit is raised under the same lock executeBindings uses to read and clear the flags,
        // so a bit raised during a bind survives for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setEnvironment(@Nullable EnvironmentModel Environment) {
        this.environment = Environment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors screenState = this.screenState;
        EnvironmentModel environment = this.environment;
        // These stay 0 when screenState is null; 0 as an ARGB color is fully transparent, so
        // backgrounds and text colors turn invisible.
        int screenStateAccentColor = 0;
        int screenStateSecondaryActionColor = 0;
        int screenStateSurfaceColor = 0;
        int screenStatePrimaryTextColor = 0;
        int screenStateActionTextColor = 0;
        int screenStateSecondaryTextColor = 0;
        int screenStateActionColor = 0;
        java.lang.String environmentGetName = null;
        java.lang.String environmentGetUrl = null;

        // Mask 0x5 is the theme bit plus invalidation; for example a lone setEnvironment gives
        // 0x2, which skips this block and leaves every color as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            if (screenState != null) {
                screenStateAccentColor = screenState.getAccentColor();
                screenStateSecondaryActionColor = screenState.getSecondaryActionColor();
                screenStateSurfaceColor = screenState.getSurfaceColor();
                screenStatePrimaryTextColor = screenState.getPrimaryTextColor();
                screenStateActionTextColor = screenState.getActionTextColor();
                screenStateSecondaryTextColor = screenState.getSecondaryTextColor();
                screenStateActionColor = screenState.getActionColor();
            }
        }
        // Mask 0x6 is the environment bit plus invalidation; a null environment leaves both
        // strings null, and null is then passed to both text views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (environment != null) {
                // read environment.getName()
                environmentGetName = environment.getName();
                // read environment.getUrl()
                environmentGetUrl = environment.getUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(screenStateSurfaceColor));
            ViewBindingAdapter.setBackground(this.leftAccent, Converters.convertColorToDrawable(screenStateAccentColor));
            ViewBindingAdapter.setBackground(this.avatarView, Converters.convertColorToDrawable(screenStateAccentColor));
            ViewBindingAdapter.setBackground(this.badgeLayout, Converters.convertColorToDrawable(screenStateSurfaceColor));
            ThemeBindingAdapters.applyIconTheme(this.iconView, screenState);
            // For title, subtitle and footer the plain text color and background are set first and
            // applyActionTheme runs afterwards with the same state, so any of those properties it
            // sets replaces the values just set.
            this.titleView.setTextColor(screenStateActionTextColor);
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(screenStateActionColor));
            ThemeBindingAdapters.applyActionTheme(this.titleView, screenState);
            this.subtitleView.setTextColor(screenStateActionTextColor);
            ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(screenStateSecondaryActionColor));
            ThemeBindingAdapters.applyActionTheme(this.subtitleView, screenState);
            this.valueView.setTextColor(screenStatePrimaryTextColor);
            this.hintView.setTextColor(screenStateSecondaryTextColor);
            this.footerView.setTextColor(screenStateActionTextColor);
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(screenStateActionColor));
            ThemeBindingAdapters.applyActionTheme(this.footerView, screenState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The name goes to valueView and the URL to hintView, whose colors came from the
            // primary and secondary text colors above.
            TextViewBindingAdapter.setText(this.valueView, environmentGetName);
            TextViewBindingAdapter.setText(this.hintView, environmentGetUrl);
        }
    }
}
