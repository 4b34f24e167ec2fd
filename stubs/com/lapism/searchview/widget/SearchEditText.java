// Stand-in for Lapism SearchView's SearchEditText: the bar's text field, which knows its SearchLayout and can tint its cursor; only the members this app calls.
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.EditText;

public class SearchEditText extends EditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SearchLayout this field sits in, or null when it is not inside one. */
    public SearchLayout getSearchLayout() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SearchLayout)) {
            parent = parent.getParent();
        }
        return (SearchLayout) parent;
    }

    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setTint(color);
                setTextCursorDrawable(cursor);
            }
        }
    }
}
