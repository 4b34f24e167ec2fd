/*
 * Holds the root, divider, icon, label and value views of a status row plus the theme colors bound
 * to them, as an abstract data binding base.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import app.state.ThemeColors;

public abstract class ItemStatusBinding2 extends ViewDataBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final NowImageView icon;
    public final TextView label;
    public final TextView value;
    @Bindable
    protected ThemeColors item;

    protected ItemStatusBinding2(Object bindingComponent, View view, int localFieldId, ConstraintLayout root, View divider, NowImageView icon, TextView label, TextView value) { super(bindingComponent, view, localFieldId); this.root = root; this.divider = divider; this.icon = icon; this.label = label; this.value = value; }
    /**
     * Abstract, so each concrete binding decides how the new colors reach the views.
     */
    public abstract void setItem(@Nullable ThemeColors item1);

}
