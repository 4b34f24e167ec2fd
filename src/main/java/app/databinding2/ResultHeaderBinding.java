/*
 * Abstract base for a header layout. It keeps final references to five views and declares three
 * bindable properties (a theme LiveData, a label and a CellFilter), whose setters a generated
 * subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import app.state.ThemeColors;

public abstract class ResultHeaderBinding extends ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView primaryText;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;
    public final android.view.View divider;
    @Bindable
    protected LiveData<ThemeColors> mLiveData;
    @Bindable
    protected String mLabel;
    @Bindable
    protected CellFilter mCellFilter;

    /**
     * The view arguments arrive in the order root, divider, icon, primaryText, secondaryText,
     * which differs from the field declarations, so a subclass must pass its casts in this
     * parameter order.
     */
    protected ResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView primaryText
        , com.zennetec.sdk.mam.ui.views.TextView secondaryText
    ) {
        // _localFieldCount tells the base class how many observables a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.icon = icon;
        this.root = root;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
    public abstract void setLiveData(LiveData<ThemeColors> liveData);

    public abstract void setLabelText(String labelText);

    public abstract void setCellFilter(CellFilter cellFilter);
}
