/*
 * Concrete binding for a text card that colours a title, an icon, an action text and a footer
 * text, and sets the container background from a LiveData of theme colours. setStateData registers
 * the LiveData as observable field 0, so each value change marks bit 0x1 and requests a rebind.
 * executeBindings then reads the current value and reapplies all five colours. invalidateAll uses
 * bit 0x2, so the first pass applies the colours even before any data is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class TextCardBinding2 extends ScreenBinding5 {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public TextCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, TextCardBinding2.includedLayouts, TextCardBinding2.viewIds));
    }

    private TextCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], null, null, (LinearLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * A value change from the observed LiveData arrives with id 0 and marks bit 0x1; any other id
     * returns false and triggers nothing.
     */
    private boolean onChangeData(LiveData<ThemeColors> object, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> liveData) {
        // Registration comes first, so the old LiveData stops being observed and the new one is
        // watched from here on. Values only arrive while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, liveData);
        this.stateData = liveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dfFlags;
        synchronized (this) {
            dfFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.stateData;

        int backgroundColor = 0;
        int themeSecondaryTextColor = 0;
        int iconColor = 0;
        int textColor = 0;
        // Mask 0x3 covers both the data bit and the invalidate-all bit, so any dirty pass
        // recomputes every colour. With a null LiveData or a null current value, all four colours
        // stay 0, which is transparent.
        if ((0x3L & dfFlags) != 0L) {
            ThemeColors theme;
            if (liveData == null) {
                theme = null;
            } else {
                theme = liveData.getValue();
            }
            if (theme != null) {
                backgroundColor = theme.getCardBackgroundColor();
                themeSecondaryTextColor = theme.getSecondaryTextColor();
                iconColor = theme.getIconColor();
                textColor = theme.getPrimaryTextColor();
            }
        }
        if ((0x3L & dfFlags) != 0L) {
            // The title uses the secondary text colour, while the action and footer texts share
            // the primary one.
            this.titleText.setTextColor(themeSecondaryTextColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            ViewUtils.tintImageView(this.icon, iconColor);
            this.actionText.setTextColor(textColor);
            this.footerText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value. 2 falls within mask 0x3, so the next pass
            // applies the colours.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeData((LiveData<ThemeColors>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            this.setStateData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
