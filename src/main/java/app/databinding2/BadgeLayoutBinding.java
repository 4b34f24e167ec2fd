/*
 * Holds the title, circular badge and container views of a badge row as an abstract data binding
 * base with no bound variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BadgeLayoutBinding extends ViewDataBinding {
    public final TextView title;
    public final CircularTextView badge;
    public final LinearLayout container;

    /**
     * Stores the three views found by the concrete binding after the base class has set up the
     * root.
     */
    protected BadgeLayoutBinding(Object bindingComponent, View view, int localFieldId, TextView title, CircularTextView badge, LinearLayout container) { super(bindingComponent, view, localFieldId); this.title = title; this.badge = badge; this.container = container; }


}
