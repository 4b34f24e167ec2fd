/*
 * Themes a search header from a LiveData of ThemeColors. The icon color tints the back icon and
 * clear button and colors two text views, and the search-bar default color fills the search
 * container background. setScreenState registers the LiveData in observed slot 0 and sets bit 0x1,
 * value changes set the same bit, and invalidateAll sets 0x4. executeBindings clears the bits
 * under the lock and rebinds all the themed views when either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class SearchBinding extends ParamsSearchBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        includedLayouts = null;
        // These three views carry no binding expressions and are found by id.
        viewIds.put(R.id.search_bar, 5);
        viewIds.put(R.id.params_search_view, 6);
        viewIds.put(R.id.search_frame, 7);
    }

    private long pendingFlags = -1L;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the screen-state LiveData in slot 0.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[7]
                , (AppCompatImageButton) bindings[4]
                , (ParamsSearchView) bindings[6]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[5])
                ;
        // Only the views with bindings have their layout tags cleared; the views found by id keep
        // theirs.
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.searchContainer.setTag(null);
        this.clearButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags; 0x4 alone passes the 0x5 mask.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData value changed. It marks the theme dirty and returns true so the
     * base class schedules a rebind.
     */
    private boolean onStateChanged(LiveData<ThemeColors> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setScreenState(@Nullable LiveData<ThemeColors> ScreenState) {
        // The observer moves to the new LiveData before the field is stored; null leaves slot 0
        // unobserved.
        updateLiveDataRegistration(0, ScreenState);
        this.mScreenState = ScreenState;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * This only stores the value. It sets no dirty bit, sends no property change and requests no
     * rebind, and executeBindings does not read it.
     */
    public void setVisible(boolean Visible) {
        this.mExpanded = Visible;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 sets the screen state and 72 the visibility; other ids return false. For 72 the
        // value is unboxed, so it must be a non-null Boolean.
        if (177 == variableId) {
            setScreenState((LiveData<ThemeColors>) variable);
        }
        else if (72 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        LiveData<ThemeColors> screenState = this.mScreenState;
        ThemeColors oldValue = null;
        int oldValueSearchBarDefaultColor = 0;
        int oldValueIconColor = 0;
        // If the LiveData or its value is null, both colors stay 0 and the views receive color 0
        // rather than keeping their previous colors.
        if ((dirtyFlags & 0x5L) != 0) {

                if (screenState != null) {
                    // read screenState.get()
                    oldValue = screenState.getValue();
                }


                if (oldValue != null) {
                    // read screenState.get().getSearchBarDefaultColor()
                    oldValueSearchBarDefaultColor = oldValue.getSearchBarDefaultColor();
                    // read screenState.get().getIconColor()
                    oldValueIconColor = oldValue.getIconColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Image tinting needs API 21. Below that, only the theme adapter and the text and
            // background colors are applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(oldValueIconColor));
                this.clearButton.setImageTintList(Converters.convertColorToColorStateList(oldValueIconColor));
            }
            BindingAdapters.bindImageTheme(this.backIcon, oldValue);
            this.titleText.setTextColor(oldValueIconColor);
            ViewBindingAdapter.setBackground(this.searchContainer, Converters.convertColorToDrawable(oldValueSearchBarDefaultColor));
            this.subtitleText.setTextColor(oldValueIconColor);
        }
    }
 }
