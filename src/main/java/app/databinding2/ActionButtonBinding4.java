/*
 * Binds one TextView button to three inputs: a ThemeColors palette, a LiveData<Boolean> enabled
 * state, and an ActionButtonModel that supplies the title and style. Each setter stores its value,
 * sets one dirty bit under the object lock and requests a rebind. The observed LiveData sets its
 * bit through onFieldChange when its value changes. executeBindings takes and clears the bits,
 * derives branch bits from the enabled flag and the style name, reads only the theme colors those
 * branches need, and writes the background, text and text color. The bits are 0x1 enabled, 0x2
 * theme, 0x4 button model and 0x8 full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;

public class ActionButtonBinding4 extends ActionButtonBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // state
    private long dirtyFlags = -1L;

    public ActionButtonBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id table, mapBindings returns one slot, and slot 0 holds
        // the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private ActionButtonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData that
        // setEnabled registers at index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        // The mapped view's tag is cleared, and setRootTag then ties this binding to the root
        // view.
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any narrower bits. 0x8 falls inside every
                // mask executeBindings tests (0xb, 0xc and 0xe), so a full refresh recomputes the
                // background, title and text color.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter or observed LiveData change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (177 == variableId) {
                setTheme((ThemeColors) variable);
            }
            else if (66 == variableId) {
                setEnabled((LiveData<Boolean>) variable);
            }
            else if (21 == variableId) {
                setButtonModel((ActionButtonModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setButtonModel(@Nullable ActionButtonModel ButtonModel) {
        this.buttonModel = ButtonModel;
        synchronized(this) {
            // The model bit 0x4 feeds the title (mask 0xc) and, through the style name, the text
            // color (mask 0xe), but not the background.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> Enabled) {
        // Observes the LiveData as local field 0, so its later value changes come back through
        // onFieldChange and set the same bit 0x1 as this setter.
        updateLiveDataRegistration(0, Enabled);
        this.enabled = Enabled;
        synchronized(this) {
            // 0x1 lies only in the background mask 0xb, so the title and text color are not
            // rewritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // The theme bit 0x2 lies in both 0xb and 0xe, so a new palette recomputes the
            // background and text color but not the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the enabled LiveData registered in setEnabled; any other local id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        // Only change id 0 sets the enabled bit and returns true, which makes the base class
        // schedule a rebind; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors beanTheme = this.theme;
        LiveData<Boolean> beanEnabled = this.enabled;
        boolean beanEnabledValue = false;
        ActionButtonModel beanButtonModel = this.buttonModel;
        int beanThemeSurfaceColor = 0;
        int beanThemeDisabledColor = 0;
        int beanThemePositiveColor = 0;
        int beanThemeDestructiveColor = 0;
        int beanThemeButtonTextColor = 0;
        String beanButtonModelTitle = null;
        StyleName beanButtonModelStyleName = null;
        boolean beanButtonModelStyleNamePositive = false;
        boolean beanButtonModelStyleNameDestructive = false;
        int texBackgroundColorInt = 0;
        int texLiveDataBackground0 = 0;
        int texTextColorColorInt = 0;

        // bits from 0x10 up record which branch each conditional color takes
        if ((dirtyFlags & 0xbL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(beanEnabled.value)
                    beanEnabledValue = ViewDataBinding.safeUnbox(beanEnabled != null ? beanEnabled.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                // Enabled selects 0x80 (surface color) and disabled selects 0x40 (disabled color).
                // safeUnbox turns a null LiveData or a null value into false, so both of those
                // cases take 0x40.
                if(beanEnabledValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The title additionally needs 0xc, so a change to the theme alone leaves it null, and it
        // is not written.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read beanButtonModel.Title
                    if ((dirtyFlags & 0xcL) != 0 && beanButtonModel != null) {
                        beanButtonModelTitle = beanButtonModel.getTitle();
                    }


                    // read com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
                    if (beanButtonModel != null) {
                        beanButtonModelStyleName = beanButtonModel.getStyleName();
                    }


                    // read com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName == StyleName.POSITIVE
                    beanButtonModelStyleNamePositive = (beanButtonModelStyleName) == (StyleName.POSITIVE);
            if((dirtyFlags & 0xeL) != 0) {
                // A null model gives a null style, which is not POSITIVE, so it takes 0x100 and
                // goes on to the destructive test below.
                if(beanButtonModelStyleNamePositive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x2c0 is 0x200|0x80|0x40, so only the colors chosen above are read. With a null theme
        // each of them stays 0.
        if ((dirtyFlags & 0x2c0L) != 0) {

                    // read beanTheme.surfaceColor
                    if ((dirtyFlags & 0x80L) != 0 && beanTheme != null) {
                        beanThemeSurfaceColor = beanTheme.surfaceColor();
                    }

                    // read beanTheme.disabledColor
                    if ((dirtyFlags & 0x40L) != 0 && beanTheme != null) {
                        beanThemeDisabledColor = beanTheme.disabledColor();
                    }

                    // read beanTheme.positiveColor
                    if ((dirtyFlags & 0x200L) != 0 && beanTheme != null) {
                        beanThemePositiveColor = beanTheme.positiveColor();
                    }
        }
        // Reached only for styles that are not POSITIVE. DESTRUCTIVE sets 0x20 for the destructive
        // color; any other style, including null, sets 0x10 for the plain button text color.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName == StyleName.DESTRUCTIVE
                    beanButtonModelStyleNameDestructive = (beanButtonModelStyleName) == (StyleName.DESTRUCTIVE);
            if((dirtyFlags & 0x100L) != 0) {
                if(beanButtonModelStyleNameDestructive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                    // read beanEnabled.value ? beanTheme.surfaceColor : beanTheme.disabledColor
                    texBackgroundColorInt = ((beanEnabledValue) ? (beanThemeSurfaceColor) : (beanThemeDisabledColor));
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read beanTheme.destructiveColor
                    if ((dirtyFlags & 0x20L) != 0 && beanTheme != null) {
                        beanThemeDestructiveColor = beanTheme.destructiveColor();
                    }

                    // read beanTheme.buttonTextColor
                    if ((dirtyFlags & 0x10L) != 0 && beanTheme != null) {
                        beanThemeButtonTextColor = beanTheme.buttonTextColor();
                    }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                    // read com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName == StyleName.DESTRUCTIVE ? beanTheme.destructiveColor : beanTheme.buttonTextColor
                    texLiveDataBackground0 = ((beanButtonModelStyleNameDestructive) ? (beanThemeDestructiveColor) : (beanThemeButtonTextColor));
        }
        // Example: a theme change with style DESTRUCTIVE and enabled true sets 0x80, 0x100 and
        // 0x20, so the background is surfaceColor and the text color is destructiveColor. With
        // POSITIVE, 0x200 selects positiveColor and the destructive branch is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName == StyleName.POSITIVE ? beanTheme.positiveColor : texLiveDataBackground0
                    texTextColorColorInt = ((beanButtonModelStyleNamePositive) ? (beanThemePositiveColor) : (texLiveDataBackground0));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A change to the enabled state alone reaches this write and leaves the text color
            // untouched.
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(texBackgroundColorInt));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title is rewritten only for a model change or a full refresh (mask 0xc).
            TextViewBindingAdapter.setText(this.titleView, beanButtonModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleView.setTextColor(texTextColorColorInt);
        }
    }
}
