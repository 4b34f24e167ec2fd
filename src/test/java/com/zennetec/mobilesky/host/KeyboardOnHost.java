package com.zennetec.mobilesky.host;

import android.graphics.Rect;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host stand-in for the device's soft keyboard, which Robolectric lacks: while {@link #height} is above 0 the window's
 * visible display frame (as a view group reads it) loses that many pixels at the bottom, as when the input method shows. Named in robolectric.properties.
 */
@Implements(ViewGroup.class)
public class KeyboardOnHost extends ShadowViewGroup {

    /** Height of the shown keyboard in pixels; 0 while it is hidden. */
    public static int height;

    @Implementation
    @Override
    protected void getWindowVisibleDisplayFrame(Rect rect) {
        super.getWindowVisibleDisplayFrame(rect);
        rect.bottom -= height;
    }
}
