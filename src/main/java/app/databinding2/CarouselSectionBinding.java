/*
 * Binds a carousel section header: a ThemeColors value colors the title and the footer, and a
 * section model supplies the title through a formatted string resource. Setters store the value,
 * set bit 1 (theme) or bit 2 (section) under the lock and request a rebind. invalidateAll sets bit
 * 16, which both masks in executeBindings include, so a full refresh updates every bound view.
 * Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import res.StringIds;
import res.ViewIds;
import app.state.ThemeColors;
import com.rd.PageIndicatorView;
import com.zennetec.mobilesky.utils.InterceptFrameLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

public class CarouselSectionBinding extends AlpCarouselBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are located by id and fill slots 3 to 6 of the seven-entry array; slots 0 to 2
     * are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    private Boolean selected;
    private Boolean enabled;

    static {
        sViewsWithIds.put(ViewIds.carousel_recycler_view, 3);
        sViewsWithIds.put(ViewIds.carousel_frame, 4);
        sViewsWithIds.put(ViewIds.page_indicator, 5);
        sViewsWithIds.put(ViewIds.carousel_empty_state, 6);
    }

    public CarouselSectionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private CarouselSectionBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 0 is the count of observable local fields; this binding registers none.
        super(component, view, 0, (TextView) objects[2], (InterceptFrameLayout) objects[0], (FrameLayout) objects[4],
                (PageIndicatorView) objects[5], (TextView) objects[1], (RecyclerView) objects[3], (View) objects[6]);
        titleView.setTag(null);
        interceptLayout.setTag(null);
        footerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the variable ids 177, 155, 124 and 91 to their setters. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        boolean handled = true;
        if (177 == variableId) {
            setCarouselItem((ThemeColors) variable);
        } else if (155 == variableId) {
            setCarouselSection((AlpCarouselSectionModel) variable);
        } else if (124 == variableId) {
            setEnabled((Boolean) variable);
        } else if (91 == variableId) {
            setSelected((Boolean) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        ThemeColors itemState = null;
        AlpSectionModel section;
        int itemStateAccentColor = 0;
        int itemStateOnAccentColor = 0;
        int itemStatePrimaryTextColor = 0;
        String titleValue = null;
        long dirtyFlags;
        // Taking and clearing the bits under the lock means that a setter called while binding
        // marks its work for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        itemState = mCarouselItem;
        section = mCarouselSection;

        // Mask 17 is the theme bit or a full refresh. A null theme leaves all three colors at 0,
        // so the text becomes transparent and the footer background becomes a transparent
        // ColorDrawable.
        if ((dirtyFlags & 17L) != 0L) {
            if (itemState != null) {
                itemStateAccentColor = itemState.getAccentColor();
                itemStateOnAccentColor = itemState.getOnAccentColor();
                itemStatePrimaryTextColor = itemState.getPrimaryTextColor();
            }
        }

        // Mask 18 is the section bit or a full refresh, and a null section still formats the
        // resource string, with a null title argument. For example, after only setCarouselSection
        // the bits are 2, so this block and the text update below run, while the color block is
        // skipped because 2 & 17 is 0.
        if ((dirtyFlags & 18L) != 0L) {
            String title = section != null ? section.getTitle() : null;
            titleValue = String.format(titleView.getResources().getString(StringIds.section_title_format), title);
        }

        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleValue);
        }

        if ((dirtyFlags & 17L) != 0L) {
            // The title lies on the screen, the footer on its accent label.
            titleView.setTextColor(itemStatePrimaryTextColor);
            ViewBindingAdapter.setBackground(footerView, Converters.convertColorToDrawable(
                    itemStateAccentColor));
            footerView.setTextColor(itemStateOnAccentColor);
        }
    }

    @Override
    public void setCarouselItem(ThemeColors value) {
        mCarouselItem = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setCarouselSection(AlpCarouselSectionModel value) {
        mCarouselSection = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setSelected(Boolean value) {
        selected = value;
    }

    public void setEnabled(Boolean value) {
        enabled = value;
    }

}
