/*
 * Binds a text filter row: a title label, a divider, and an edit field whose text shows the
 * filter's selected items for the current query, falling back to the operator's default value when
 * that text is empty. Three inputs arrive through setThemeState, setFilter and setQuery, or
 * through setVariable ids 177, 173 and 120. None of them is observed, so only calling a setter
 * again marks work. executeBindings splits the work by dirty masks: 0x9 for colours, 0xa for the
 * title, 0xc for the hint and 0xe for the shown text.
 */
package app.databinding2;

import android.view.View;

import app.res.ViewIds;
import app.util.ViewUtils;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Operator;

public class TextFilterBinding extends FilterEditBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view with this id to bindings index 4, which the constructor passes as its last
        // view argument.
        sViewsWithIds.put(ViewIds.input_container, 4);
    }

    // bit 0: theme, bit 1: filter, bit 2: query, bit 3: full rebind; bits 4-5 pick the shown text
    private long mDirtyFlags = -1L;

    public TextFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are collected: indices 0 to 3 from the layout, and index 4 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        this.container.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and lies in all four masks, so the first pass sets the
            // colours, title, hint and text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setThemeState((app.state.ThemeColors) variable);
        } else if (173 == variableId) {
            setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter) variable);
        } else if (120 == variableId) {
            setQuery((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeState(app.state.ThemeColors Param) {
        this.mThemeState = Param;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setFilter(com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setQuery(java.lang.String Query) {
        this.mQuery = Query;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable is registered, so this returns false for every
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors param = this.mThemeState;
        com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter filter = this.mFilter;
        java.lang.String query = this.mQuery;
        java.lang.String textValue = null;
        java.lang.String title = null;
        java.lang.String defaultValue = null;
        boolean isEmpty = false;

        int dividerColor = 0;
        int labelColor = 0;
        int inputTintColor = 0;
        int textColor = 0;

        // A null theme leaves all four colours at 0, and they are still applied below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (param != null) {
                dividerColor = param.getDividerColor();
                labelColor = param.getLabelColor();
                inputTintColor = param.getInputTintColor();
                textColor = param.getTextColor();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (filter != null) {
                    title = filter.getTitle();
                }
            }
            if (filter != null) {
                // The query is passed in, so the shown text depends on both the filter and the
                // query; that is why mask 0xe includes query bit 0x4 while the title block uses
                // 0xa.
                textValue = filter.getSelectedItemsString(query);
            }

            isEmpty = android.text.TextUtils.isEmpty(textValue);
            if ((dirtyFlags & 0xeL) != 0) {
                // Bits 0x10 and 0x20 exist only in the local copy, because mDirtyFlags was already
                // cleared; they record which source the text comes from for this pass alone.
                if (isEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // with nothing selected, the operator's default value is shown instead
        if ((dirtyFlags & 0x20L) != 0) {
            if (filter != null) {
                Operator operator = filter.getOperator();
                if (operator != null) {
                    defaultValue = operator.getDefaultValue();
                }
            }
        }
        // Example: setQuery alone gives 0x4. If the filter returns an empty string, 0x20 is set,
        // the operator default is read, and it replaces textValue; with a null filter or operator,
        // the text becomes null. The colour and title blocks are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (isEmpty) {
                textValue = defaultValue;
            }

        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.view.View view = divider;
            android.graphics.drawable.ColorDrawable colorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(view, colorDrawable);

            titleView.setTextColor(labelColor);
            input.setTextColor(textColor);
            // applyTheme runs after setTextColor, so any color it sets on input wins.
            ViewUtils.applyCursorTheme(input, param);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                android.content.res.ColorStateList tintList = androidx.databinding.adapters.Converters.convertColorToColorStateList(inputTintColor);
                input.setBackgroundTintList(tintList);
            }
        }
        // The title is only recomputed under 0xa, so a query-only pass leaves the title view
        // untouched instead of writing the still-null local.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The raw query is used as the hint, null included.
            input.setHint(query);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, textValue);
        }
    }
}
