/*
 * Abstract binding that adds one thing to the base binding: the ActivityStreamLayout view, handed
 * in by subclasses and kept as a public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

public abstract class ActivityStreamBinding4 extends ViewDataBinding {

    public final ActivityStreamLayout activityStream;

    protected ActivityStreamBinding4(Object obj, View view, int i, ActivityStreamLayout activityStreamLayout) {
        super(obj, view, i);
        this.activityStream = activityStreamLayout;
    }
}
