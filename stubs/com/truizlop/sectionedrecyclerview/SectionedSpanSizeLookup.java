// Stand-in for com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup (SectionedRecyclerView, not served by the registry):
// a grid span lookup in which section headers and footers take the whole row; only the members this app's callers use.
package com.truizlop.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    protected GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        if (type == SectionedRecyclerViewAdapter.TYPE_SECTION_HEADER
                || type == SectionedRecyclerViewAdapter.TYPE_SECTION_FOOTER) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
