// Stand-in for the capture SDK's DceView: the base of its views, a FrameLayout that holds the view's own layout.
package com.talreren.dce;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class DceView extends FrameLayout {
    public DceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
