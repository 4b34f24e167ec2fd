/*
 * Base data-binding class for a report card. It keeps final references to the card and its icon,
 * image, title, content and footer views, and holds the ReportModel as a @Bindable field that the
 * abstract setReport fills in a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.ui.views.IconView;

/** Inflated via data binding. */
public abstract class ReportBinding extends ViewDataBinding {

    @NonNull
    public final IconView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @Bindable
    protected ReportModel report;

    /**
     * Views are stored exactly as passed; the subclass constructor decides which located view goes
     * to which parameter.
     */
    protected ReportBinding(Object bindingComponent, View root, int localFieldCount,
            IconView iconView, CardView cardView, AppCompatImageView imageView,
            TextView titleView, LinearLayout contentLayout,
            RelativeLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * No getter is declared, so report is read only from subclasses or this package, and it is
     * null until setReport runs.
     */
    public abstract void setReport(@Nullable ReportModel report);
}
