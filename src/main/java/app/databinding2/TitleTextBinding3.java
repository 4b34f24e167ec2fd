/*
 * Binds a themed title bar: the screen's ThemeColors accent color tints the back button image and
 * colors the title text. setScreenState stores the colors, sets bit 0x1 and requests a rebind.
 * executeBindings applies the color when that bit or the full-invalidate bit 0x4 is set. Nothing
 * is observed, so a change inside a ThemeColors object already set shows only after the next
 * setScreenState or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.di8.PhotoSearchViewModel;
import app.res.R;
import app.state.ThemeColors;

public class TitleTextBinding3 extends ThemedScreenBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Title TextView taken from slot 1 after the parent constructor runs; executeBindings sets its
     * text color.
     */
    private final TextView titleView;

    private long dirtyFlags = -1L;

    static {
        // Views found by id fill slots 3 to 8, while slots 0, 1 and 2 come from the root and
        // binding tags.
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.icon, 4);
        viewIds.put(R.id.icon_right, 5);
        viewIds.put(R.id.img_collapse_expand, 6);
        viewIds.put(R.id.img_left, 7);
        viewIds.put(R.id.img_single, 8);
    }

    public TitleTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private TitleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
                (AppCompatImageButton) bindings[2],
                (ConstraintLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[7],
                (ProgressBar) bindings[6],
                (View) bindings[4],
                (CoordinatorLayout) bindings[8]
        );
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setScreenState(ThemeColors vm) {
        this.screenState = vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        int accentColor = 0;
        ThemeColors state = this.screenState;

        // Mask 5 means bit 0x1 from setScreenState or 0x4 from invalidateAll; a null state applies
        // color 0, which is fully transparent.
        if ((localDirtyFlags & 5) != 0 &&
                state != null) {
            accentColor = state.getAccentColor();
        }

        if ((localDirtyFlags & 5) != 0) {
            // ImageView.setImageTintList exists only from API 21, so older devices keep the
            // untinted image while the title still gets the color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
            titleView.setTextColor(accentColor);
        }
    }

    /**
     * Only stores the value in paramState, with no dirty bit and no rebind, since executeBindings
     * never reads it.
     */
    public void setCallback(PhotoSearchViewModel callback) {
        this.paramState = callback;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 177 sets the screen state and 191 the callback; other ids return false, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setScreenState((ThemeColors) variable);
        } else if (191 == variableId) {
            setCallback((PhotoSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
