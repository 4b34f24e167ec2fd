/*
 * Keeps an alert row in step with two inputs: an AlertModel that decides whether the title shows
 * and supplies the HTML body, and a LiveData of ThemeColors that colors the divider, title and
 * body. Setters and the LiveData change callback only OR a bit into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, then recomputes
 * only the groups whose bit, or the full-invalidate bit 0x4, is set. The constructor maps the
 * inflated views into slots and calls invalidateAll, so the first pass writes every view.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import util.ViewAdapters;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Binds an AlertModel (title visibility and HTML body) and an observed LiveData of ThemeColors
 * (colors). Each source has its own dirty bit, so changing one does not recompute the other.
 */
public class AlertBinding2 extends AlertBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The spacer has no binding expression, so it is found by its view id and placed in slot 4,
     * where the constructor expects it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.alertSpace, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs. Bit
     * 0x1 is the theme LiveData, 0x2 is the alert model and 0x4 is full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AlertBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a five-slot array. Slots 0 to 3 are found through binding tags and slot 4 through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the theme LiveData. Each cast must
        // match the type of the view mapped into that slot.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (Space) bindings[4]
            , (TextView) bindings[1]
            );
        // The tags were needed only to locate the views during mapping, so they are cleared.
        this.root.setTag(null);
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4. Both masks in
                // executeBindings (0x6 and 0x5) include 0x4, so everything is recomputed.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to the alert model and id 177 to the theme LiveData. Any other id returns
        // false, which tells the caller that this layout has no such variable.
        if (8 == variableId) {
            setAlertModel((AlertModel) variable);
        }
        else if (177 == variableId) {
            setStatusLiveData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, is observed. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> StatusLiveData, int fieldId) {
        // Only field id 0 marks the colors dirty and returns true. Other field ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAlertModel(@Nullable AlertModel AlertModel) {
        // The value is stored before the bit is set, so the later rebind reads the new model.
        this.mAlertModel = AlertModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setStatusLiveData(@Nullable LiveData<ThemeColors> StatusLiveData) {
        // Moves the observer in slot 0 from the previous LiveData to this one, so later value
        // changes reach onStatusChanged.
        updateLiveDataRegistration(0, StatusLiveData);
        this.mStatusLiveData = StatusLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter that runs during this pass
            // sets a fresh bit, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model, body or theme is null: title
        // hidden, null body text and color 0.
        boolean alertModelHasRedirection = false;
        int statusModelValueDividerColor = 0;
        int statusModelValueSecondaryTextColor = 0;
        int statusModelValuePrimaryColor = 0;
        AlertModel alertModel = this.mAlertModel;
        String alertModelBody = null;
        Redirection alertModelRedirection = null;
        Spanned alertModelBodyHtml = null;
        ThemeColors statusModelValue = null;
        LiveData<ThemeColors> statusLiveData = this.mStatusLiveData;

        // Example: after only setAlertModel, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so the
        // body is rebuilt, but 0x2 & 0x5 is 0, so the colors are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (alertModel != null) {
                    alertModelRedirection = alertModel.getRedirection();
                    alertModelBody = alertModel.getBody();
                }

                // the title is only shown when the alert leads somewhere
                alertModelHasRedirection = alertModelRedirection != null;
                if (alertModelBody != null) {
                    // Flag 0 is legacy HTML mode. A null body leaves the Spanned null, and that
                    // null is what reaches setText below.
                    alertModelBodyHtml = Html.fromHtml(alertModelBody, 0);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (statusLiveData != null) {
                    // getValue is null until the LiveData holds a value. In that case all three
                    // colors stay 0 and are still written.
                    statusModelValue = statusLiveData.getValue();
                }

                if (statusModelValue != null) {
                    statusModelValueDividerColor = statusModelValue.getDividerColor();
                    statusModelValueSecondaryTextColor = statusModelValue.getSecondaryTextColor();
                    statusModelValuePrimaryColor = statusModelValue.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The divider color becomes a ColorDrawable set as the view's background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(statusModelValueDividerColor));
            this.titleText.setTextColor(statusModelValuePrimaryColor);
            this.subtitleText.setTextColor(statusModelValueSecondaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapters.setVisible(this.titleText, alertModelHasRedirection);
            TextViewBindingAdapter.setText(this.subtitleText, alertModelBodyHtml);
        }
    }
}
