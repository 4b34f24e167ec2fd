/*
 * Binds a screen header made of a toolbar, a title, a subtitle and a container. A ThemeColors
 * LiveData, observed in local slot 0, supplies the text and toolbar background colors. A plain
 * boolean flag enables or dims the title. Each input has its own dirty bit, and the full-rebind
 * bit additionally turns on the subtitle marquee. executeBindings snapshots the bits and applies
 * only the groups whose mask matches.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenHeaderBinding3 extends ThemedToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new android.util.SparseIntArray();
        // The header container has no binding expression, so it is found by id in slot 4.
        viewIdIndex.put(resources.ViewIds.headerContainer, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScreenHeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }
    private ScreenHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, slot 0, for the LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The root is kept privately in slot 0; the superclass receives slots 1 to 4.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-rebind bit, which is the only
                // bit that reaches the marquee step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setDataLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (72 == variableId) {
            // setVisibleFlag takes a primitive, so a null variable for id 72 throws
            // NullPointerException on unboxing.
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> DataLiveData) {
        // Registers the LiveData in slot 0, replacing any earlier one, so each emission comes back
        // through onLiveDataChanged.
        updateLiveDataRegistration(0, DataLiveData);
        this.dataLiveData = DataLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(boolean VisibleFlag) {
        // A plain field with no observation; only another call to this setter changes it.
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> dataLiveData, int fieldId) {
        switch (fieldId) {
            // A field id of 0 marks the LiveData itself changing, which flags the colors for the
            // next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a concurrent change sets fresh bits and is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors dataLiveDataValue = null;
        androidx.lifecycle.LiveData<app.state.ThemeColors> dataLiveData = this.dataLiveData;
        boolean dataLiveDataJavaLangObjectNull = false;
        int dataLiveDataValueScreenHeaderTextColor = 0;
        boolean visibleFlag = this.visibleFlag;
        int dataLiveDataValueHeaderBackgroundColor = 0;
        float visibleFlagFloat10ThreeF = 0;

        // Mask 0x5 means new LiveData, a new emission or a full rebind. A null LiveData or a null
        // value leaves both colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                dataLiveDataJavaLangObjectNull = (dataLiveData) != (null);
                if (dataLiveDataJavaLangObjectNull) {
                    dataLiveDataValue = dataLiveData.getValue();
                }
                if (dataLiveDataValue != null) {
                    dataLiveDataValueScreenHeaderTextColor = dataLiveDataValue.getScreenHeaderTextColor();
                    dataLiveDataValueHeaderBackgroundColor = dataLiveDataValue.getHeaderBackgroundColor();
                }
        }
        // Mask 0x6 means the flag changed or a full rebind is pending; the alpha comes out as 1.0f
        // when visible and 0.3f otherwise.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(visibleFlag) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // dim the title while disabled
                visibleFlagFloat10ThreeF = ((visibleFlag) ? (1.0f) : (0.3f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The project adapter receives the flag first, then the alpha is applied.
            app.binding.BindingAdapters.bindEnabledState(this.titleView, visibleFlag);
            // setAlpha needs API 11 or higher; on older levels only the adapter call takes effect.
            if(getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(visibleFlagFloat10ThreeF);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One header text color serves the title, the subtitle and the toolbar title, while
            // the toolbar background uses the header background color.
            this.titleView.setTextColor(dataLiveDataValueScreenHeaderTextColor);
            this.subtitleView.setTextColor(dataLiveDataValueScreenHeaderTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(dataLiveDataValueHeaderBackgroundColor));
            this.toolbar.setTitleTextColor(dataLiveDataValueScreenHeaderTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit reaches this step, so the marquee is set on the first pass
            // and after invalidateAll, not on later variable changes.
            app.util.ViewUtils.setMarquee(this.subtitleView, true);
        }
    }
    // 0x1: dataLiveData, 0x2: visibleFlag, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
