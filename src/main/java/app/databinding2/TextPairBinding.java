/*
 * Binds a two-line text block to a title, a subtitle and a ThemeColors style. Each setter stores
 * its value, sets one dirty bit (title 0x1, style 0x2, subtitle 0x4) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings then updates only the parts whose bits are set: the
 * title text, the two text colors or the subtitle text.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextPairBinding extends TitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView subtitleView;


    public TextPairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The three slots hold the root layout and the two text views. All are found by tag, since
        // there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // initialize views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 100, 177 and 189 go to the title, style and subtitle setters. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (100 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setStyle((app.state.ThemeColors) variable);
        }
        else if (189 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in all three masks below (0x9, 0xa, 0xc), so the first pass sets both
            // texts and both colors.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use keeps a change made mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String Title = this.title;
        app.state.ThemeColors Style = this.style;
        java.lang.String Subtitle = this.subtitle;
        int styleTitleColor = 0;
        int styleTextColor = 0;

        // For example, setStyle alone gives dirtyFlags 0x2, so only the two 0xa blocks run and the
        // colors change while both texts stay as they were. With a null style, both colors become
        // 0.
        if ((dirtyFlags & 0xaL) != 0) {

            if (Style != null) {
                // read Style.getTitleColor()
                styleTitleColor = Style.getTitleColor();
                // read Style.getTextColor()
                styleTextColor = Style.getTextColor();
            }
        }
        // Title text is pushed only on bit 0x1 or a full refresh, so a style or subtitle change
        // never rewrites it.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // titleView takes the title color and subtitleView takes the text color.
            this.titleView.setTextColor(styleTitleColor);
            this.subtitleView.setTextColor(styleTextColor);
        }
        // A null subtitle is passed to the text adapter unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
    }
    @Override
    public void setStyle(@Nullable app.state.ThemeColors Style) {
        // This setter follows the same store, mark, notify and rebind order as the other setters,
        // using bit 0x2.
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
