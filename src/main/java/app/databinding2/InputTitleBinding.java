/*
 * Binds a title bar from two inputs. A ThemeColors LiveData supplies the shadow, text and
 * background tint colors of the title. A DocumentUpdateResult supplies the title text through
 * toString(). Each setter, and the LiveData callback, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits, then updates only the colors (0x1), only
 * the text and root visibility (0x2), or both on a full rebind (0x4).
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.barcode.sync.DocumentUpdateResult;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class InputTitleBinding extends TextItemBinding2 {

    /**
     * No includes. Slot 0 is the root, slot 1 the tagged title and slot 2 the button, found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Adds slot 3 for the retry button, making the four slots that mapBindings is asked for below.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.zennetec.mobilesky.R.id.button, 2);
        viewIds.put(com.zennetec.mobilesky.R.id.retry_button, 3);
    }

    /**
     * Bit 0x1 marks screen data, 0x2 the item, and 0x4 a full rebind. It starts at -1 and the
     * constructor's invalidateAll call resets it to 0x4.
     */
    private long dirtyFlags;

    public InputTitleBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private InputTitleBinding(final DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
        // The 1 is the count of observable local fields: only the screen-data LiveData, on slot 0,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[1], (android.widget.Button) bindings[2], (android.widget.Button) bindings[3]);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag((Object) null);
        this.title.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0, which setScreenData registers. Only field id 0, the
     * whole-value change a LiveData reports, marks the colors dirty; any other id is ignored.
     */
    private boolean onItemChanged(final LiveData<ThemeColors> param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setItem(final DocumentUpdateResult item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change made while this pass runs sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<ThemeColors> mScreenData = this.mScreenData;
        final DocumentUpdateResult item = this.mItem;
        int shadowColor = 0;
        int tintColor = 0;
        int textColor = 0;
        boolean visible = false;
        String text = null;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            final ThemeColors item2;
            // A null LiveData or a null current value leaves all three colors at 0.
            if (mScreenData != null) {
                item2 = mScreenData.getValue();
            } else {
                item2 = null;
            }
            if (item2 != null) {
                tintColor = item2.getBackgroundTintColor();
                textColor = item2.getTextColor();
                shadowColor = item2.getShadowColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            if (item != null) {
                // Example: an item whose toString() returns "" gives text "" and visible false.
                // The root is hidden, and the title still receives the empty text.
                text = item.toString();
            }
            // A null item or empty text hides the bar, its buttons with it.
            visible = !TextUtils.isEmpty(text);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ViewAdapters.setVisible(this.getRoot(), visible);
            TextViewBindingAdapter.setText(this.title, text);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // Outline shadow colors need API 28. Below that, only the text color and, from API 21,
            // the background tint are applied.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.title.setOutlineSpotShadowColor(shadowColor);
                this.title.setOutlineAmbientShadowColor(shadowColor);
            }
            this.title.setTextColor(textColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.title.setBackgroundTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
    }

    @Override
    public void setScreenData(final LiveData<ThemeColors> screenData) {
        // Registering at slot 0 before storing the value makes later value changes arrive in
        // onFieldChange case 0.
        this.updateLiveDataRegistration(0, screenData);
        this.mScreenData = screenData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so a full rebind rewrites the colors,
            // the text and the visibility.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onItemChanged((LiveData<ThemeColors>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        if (177 == n) {
            b = true;
            this.setScreenData((LiveData<ThemeColors>) o);
        } else if (119 == n) {
            b = true;
            this.setItem((DocumentUpdateResult) o);
        }
        return b;
    }
}
