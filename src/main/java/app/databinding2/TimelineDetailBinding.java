/*
 * Binds a transaction timing detail layout. It maps eleven view slots, themes the header,
 * container and three repeated value sections from a ThemeColors LiveData, and fills those
 * sections from a TransactionMetricsFormatter and three integer counts. Each setter stores its
 * value, sets its own bit in dirtyFlags and requests a rebind; only the theme LiveData is
 * registered for change callbacks. executeBindings takes and clears the bits and updates each
 * group of views only when its bit or the full-invalidate bit 32 is set. It then flushes the three
 * section bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.views.TimelineView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.di.factories3.TransactionMetricsFormatter;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class TimelineDetailBinding extends TimelineBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 4 is the LinearLayout that holds three include copies of the same header layout at
        // slots 6, 7 and 8. Slots 9 and 10 are the id-only views below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
        INCLUDED_LAYOUTS.setIncludes(
                4,
                new String[]{ "debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout" },
                new int[]{ 6, 7, 8 },
                new int[]{ R.layout.debug_drawer_transaction_detail_header_layout, R.layout.debug_drawer_transaction_detail_header_layout, R.layout.debug_drawer_transaction_detail_header_layout });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.metrics_divider_view, 9);
        VIEW_IDS.put(R.id.timing_entries_recycler, 10);
    }

    // fields
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout listContainer;
    private final ValueBinding firstSection;
    private final ValueBinding secondSection;
    private final ValueBinding thirdSection;

    // construction
    public TimelineDetailBinding(
            final DataBindingComponent dataBindingComponent,
            final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    
    private TimelineDetailBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] objects) {
        // There is one observed local field, id 0 for the theme LiveData. The int and formatter
        // setters rely on requestRebind alone.
        super(dataBindingComponent, view, 1,
                (View) objects[5],
                (LinearLayout) objects[1],
                (RecyclerView) objects[10],
                (TimelineView) objects[9]);
        indicatorView.setTag(null);
        containerLayout.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleView = (TextView) objects[2];
        titleView.setTag(null);
        subtitleView = (TextView) objects[3];
        subtitleView.setTag(null);
        listContainer = (LinearLayout) objects[4];
        listContainer.setTag(null);
        firstSection = (ValueBinding) objects[6];
        // setContainedBinding links each section to this binding so its rebinds run through this
        // one.
        setContainedBinding(firstSection);
        secondSection = (ValueBinding) objects[7];
        setContainedBinding(secondSection);
        thirdSection = (ValueBinding) objects[8];
        setContainedBinding(thirdSection);
        setRootTag(view);
        invalidateAll();
    }
    
    // binding
    @Override
    public void setHeaderData(final LiveData<ThemeColors> headerData) {
        // Unlike the other setters, this one registers the LiveData under local id 0, so later
        // value changes reach onDataChange and set bit 1.
        updateLiveDataRegistration(0, headerData);
        this.headerData = headerData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setItemCount(final int itemCount) {
        // Bit layout: 1 header data, 2 itemCount, 4 model, 8 selectedIndex, 16 highlightIndex, 32
        // full invalidate.
        this.itemCount = itemCount;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setModel(final TransactionMetricsFormatter model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setHighlightIndex(final int highlightIndex) {
        this.highlightIndex = highlightIndex;
        synchronized(this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 32 drops the single bits. Every mask in executeBindings includes 0x20, so
            // a full pass still updates every group.
            dirtyFlags = 32L;
        }
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work counts if this binding or any of the three sections has changes not yet
        // applied.
        return (firstSection.hasPendingBindings()
                || secondSection.hasPendingBindings()
                || thirdSection.hasPendingBindings());
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Only local id 0 exists. Its fieldId 0, the whole-object change, sets bit 1; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onDataChange((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChange(final LiveData<ThemeColors> data, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags = dirtyFlags | 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstSection.setLifecycleOwner(lifecycleOwner);
        secondSection.setLifecycleOwner(lifecycleOwner);
        thirdSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Variable ids: 118 item count, 177 header data, 185 model, 159 selected index, 193
        // highlight index. The int cases unbox, so a null value throws NullPointerException and a
        // non-Integer throws ClassCastException.
        boolean variableSet = true;
        if (118 == variableId) {
            setItemCount((int) value);
        } else if (177 == variableId) {
            setHeaderData((LiveData<ThemeColors>) value);
        } else if (185 == variableId) {
            setModel((TransactionMetricsFormatter) value);
        } else if (159 == variableId) {
            setSelectedIndex((int) value);
        } else if (193 == variableId) {
            setHighlightIndex((int) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int indicatorColor = 0;
        int containerColor = 0;
        int valuePrimaryColor = 0;
        int valuePrimaryTextColor = 0;
        int valueDetailTextColor = 0;
        String totalTime = null;
        String waitTime = null;
        String responseTime = null;
        String elapsedTime = null;
        boolean waitTimeVisible = false;
        boolean responseTimeVisible = false;
        boolean elapsedTimeVisible = false;
        // Take and zero under the lock, so a setter firing mid-pass re-marks its bit for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every branch below works on the same values.
        final int itemCount = this.itemCount;
        final LiveData<ThemeColors> headerData = this.headerData;
        final TransactionMetricsFormatter model = this.model;
        final int selectedIndex = this.selectedIndex;
        final int highlightIndex = this.highlightIndex;
        // value is declared outside the first branch because the theme update block further down
        // reuses it. It stays null only when that block is skipped too.
        ThemeColors value = null;
        // 0x21 means header data changed or a full invalidate. With no LiveData or no value, all
        // five colors stay 0 and the sections receive a null param.
        if ((dirtyFlags & 0x21L) != 0L) {
            if (headerData != null) {
                value = headerData.getValue();
            }
            if (value != null) {
                indicatorColor = value.getIndicatorColor();
                containerColor = value.getSecondaryBackgroundColor();
                valuePrimaryColor = value.getPrimaryColor();
                valuePrimaryTextColor = value.getPrimaryTextColor();
                valueDetailTextColor = value.getDetailTextColor();
            }
        }
        // 0x24 means the model changed or a full invalidate. Each section's visibility follows
        // whether its millis getter returned non-null. A model with a null wait time but set
        // response and elapsed times hides only the first section. A null model hides all three
        // and passes null texts.
        if ((dirtyFlags & 0x24L) != 0L) {
            Long waitTimeMillis = null;
            Long responseTimeMillis = null;
            Long elapsedMillis = null;
            if (model != null) {
                waitTimeMillis = model.getWaitTimeMillis();
                totalTime = model.formatTotalTime();
                responseTime = model.formatResponseTime();
                responseTimeMillis = model.getResponseTimeMillis();
                elapsedMillis = model.getElapsedMillis();
                waitTime = model.formatWaitTime();
                elapsedTime = model.formatElapsedTime();
            }
            waitTimeVisible = waitTimeMillis != null;
            elapsedTimeVisible = elapsedMillis != null;
            responseTimeVisible = responseTimeMillis != null;
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(indicatorView, Converters.convertColorToDrawable(indicatorColor));
            ViewBindingAdapter.setBackground(containerLayout, Converters.convertColorToDrawable(containerColor));
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(valuePrimaryColor));
            titleView.setTextColor(valuePrimaryTextColor);
            // The subtitle takes the detail text color here and its text from formatTotalTime in
            // the model block.
            subtitleView.setTextColor(valueDetailTextColor);
            firstSection.setParam(value);
            secondSection.setParam(value);
            thirdSection.setParam(value);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, totalTime);
            ViewUtils.setVisible(firstSection.getRoot(), waitTimeVisible);
            firstSection.setHint(waitTime);
            ViewUtils.setVisible(secondSection.getRoot(), responseTimeVisible);
            secondSection.setHint(responseTime);
            ViewUtils.setVisible(thirdSection.getRoot(), elapsedTimeVisible);
            thirdSection.setHint(elapsedTime);
        }
        // Each count goes to a separate section: itemCount to the first, selectedIndex (0x28) to
        // the second, highlightIndex (0x30) to the third.
        if ((dirtyFlags & 0x22L) != 0L) {
            firstSection.setCount(itemCount);
        }
        // 0x20 alone: labels come from string resources and change only on a full invalidate, such
        // as the one run at construction.
        if ((dirtyFlags & 0x20L) != 0L) {
            firstSection.setLabel(getRoot().getResources().getString(R.string.debug_view_transaction_metrics_transaction_wait_time_label));
            secondSection.setLabel(getRoot().getResources().getString(R.string.debug_view_transaction_metrics_transaction_response_time_label));
            thirdSection.setLabel(getRoot().getResources().getString(R.string.debug_view_transaction_metrics_transaction_elapsed_time_label));
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            secondSection.setCount(selectedIndex);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            thirdSection.setCount(highlightIndex);
        }
        // The sections are flushed every pass so the values just set on them take effect in this
        // pass.
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
        executeBindingsOn(thirdSection);
    }
}
