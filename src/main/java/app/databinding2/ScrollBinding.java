/*
 * Abstract holder for a nested scroll view and the linear layout used as its content, both set
 * once by the constructor, with no bindable variables.
 */
package app.databinding2;

import android.view.View;

public abstract class ScrollBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout content;

    protected ScrollBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.LinearLayout content
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.content = content;
    }

}
