/*
 * Holds final references to a list screen's header and footer layouts, an icon, a title and the
 * item list. It has no bindable variables, so it only gives typed access to the views found when
 * the layout is bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleView;


    /**
     * References are set once here, and callers must pass them in this order: footer, header,
     * icon, list, title.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footerLayout
        , LinearLayout headerLayout
        , ImageView iconView
        , RecyclerView itemList
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.itemList = itemList;
        this.titleView = titleView;
    }

}
