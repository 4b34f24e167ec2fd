/*
 * Binds a titled section card that holds a RecyclerView. The title comes from a Section and the
 * title color from a ThemeColors LiveData. The card and list backgrounds come from that same
 * LiveData, with a Boolean LiveData choosing the highlight or the plain background color. Both
 * LiveData variables are observed, the theme on slot 0 and the Boolean on slot 1, and their
 * changes set the same dirty bits as their setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

public class ReportSectionBinding extends SectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the theme LiveData, 0x2 the Boolean LiveData, 0x4 the section and 0x8 a full
     * refresh. Bits 0x10 and 0x20 only appear on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReportSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved, one for each LiveData variable.
        super(bindingComponent, root, 2
            , (CardView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.card.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setSection((Section) variable);
        }
        else if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setLiveVisibility((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveVisibility(LiveData<Boolean> ViewVisibilityGone) {
        // Slot 1 matches case 1 in onFieldChange, so a new value posted to this LiveData sets bit
        // 0x2 and rebinds the backgrounds.
        updateLiveDataRegistration(1, ViewVisibilityGone);
        liveVisibility = ViewVisibilityGone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSection(Section Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setLiveItem(LiveData<ThemeColors> Model) {
        // Slot 0 is the theme LiveData, and its value changes set bit 0x1 through onModelChanged.
        updateLiveDataRegistration(0, Model);
        liveItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onViewVisibilityGone((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(LiveData<ThemeColors> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewVisibilityGone(LiveData<Boolean> ViewVisibilityGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = this.section;
        LiveData<ThemeColors> model = liveItem;
        LiveData<Boolean> viewVisibilityGone = liveVisibility;
        String sectionLabel = null;
        ThemeColors modelValue = null;
        int modelTextColor = 0;
        boolean viewVisibilityGoneValue = false;
        int modelHighlightColor = 0;
        int modelBackgroundColor = 0;
        int cardBackgroundColor = 0;

        // A null section leaves the label null, which clears the title.
        if ((dirtyFlags & 0xcL) != 0 && section != null) {
            sectionLabel = section.getLabel();
        }
        // A null LiveData or a null current value leaves the title color 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                modelValue = model.getValue();
            }
            if (modelValue != null) {
                modelTextColor = modelValue.getTextColor();
            }
        }
        // 0xb covers both LiveData variables and a full refresh, because the background depends on
        // both. A null Boolean LiveData or a null value unboxes to false, which gives the plain
        // background.
        if ((dirtyFlags & 0xbL) != 0) {
            viewVisibilityGoneValue = ViewDataBinding.safeUnbox(viewVisibilityGone != null ? viewVisibilityGone.getValue() : null);
            // 0x20 selects the highlight color, 0x10 the plain background color
            if (viewVisibilityGoneValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The theme value is read again here because the earlier read runs only under 0x9. A
        // Boolean-only change still needs the theme colors.
        if ((dirtyFlags & 0x30L) != 0) {
            if (model != null) {
                modelValue = model.getValue();
            }
            if ((dirtyFlags & 0x20L) != 0 && modelValue != null) {
                modelHighlightColor = modelValue.getHighlightColor();
            }
            if ((dirtyFlags & 0x10L) != 0 && modelValue != null) {
                modelBackgroundColor = modelValue.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, a true Boolean with a highlight color of H paints both the card and the
            // list H. A false Boolean paints them with the background color.
            cardBackgroundColor = viewVisibilityGoneValue ? modelHighlightColor : modelBackgroundColor;
            ViewBindingAdapter.setBackground(this.card, Converters.convertColorToDrawable(cardBackgroundColor));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(cardBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sectionLabel);
        }
        // The title color follows only the theme LiveData and a full refresh, not the Boolean.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(modelTextColor);
        }
    }
}
