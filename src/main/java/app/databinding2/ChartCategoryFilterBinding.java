/*
 * Holds the chip group and horizontal scroll view of a chart category filter layout for
 * subclasses. The constructor passes the binding state to ViewDataBinding and stores the two
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChartCategoryFilterBinding extends ViewDataBinding {

    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.HorizontalScrollView scrollView;

    protected ChartCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup chipGroup
        , android.widget.HorizontalScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
    }
}
