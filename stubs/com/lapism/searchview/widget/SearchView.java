// Stand-in for Lapism SearchView's SearchView: the search bar widget (see SearchLayout); only the members this app calls.
package com.lapism.searchview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends SearchLayout {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
