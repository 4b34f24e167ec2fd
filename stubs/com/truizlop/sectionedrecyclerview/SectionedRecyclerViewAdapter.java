// Stand-in for com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter (SectionedRecyclerView, not served by the registry):
// a RecyclerView adapter over sections, each a header, its items and an optional footer; only the members this app's callers use.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out each section as a header row, its item rows and, where the section has one, a footer
 * row. The position table is rebuilt whenever the data changes.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    private int[] sectionForPosition = new int[0];
    private int[] positionWithinSection = new int[0];
    private boolean[] isHeader = new boolean[0];
    private boolean[] isFooter = new boolean[0];
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private void setupIndices() {
        int total = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        count = total;
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        isHeader = new boolean[total];
        isFooter = new boolean[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            set(index++, s, -1, true, false);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                set(index++, s, i, false, false);
            }
            if (hasFooterInSection(s)) {
                set(index++, s, -1, false, true);
            }
        }
    }

    private void set(int index, int section, int position, boolean header, boolean footer) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        isHeader[index] = header;
        isFooter[index] = footer;
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionForPosition.length != count || position >= count) {
            setupIndices();
        }
        // This stub gives every row one of three fixed view types, so a subclass cannot choose its
        // own; the library instead asks overridable getSectionHeaderViewType,
        // getSectionFooterViewType and getSectionItemViewType for each position.
        if (isHeader[position]) return TYPE_SECTION_HEADER;
        if (isFooter[position]) return TYPE_SECTION_FOOTER;
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
