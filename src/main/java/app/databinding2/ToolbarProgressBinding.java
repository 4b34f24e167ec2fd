/*
 * Concrete binding for a layout with an included themed toolbar, a progress view and a text view,
 * which together show loading and error state from a deeplink view model. The theme LiveData is
 * observed as field 0, and the model's error-message and loading LiveData as fields 1 and 3. Each
 * change sets a dirty bit and requests a rebind. executeBindings snapshots the bits, derives a
 * loading-true or loading-false bit, and updates only the views whose masks match. It then runs
 * the included toolbar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.deeplink.DeeplinkViewModel;
import app.res.ResourceIds2;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ToolbarProgressBinding extends ToolbarBinding14 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Index 0, the root, includes the toolbar_simple layout, whose binding lands at index 3 of
        // the bindings array. No extra view ids are mapped.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(
            0, new String[]{"toolbar_simple"},
            new int[]{3},
            new int[]{ResourceIds2.toolbar_simple});
        viewIds = null;
    }

    /**
     * The bits are 0x1 theme LiveData, 0x2 error message, 0x4 included toolbar, 0x8 loading, 0x10
     * toolbarModel set and 0x20 full invalidation. 0x40 and 0x80 are set only on the local copy in
     * executeBindings, where they record loading false or true.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ProgressView progressView;

    public ToolbarProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 4, ToolbarProgressBinding.includedLayouts, ToolbarProgressBinding.viewIds
            )
        );
    }

    private ToolbarProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 4, (ThemedToolbarBinding3) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (ProgressView) bindings[1];
        this.progressView.setTag(null);

        // Links the included toolbar binding to this one; its views are updated through
        // executeBindingsOn at the end of each pass here.
        this.setContainedBinding(this.actionIcon);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeData(LiveData<ThemeColors> object, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 0x4 is in none of the masks tested in executeBindings, so a toolbar change only causes a
     * pass that ends in executeBindingsOn(actionIcon).
     */
    private boolean onChangeToolbar(ThemedToolbarBinding3 themedToolbarBinding3, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> liveData) {
        // Swaps the observer on field 0 before storing, so the previous theme LiveData no longer
        // triggers rebinds.
        this.updateLiveDataRegistration(0, liveData);
        this.state = liveData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        LiveData<ThemeColors> liveTheme = state;
        DeeplinkViewModel model = toolbarModel;
        // The value is read only under mask 0x21. Otherwise theme stays null, and it goes unused
        // because the block that applies it tests the same mask.
        ThemeColors theme = (0x21L & dirtyFlagsCopy) != 0L && liveTheme != null ? liveTheme.getValue() : null;

        // Mask 0x3a is error message, loading, model and full invalidation, since any of these can
        // change whether the progress shows.
        long loadingDirty = dirtyFlagsCopy & 0x3aL;
        boolean progressAndNoError = true;
        boolean errorNotNull;
        boolean loading;
        String errorString;
        LiveData<String> errorMessage;

        if (loadingDirty != 0L) {
            // If only loading changed, errorNotNull is false here, but the block that uses it
            // (mask 0x32) is skipped as well.
            if ((0x32L & dirtyFlagsCopy) != 0L) {
                if (model != null) {
                    errorMessage = model.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                // Re-registering on each pass follows a model swap: the new model's LiveData is
                // observed in place of the old one, and a null clears the registration.
                this.updateLiveDataRegistration(1, errorMessage);
                if (errorMessage != null) {
                    errorString = errorMessage.getValue();
                } else {
                    errorString = null;
                }
                errorNotNull = errorString != null;
            } else {
                errorNotNull = false;
                errorMessage = null;
                errorString = null;
            }

            LiveData<Boolean> liveLoading = null;
            if (model != null) {
                liveLoading = model.getLoading();
            }
            this.updateLiveDataRegistration(3, liveLoading);
            Boolean loadingBoxed = liveLoading != null ? liveLoading.getValue() : null;
            loading = safeUnbox(loadingBoxed);

            if (loadingDirty != 0L) {
                // Records the loading outcome in the local copy so the next step can branch on
                // 0x80.
                dirtyFlagsCopy |= loading ? 0x80L : 0x40L;
            }
        } else {
            loading = false;
            errorNotNull = false;
            errorMessage = null;
            errorString = null;
        }

        // The progress is only shown while loading and no error message is present
        if ((dirtyFlagsCopy & 0x80L) != 0L) {
            // While loading, the error message is read again even if the earlier block skipped it.
            // For example, if loading flips to true with no error, only bit 0x8 is dirty. The
            // first block then leaves errorString null, this block finds the error value null, and
            // progressAndNoError stays true.
            if (model != null) {
                errorMessage = model.getErrorMessage();
            }
            this.updateLiveDataRegistration(1, errorMessage);
            if (errorMessage != null) {
                errorString = errorMessage.getValue();
            }
            if (errorString != null) {
                progressAndNoError = false;
            }
        } else {
            progressAndNoError = false;
        }

        long progressDirty = dirtyFlagsCopy & 0x3aL;
        // This parses as (progressDirty != 0 && loading) ? progressAndNoError : false, so the
        // progress view needs loading true and no error.
        boolean showProgress = progressDirty != 0L && loading ? progressAndNoError : false;

        if (progressDirty != 0L) {
            ViewUtils.setVisible(progressView, showProgress);
        }
        // A theme change recolours the progress view and hands the theme LiveData itself on to the
        // toolbar binding.
        if ((dirtyFlagsCopy & 0x21L) != 0) {
            ProgressView.setThemeColors(progressView, theme);
            actionIcon.setData(liveTheme);
        }
        if ((dirtyFlagsCopy & 0x32L) != 0) {
            // The toolbar root and the text view are visible only while an error message exists,
            // and the text view shows that message.
            ViewUtils.setVisible(actionIcon.getRoot(), errorNotNull);
            TextViewBindingAdapter.setText(titleView, errorString);
            ViewUtils.setVisible(titleView, errorNotNull);
        }

        // Runs the included toolbar's own pending bindings in this same pass, whatever bits were
        // set.
        this.executeBindingsOn(actionIcon);
    }

    @Override
    public void setToolbarModel(@Nullable DeeplinkViewModel deeplinkViewModel) {
        this.toolbarModel = deeplinkViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for no pending
        // bindings covers both bindings.
        if (this.actionIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so a full rebind here also redraws it.
        this.actionIcon.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        boolean changedField;
        switch (n) {
            case 0: {
                changedField = this.onChangeData((LiveData<ThemeColors>) object, n2);
                break;
            }
            case 1: {
                changedField = this.onChangeTitle((MutableLiveData<String>) object, n2);
                break;
            }
            case 2: {
                changedField = this.onChangeToolbar((ThemedToolbarBinding3) object, n2);
                break;
            }
            case 3: {
                changedField = this.onChangeLoading((MutableLiveData<Boolean>) object, n2);
                break;
            }
            default: {
                changedField = false;
                break;
            }
        }
        return changedField;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean isSet;
        if (177 == n) {
            this.setState((LiveData<ThemeColors>) object);
            isSet = true;
        } else if (191 == n) {
            this.setToolbarModel((DeeplinkViewModel) object);
            isSet = true;
        } else {
            isSet = false;
        }
        return isSet;
    }
}
