/*
 * Holds the layout and text views of an activity stream row plus the entry they show, as an
 * abstract data binding base for a concrete binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import activitystream.ActivityStreamGroupList;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ActivityStreamBinding7 extends ViewDataBinding {
    public final ActivityStreamLayout layout;
    public final TextView textView;
    @Bindable
    protected ActivityStreamGroupList.ActivityStreamEntry item;

    /**
     * Hands the component, root view and local field count to the base class, then keeps the two
     * child views that the concrete binding found.
     */
    protected ActivityStreamBinding7(Object bindingComponent, View view, int localFieldId, ActivityStreamLayout layout, TextView text) { super(bindingComponent, view, localFieldId); this.layout = layout; this.textView = text;}

}
